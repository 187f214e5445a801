// Stand-in for AndroidX Core's ContextCompat (androidx.core): only what the app calls.
package androidx.core.content

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process

// The framework's own Context calls (SDK 23+ only).
object ContextCompat {

    @JvmStatic
    fun getColor(context: Context, id: Int): Int = context.getColor(id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = context.getDrawable(id)

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}

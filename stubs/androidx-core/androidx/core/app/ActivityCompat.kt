// Stand-in for AndroidX Core's ActivityCompat (androidx.core): only what the app calls.
package androidx.core.app

import android.app.Activity

// The framework's own Activity permission calls (SDK 23+ only).
object ActivityCompat {

    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permission: String): Boolean =
        activity.shouldShowRequestPermissionRationale(permission)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        activity.requestPermissions(permissions, requestCode)
}

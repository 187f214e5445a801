// Stand-in for Toasty (es.dmoral.toasty): error(...) gives a real android.widget.Toast with the message (no styling).
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    @JvmStatic
    fun error(context: Context, message: CharSequence, duration: Int, withIcon: Boolean): Toast =
        Toast.makeText(context, message, duration)
}

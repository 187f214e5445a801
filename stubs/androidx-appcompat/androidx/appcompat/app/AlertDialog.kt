// Stand-in for AndroidX AppCompat's AlertDialog (androidx.appcompat): only what the app calls; a real framework AlertDialog.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

// A framework android.app.AlertDialog (so Robolectric's ShadowAlertDialog sees it), built by its Builder.
open class AlertDialog protected constructor(context: Context, themeResId: Int) : android.app.AlertDialog(context, themeResId) {

    /**
     * This Builder keeps only a title, message, cancel flag and positive button, and it has no
     * show(); the AppCompat Builder adds icons, more buttons, lists and show().
     */
    open class Builder @JvmOverloads constructor(private val context: Context, private val themeResId: Int = 0) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var cancelable = true
        private var positiveText: CharSequence? = null
        private var positiveListener: DialogInterface.OnClickListener? = null

        fun setTitle(title: CharSequence?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: CharSequence?): Builder {
            this.message = message
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun create(): AlertDialog {
            val dialog = AlertDialog(context, themeResId)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            dialog.setCancelable(cancelable)
            positiveText?.let { dialog.setButton(DialogInterface.BUTTON_POSITIVE, it, positiveListener) }
            return dialog
        }
    }
}

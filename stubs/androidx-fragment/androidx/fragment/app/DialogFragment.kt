// Stand-in for AndroidX Fragment's DialogFragment (androidx.fragment): only what the app calls; the view is really shown in a Dialog.
package androidx.fragment.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater

// show() attaches the fragment, creates its Dialog and its view (onCreateView) and shows the dialog (onStart);
// dismissing the dialog (dismiss(), back, outside touch) takes the fragment down again.
open class DialogFragment : Fragment() {

    var dialog: Dialog? = null
        private set

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext())

    fun show(manager: FragmentManager, tag: String?) {
        attach(manager.activity)
        onCreate(null)
        val d = onCreateDialog(null)
        dialog = d
        val v = onCreateView(LayoutInflater.from(d.context), null, null)
        if (v != null) {
            view = v
            d.setContentView(v)
            onViewCreated(v, null)
        }
        d.setOnDismissListener {
            if (dialog === d) {
                onStop()
                onDestroyView()
                view = null
                dialog = null
                detach()
            }
        }
        onStart()
    }

    override fun onStart() {
        super.onStart()
        dialog?.show()
    }

    open fun dismiss() {
        dialog?.dismiss()
    }
}

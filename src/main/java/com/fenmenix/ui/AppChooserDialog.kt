/*
 * Shows a bottom-sheet grid of apps and starts the one the user taps, expecting a result. The
 * companion's show launches a single target directly. With more targets it stores them, the title
 * and the request code in the fragment arguments. onCreateView reads these back to build the grid.
 * onItemClick tells the host activity (if it implements the listener), starts the chosen intent
 * and closes the sheet.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenmenix.R
import com.fenmenix.model.ChooserIntentItem
import com.fenmenix.utils.adapter.AppChooserAdapter

class AppChooserDialog : BottomSheetDialogFragment(), AppChooserAdapter.OnAppChooserItemClickListener {

    interface OnAppSelectedListener {
        fun onAppSelected(intent: Intent?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_app_chooser, container, false)
        val titleTextView = v.findViewById<TextView>(R.id.text_view_title)
        val recyclerView = v.findViewById<RecyclerView>(R.id.recycler_view_apps)
        val title = arguments!!.getString(KEY_TITLE)
        if (!TextUtils.isEmpty(title)) {
            titleTextView.text = title
        }
        val appList = arguments!!.getParcelableArrayList<ChooserIntentItem>(KEY_APPS)!!
        val adapter = AppChooserAdapter(appList, this)
        recyclerView.adapter = adapter
        val displayMetrics = resources.displayMetrics
        // Columns are fitted to the screen width in dp, minus 32, at 72 per column. For example,
        // 1080 px at density 3 gives (360 − 32) / 72 = 4.55, which truncates to 4.
        val maxSpanCount = ((displayMetrics.widthPixels / displayMetrics.density - 32) / 72).toInt()
        // When there are fewer targets than fit, each gets its own column, so 3 apps give 3
        // columns.
        val spanCount = if (appList.size < maxSpanCount) appList.size else maxSpanCount
        val layoutManager = GridLayoutManager(requireActivity(), spanCount)
        recyclerView.layoutManager = layoutManager
        return v
    }

    override fun onItemClick(app: ChooserIntentItem) {
        var listener: OnAppSelectedListener? = null
        try {
            // The cast throws if the host does not implement the interface. The exception is
            // swallowed and listener stays null, but the intent is still started.
            listener = requireActivity() as OnAppSelectedListener
        } catch (ignored: Exception) {
        }
        listener?.onAppSelected(app?.mIntent)
        // It is started from the activity, not the fragment, so the result goes to the activity
        // with this request code.
        requireActivity().startActivityForResult(app?.mIntent, arguments!!.getInt(KEY_REQUEST_CODE))
        dismiss()
    }

    companion object {
        private const val KEY_APPS = "KEY_APPS"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_REQUEST_CODE = "KEY_REQUEST_CODE"
        fun show(activity: AppCompatActivity, targets: ArrayList<ChooserIntentItem>, title: String?, requestCode: Int) {
            // An empty target list does nothing.
            if (targets.size > 0) {
                if (targets.size == 1) {
                    activity.startActivityForResult(targets[0].mIntent, requestCode)
                } else {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList(KEY_APPS, targets)
                    bundle.putString(KEY_TITLE, title)
                    bundle.putInt(KEY_REQUEST_CODE, requestCode)
                    val dialog = AppChooserDialog()
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "AppChooserDialog")
                }
            }
        }
    }
}

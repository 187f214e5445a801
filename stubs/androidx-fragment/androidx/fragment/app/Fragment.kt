// Stand-in for AndroidX Fragment (androidx.fragment): only what the app calls.
package androidx.fragment.app

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// A piece of UI with its arguments and the lifecycle callbacks the app overrides; attached to an activity by
// its FragmentManager (the app only shows DialogFragments).
open class Fragment {

    var arguments: Bundle? = null

    var activity: FragmentActivity? = null
        private set

    val context: Context? get() = activity

    val resources: Resources get() = requireContext().resources

    var view: View? = null
        internal set

    fun requireActivity(): FragmentActivity = activity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment $this not attached to a context.")

    fun getString(resId: Int): String = requireContext().getString(resId)

    internal fun attach(activity: FragmentActivity) {
        this.activity = activity
        onAttach(activity)
    }

    internal fun detach() {
        onDetach()
        activity = null
    }

    open fun onAttach(context: Context) {}

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroyView() {}

    open fun onDetach() {}
}

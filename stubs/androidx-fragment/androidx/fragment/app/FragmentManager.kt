// Stand-in for AndroidX Fragment's FragmentManager (androidx.fragment): only what the app calls.
package androidx.fragment.app

// The activity's fragment manager: DialogFragment.show(manager, tag) attaches the fragment to its activity.
class FragmentManager internal constructor(internal val activity: FragmentActivity)

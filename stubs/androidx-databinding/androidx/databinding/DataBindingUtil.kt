// Stand-in for the AndroidX data-binding runtime (androidx.databinding): inflates or sets a layout and binds it with
// the Binding class the mapper names (androidx.databinding.DataBinderMapperImpl, which adds the app's mapper).
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    private val mapper: DataBinderMapper by lazy { DataBinderMapperImpl() }

    @JvmStatic
    fun getDefaultComponent(): DataBindingComponent? = null

    @JvmStatic
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId)
    }

    @JvmStatic
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): T =
        inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent())

    @JvmStatic
    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: DataBindingComponent?
    ): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Binds only the last child of parent, while the library binds every child the inflate
        // added, as it does for a merge layout.
        val root = if (attachToParent && parent != null) parent.getChildAt(parent.childCount - 1) else view
        return bind(bindingComponent, root, layoutId)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : ViewDataBinding> bind(bindingComponent: DataBindingComponent?, root: View, layoutId: Int): T =
        mapper.getDataBinder(bindingComponent, root, layoutId) as T
}

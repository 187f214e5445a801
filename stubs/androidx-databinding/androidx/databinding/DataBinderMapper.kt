// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the mapper from a layout id to its Binding class.
package androidx.databinding

import android.view.View

abstract class DataBinderMapper {
    abstract fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?
    abstract fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding?
    abstract fun getLayoutId(tag: String?): Int
    abstract fun convertBrIdToString(localId: Int): String?
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}

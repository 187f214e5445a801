// Stand-in for the mapper the data-binding build generates in androidx.databinding: it adds the app's mapper
// (com.fenmenix.DataBinderMapperImpl) and the mappers that one depends on, and asks them in turn.
package androidx.databinding

import android.view.View

class DataBinderMapperImpl : DataBinderMapper() {
    private val mappers = ArrayList<DataBinderMapper>()

    init {
        addMapper(com.fenmenix.DataBinderMapperImpl())
    }

    private fun addMapper(mapper: DataBinderMapper) {
        if (mappers.any { it.javaClass == mapper.javaClass }) return
        mappers.add(mapper)
        mapper.collectDependencies().forEach { addMapper(it) }
    }

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        mappers.firstNotNullOfOrNull { it.getDataBinder(component, view, layoutId) }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? =
        mappers.firstNotNullOfOrNull { it.getDataBinder(component, views, layoutId) }

    override fun getLayoutId(tag: String?): Int = mappers.map { it.getLayoutId(tag) }.firstOrNull { it != 0 } ?: 0

    override fun convertBrIdToString(localId: Int): String? = mappers.firstNotNullOfOrNull { it.convertBrIdToString(localId) }
}

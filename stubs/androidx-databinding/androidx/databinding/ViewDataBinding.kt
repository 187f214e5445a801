// Stand-in for the AndroidX data-binding runtime (androidx.databinding): the base of the Binding classes. Views are
// found as /work/notes/DATABINDING.md says (root = index 0, `binding_i` tags, ids from sViewsWithIds, included
// data-binding layouts bound through the mapper) and pending bindings really run on the main looper.
package androidx.databinding

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * bindingComponent and localFieldCount are ignored here, unlike the library, which keeps one
 * observer slot per local field, so nothing in this class ever calls onFieldChange.
 */
abstract class ViewDataBinding protected constructor(bindingComponent: Any?, val root: View, localFieldCount: Int) {

    private var containingBinding: ViewDataBinding? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var rebindPending = false
    private var executing = false

    abstract fun invalidateAll()

    abstract fun hasPendingBindings(): Boolean

    // Not abstract: some Binding classes have no variables and do not override it.
    open fun setVariable(variableId: Int, value: Any?): Boolean = false

    protected abstract fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean

    protected abstract fun executeBindings()

    open fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // Only stores the owner, unlike the library, which also observes the owner's lifecycle and
        // registers LiveData fields with it.
        this.lifecycleOwner = lifecycleOwner
    }

    // nothing in the app looks a binding up by its root view, so the root needs no tag
    protected fun setRootTag(view: View) {}

    protected fun setContainedBinding(included: ViewDataBinding?) {
        included?.containingBinding = this
    }

    protected fun requestRebind() {
        val outer = containingBinding
        if (outer != null) {
            outer.requestRebind()
            return
        }
        if (rebindPending) return
        rebindPending = true
        // Posted to the main looper at once, unlike the library, which waits for the next
        // Choreographer frame and skips the rebind while the lifecycle owner is not started.
        Handler(Looper.getMainLooper()).post {
            rebindPending = false
            executePendingBindings()
        }
    }

    fun executePendingBindings() {
        val outer = containingBinding
        if (outer != null) outer.executePendingBindings() else executeBindingsInternal()
    }

    private fun executeBindingsInternal() {
        if (executing) {
            requestRebind()
            return
        }
        if (!hasPendingBindings()) return
        executing = true
        try {
            executeBindings()
        } finally {
            executing = false
        }
    }

    class IncludedLayouts(bindingCount: Int) {
        val layouts = arrayOfNulls<Array<String>>(bindingCount)
        val indexes = arrayOfNulls<IntArray>(bindingCount)
        val layoutIds = arrayOfNulls<IntArray>(bindingCount)

        fun setIncludes(index: Int, layouts: Array<String>, indexes: IntArray, layoutIds: IntArray) {
            this.layouts[index] = layouts
            this.indexes[index] = indexes
            this.layoutIds[index] = layoutIds
        }
    }

    companion object {
        @JvmStatic
        fun mapBindings(
            bindingComponent: DataBindingComponent?, root: View, numBindings: Int,
            includes: IncludedLayouts?, viewsWithIds: SparseIntArray?
        ): Array<Any?> {
            val bindings = arrayOfNulls<Any>(numBindings)
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true)
            return bindings
        }

        private fun mapBindings(
            bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>,
            includes: IncludedLayouts?, viewsWithIds: SparseIntArray?, isRoot: Boolean
        ) {
            val tag = view.tag as? String
            val index = when {
                isRoot -> 0
                tag != null && tag.startsWith("binding_") -> tag.substring(8).toIntOrNull() ?: -1
                viewsWithIds != null -> viewsWithIds.get(view.id, -1)
                else -> -1
            }
            if (index in bindings.indices && bindings[index] == null) bindings[index] = view
            if (view !is ViewGroup) return
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (!bindInclude(bindingComponent, child, bindings, includes)) {
                    mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false)
                }
            }
        }

        // An included data-binding layout's root carries "layout/<name>_0": it is bound with its own Binding class.
        private fun bindInclude(
            bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>, includes: IncludedLayouts?
        ): Boolean {
            val tag = view.tag as? String ?: return false
            if (includes == null || !tag.startsWith("layout/")) return false
            val name = tag.removePrefix("layout/").substringBeforeLast('_')
            for (parentIndex in includes.layouts.indices) {
                val layouts = includes.layouts[parentIndex] ?: continue
                val parent = bindings[parentIndex] as? View ?: continue
                if (!isUnder(view, parent)) continue
                for (k in layouts.indices) {
                    val index = includes.indexes[parentIndex]!![k]
                    if (layouts[k] == name && bindings[index] == null) {
                        bindings[index] = DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[parentIndex]!![k])
                        return true
                    }
                }
            }
            return false
        }

        private fun isUnder(view: View, parent: View): Boolean {
            var p = view.parent
            while (p != null) {
                if (p === parent) return true
                p = p.parent
            }
            return false
        }

        @JvmStatic
        fun executeBindingsOn(other: ViewDataBinding) {
            other.executeBindingsInternal()
        }

        @JvmStatic
        fun <T : ViewDataBinding> inflateInternal(
            inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean, bindingComponent: Any?
        ): T = DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent as DataBindingComponent?)

        @JvmStatic
        fun bind(bindingComponent: Any?, view: View, layoutId: Int): ViewDataBinding? =
            DataBindingUtil.bind(bindingComponent as DataBindingComponent?, view, layoutId)
    }
}

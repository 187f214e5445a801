// Stand-in for LastAdapter (com.github.nitrico.lastadapter): a RecyclerView.Adapter over a list whose rows are
// inflated through data binding (one layout per item class, see map), get the item in their binding variable and
// run the Type's onBind; a tap on a row runs its onClick.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

class Type<B : ViewDataBinding>(val layout: Int, val variable: Int? = null) {
    internal var bindAction: ((Holder<B>) -> Unit)? = null
    internal var clickAction: ((Holder<B>) -> Unit)? = null

    fun onBind(action: (Holder<B>) -> Unit): Type<B> {
        bindAction = action
        return this
    }

    fun onClick(action: (Holder<B>) -> Unit): Type<B> {
        clickAction = action
        return this
    }
}

class LastAdapter(private val list: List<Any>, private val variable: Int) : RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    private val types = ArrayList<Pair<Class<*>, Type<*>>>()

    // `variable`: the binding variable for this layout, when it is not the adapter's.
    inline fun <reified T : Any, B : ViewDataBinding> map(
        layout: Int, variable: Int? = null, noinline f: (Type<B>.() -> Unit)? = null
    ): LastAdapter = map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun map(clazz: Class<*>, type: Type<*>): LastAdapter {
        types.add(clazz to type)
        return this
    }

    fun into(recyclerView: RecyclerView): LastAdapter {
        recyclerView.adapter = this
        return this
    }

    private fun typeIndex(item: Any): Int {
        val index = types.indexOfFirst { it.first.isInstance(item) }
        require(index >= 0) { "No layout mapped for ${item.javaClass.name}" }
        return index
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = typeIndex(list[position])

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val type = types[viewType].second as Type<ViewDataBinding>
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), type.layout, parent, false)
        val holder = Holder(binding)
        type.clickAction?.let { action ->
            binding.root.setOnClickListener { if (holder.adapterPosition != RecyclerView.NO_POSITION) action(holder) }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val item = list[position]
        val type = types[typeIndex(item)].second as Type<ViewDataBinding>
        holder.binding.setVariable(type.variable ?: variable, item)
        holder.binding.executePendingBindings()
        type.bindAction?.invoke(holder)
    }
}

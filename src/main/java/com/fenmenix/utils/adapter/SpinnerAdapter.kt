/*
 * Shows StateResp names in a spinner, using one layout for both the closed view and the drop-down
 * list; both paths go through createItemView.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.fenmenix.R
import com.fenmenix.model.response.StateResp

class SpinnerAdapter(mContext: Context, private val mResource: Int, objects: ArrayList<StateResp>) : ArrayAdapter<StateResp>(mContext, mResource, 0, objects) {


    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var items: ArrayList<StateResp> = arrayListOf()

    init {
        items.addAll(objects)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }


    /**
     * Inflates a new row on every call instead of reusing convertView, so the layout given as
     * mResource must hold a TextView with id tv_item. The name comes from ArrayAdapter's own list
     * through getItem and is shown at 16 sp.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = mInflater.inflate(mResource, parent, false)

        val item = view.findViewById<View>(R.id.tv_item) as TextView
        item.textSize = 16f
        item.text = getItem(position).name

        return view
    }
}

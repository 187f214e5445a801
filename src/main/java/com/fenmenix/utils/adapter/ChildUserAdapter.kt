/*
 * Spinner adapter that shows each ChildUser as one line of text, built the same way for the closed
 * spinner and for its drop-down list.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.fenmenix.R
import com.fenmenix.model.response.ChildUser

class ChildUserAdapter(mContext: Context, private val mResource: Int, objects: ArrayList<ChildUser>) :
    ArrayAdapter<ChildUser>(mContext, mResource, 0, objects) {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private var items: ArrayList<ChildUser> = arrayListOf()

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
     * Inflates a new view on every call instead of reusing convertView, sets the text size to 16
     * sp and reads the item from the ArrayAdapter's own data.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView = mInflater.inflate(mResource, parent, false)
        val spinnerText = itemView.findViewById<View>(R.id.spinner_text) as TextView
        spinnerText.textSize = 16f

        val item = getItem(position)
        // An id of "-1" shows only the firm name. Any other id is appended, so "Shop A" with biId
        // "42" shows "Shop A - 42".
        if (item.biId == "-1") {
            spinnerText.text = item.vFirmName
        } else {
            spinnerText.text = "${item.vFirmName} - ${item.biId}"
        }
        return itemView
    }

}

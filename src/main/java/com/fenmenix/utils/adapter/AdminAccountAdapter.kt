/*
 * Turns AdminAccount entries into one-line text rows for an ArrayAdapter view such as a spinner.
 * The closed view and each drop-down row share one builder, so both always show the same label,
 * read by position from the list given to the superclass.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.fenmenix.R
import com.fenmenix.model.response.AdminAccount

class AdminAccountAdapter(
    mContext: Context,
    @param:LayoutRes private val mResource: Int,
    objects: ArrayList<AdminAccount>
) :
    ArrayAdapter<AdminAccount>(mContext, mResource, 0, objects) {

    private val mInflater: LayoutInflater
    private var items = ArrayList<AdminAccount>()

    init {
        mInflater = LayoutInflater.from(mContext)
        this.items.addAll(objects)
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(position, convertView, parent)
    }


    private fun createItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new row is inflated on every call and convertView is never reused; the layout must
        // hold a TextView with id spinner_text.
        val view = mInflater.inflate(mResource, parent, false)
        val dataItem = view.findViewById<TextView>(R.id.spinner_text)
        dataItem.textSize= 16F
        val data = getItem(position)
        // For example, name "Main" shows as "Main" when aCNo is "-1", and as "Main(AC No : 42)"
        // when aCNo is "42".
        if(data.aCNo.equals("-1")){
            dataItem.text = data.name
        }
        else {
            dataItem.text = "${data.name}(AC No : ${data.aCNo})"
        }
        return view
    }

}

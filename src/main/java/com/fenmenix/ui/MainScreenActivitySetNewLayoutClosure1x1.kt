/*
 * Binds one menu row. Only the item with key 13 shows the blinking "new" badge, every other row
 * hides it, and the row icon is set from the item.
 */
package com.fenmenix.ui

import android.view.View

import com.github.nitrico.lastadapter.Holder
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.databinding.RowMenuItemsBinding

class MainScreenActivitySetNewLayoutClosure1x1(val activity: MainScreenActivity) : (Holder<RowMenuItemsBinding>) -> Unit {
    override fun invoke(holder: Holder<RowMenuItemsBinding>) {
        when(holder.binding.item?.key){

            13 ->{
                holder.binding.llNew.visibility = View.VISIBLE
                activity.blink(holder.binding.tvNew)
            }
            else -> {
                holder.binding.llNew.visibility = View.GONE
            }
        }
        // A null item or image falls back to resource id 0 through orZero.
        holder.binding.menuIcon.setImageResource(holder.binding.item?.image.orZero())

    }
}

package com.fenmenix.ui

import android.view.View

import com.github.nitrico.lastadapter.Holder
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.databinding.RowMenuItemsBinding

class MainScreenActivitySetNewLayoutClosure1x1(val activity: MainScreenActivity) : (Holder<RowMenuItemsBinding>) -> Unit {
    override fun invoke(it: Holder<RowMenuItemsBinding>) {
        when(it.binding.item?.key){

            13 ->{
                it.binding.llNew.visibility = View.VISIBLE
                activity.blink(it.binding.tvNew)
            }
            else -> {
                it.binding.llNew.visibility = View.GONE
            }
        }
        it.binding.menuIcon.setImageResource(it.binding.item?.image.orZero())

    }
}

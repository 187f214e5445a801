/*
 * Sets up a LastAdapter item type for menu rows: binding shows the row item's image as its icon,
 * and a tap starts the activity that matches the item's key, launched from the given HomeActivity.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Type
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.databinding.RowMenuItemsBinding
import org.jetbrains.anko.startActivity

class HomeActivitySetNewLayoutClosure(val activity: HomeActivity) : (Type<RowMenuItemsBinding>) -> Unit {
    override fun invoke(itemType: Type<RowMenuItemsBinding>) {
        // A null item or image becomes resource id 0 through orZero.
        itemType.onBind { holder ->
            holder.binding.menuIcon.setImageResource(holder.binding.item?.image.orZero())
        }
        itemType.onClick { holder ->

            val item = holder.binding.item
            // Opens the screen that belongs to the tapped menu entry
            when (item?.key) {
                1 -> activity.startActivity<RechargeTypeActivity>()
                2 -> activity.startActivity<CheckStatusActivity>()
                3 -> activity.startActivity<RechargeHistoryActivity>()
                4 -> activity.startActivity<AddBalanceActivity>()
                5 -> activity.startActivity<RegisterUserActivity>()
                6 -> activity.startActivity<PaymentActivity>()
                // Keys 7, 9, 10, any other key and a null item match no branch, so nothing starts.
                8 -> activity.startActivity<ComplainGroupActivity>()
                11 -> activity.startActivity<ExtrasActivity>()
            }
        }
    }
}

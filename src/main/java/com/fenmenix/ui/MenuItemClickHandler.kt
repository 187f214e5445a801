/*
 * Handles a click on a menu row by reading the bound item's key and starting the screen mapped to
 * that key, using the activity held by the outer closure.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Holder
import com.fenmenix.databinding.RowMenuItemsBinding
import org.jetbrains.anko.startActivity

internal class MenuItemClickHandler(private val outer: MainScreenActivitySetNewLayoutClosure)
        : (Holder<RowMenuItemsBinding>) -> Unit {

    override fun invoke(holder: Holder<RowMenuItemsBinding>) {

        // Scoping to the binding lets item refer to the row's bound data.
        with(holder.binding) {

            // A null item, or a key with no branch (such as 9, 10 or anything above 13), matches
            // nothing and starts no screen.
            when (item?.key) {

                1 -> {

                    // Anko's startActivity with no arguments launches the screen with no extras;
                    // every branch below does the same.
                    outer.activity.startActivity<RechargeTypeActivity>()
                }

                2 -> {

                    outer.activity.startActivity<ProductListActivity>()
                }

                3 -> {

                    outer.activity.startActivity<CheckStatusActivity>()
                }

                4 -> {

                    outer.activity.startActivity<RechargeHistoryActivity>()
                }

                5 -> {

                    outer.activity.startActivity<AddBalanceActivity>()
                }

                6 -> {

                    outer.activity.startActivity<RegisterUserActivity>()
                }

                7 -> {

                    outer.activity.startActivity<PaymentActivity>()
                }

                8 -> {

                    outer.activity.startActivity<ComplainGroupActivity>()
                }

                11 -> {

                    outer.activity.startActivity<ExtrasActivity>()
                }

                12 -> {

                    outer.activity.startActivity<ReportsTypeActivity>()
                }

                13 -> {

                    outer.activity.startActivity<BillPayCategoryActivity>()
                }
            }
        }
    }
}

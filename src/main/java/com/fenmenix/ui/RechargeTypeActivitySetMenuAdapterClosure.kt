/*
 * Configures the menu grid rows for RechargeTypeActivity. On bind, each row shows its item's icon.
 * On click, the item's numeric key picks the screen to open, and the key is passed as the "mode"
 * extra in string form. Keys 1 to 5 all open MobileRechargeActivity and differ only by mode. Key 7
 * opens ElectricityBillActivity. Keys 6, 8, 9 and 10 open FastagActivity, which also gets a
 * "title" string read from resources.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Type
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.R
import com.fenmenix.databinding.RowMenuItemsBinding
import org.jetbrains.anko.intentFor

class RechargeTypeActivitySetMenuAdapterClosure(
    private val activity: RechargeTypeActivity
) : (Type<RowMenuItemsBinding>) -> Unit {

    override fun invoke(type: Type<RowMenuItemsBinding>) {
        type.run {

            onBind {
                // A null item or null image falls back to 0 through orZero, so the bind never
                // throws on missing data.
                it.binding.menuIcon.setImageResource(
                    it.binding.item?.image.orZero()
                )
            }

            onClick {
                // A null item or any key outside 1 to 10 matches the empty else, so the tap does
                // nothing.
                when (it.binding.item?.key) {

                    // For example, key 3 becomes the extra mode "3", and MobileRechargeActivity
                    // receives that string, not an Int.
                    1 -> activity.startActivity(
                        activity.intentFor<MobileRechargeActivity>(
                            "mode" to "1"
                        )
                    )

                    2 -> activity.startActivity(
                        activity.intentFor<MobileRechargeActivity>(
                            "mode" to "2"
                        )
                    )

                    3 -> activity.startActivity(
                        activity.intentFor<MobileRechargeActivity>(
                            "mode" to "3"
                        )
                    )

                    4 -> activity.startActivity(
                        activity.intentFor<MobileRechargeActivity>(
                            "mode" to "4"
                        )
                    )

                    5 -> activity.startActivity(
                        activity.intentFor<MobileRechargeActivity>(
                            "mode" to "5"
                        )
                    )

                    // Key 6 reuses FastagActivity and takes its title from
                    // activity_title_gas_bill.
                    6 -> activity.startActivity(
                        activity.intentFor<FastagActivity>(
                            "mode" to "6",
                            "title" to activity.getString(R.string.activity_title_gas_bill)
                        )
                    )

                    7 -> activity.startActivity(
                        activity.intentFor<ElectricityBillActivity>(
                            "mode" to "7"
                        )
                    )

                    // Keys 8, 9 and 10 use the same FastagActivity and differ only in their mode
                    // and title resource.
                    8 -> activity.startActivity(
                        activity.intentFor<FastagActivity>(
                            "mode" to "8",
                            "title" to activity.getString(R.string.activity_title_fastag)
                        )
                    )

                    9 -> activity.startActivity(
                        activity.intentFor<FastagActivity>(
                            "mode" to "9",
                            "title" to activity.getString(R.string.activity_title_aeps)
                        )
                    )

                    10 -> activity.startActivity(
                        activity.intentFor<FastagActivity>(
                            "mode" to "10",
                            "title" to activity.getString(R.string.activity_title_dmt)
                        )
                    )

                    else -> {
                    }
                }
            }
        }
    }
}

/*
 * Shows a payment screen with a two-column grid of menu tiles that open the payment request or
 * payment history screens, plus toolbar back and logout actions. onCreate inflates the
 * data-binding layout into mBinding before anything else, then fills the grid through
 * setMenuAdapter, so mBinding must be set before any member reads it. Logout asks for
 * confirmation, then starts the login screen in a fresh task.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityPaymentBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.utils.GridDividerDecoration
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class PaymentActivity : AppCompatActivity() {

    lateinit var mBinding : ActivityPaymentBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_payment)

        mBinding.toolbar.tvTitle.text = getString(R.string.payment)

        setMenuAdapter()

        mBinding.toolbar.imageBack.setOnClickListener {

        onBackPressed() }

        mBinding.toolbar.imgLogout.setOnClickListener {

            alert {
                title = "Sample Topup"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // newTask with clearTask empties the back stack, so pressing back on the login
                    // screen cannot return to this screen; finish() also ends this activity.
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()
                }
                negativeButton("No") {
                    it.dismiss()
                }
            }.show()
        }

    }

    private fun setMenuAdapter() {

        val list = ArrayList<AppMenu>()
        list.add(AppMenu(1, "Payment Request", R.drawable.paymentrequest))
        list.add(AppMenu(2, "Payment History", R.drawable.paymenthistory))


        val gridLayoutManager = GridLayoutManager(this@PaymentActivity, 2)
        mBinding.rvPayment.layoutManager = gridLayoutManager
        LastAdapter(list, BR.item).map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items) {
            onBind {
                // orZero turns a null item or image into resource id 0 instead of throwing on
                // null.
                it.binding.menuIcon.setImageResource(it.binding.item?.image.orZero())
            }
            onClick {
                // The tile's key picks the target: 1 opens the request screen, 2 opens history,
                // and a null or any other key does nothing.
                when (it.binding.item?.key) {

                    1 -> startActivity(intentFor<PaymentRequestActivity>())
                    2 -> startActivity(intentFor<PaymentRequestHistoryActivity>())
                }
            }
        }.into(mBinding.rvPayment)
        // The column count of 2 here must match the grid span of 2 set above, so change both
        // together.
        mBinding.rvPayment.addItemDecoration(
                GridDividerDecoration(
                        this, ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2
                )
        )
    }
}

/*
 * Shows a two-column grid of extra menu entries and sends a tap on each to another screen or to a
 * share chooser. onCreate inflates the data-binding layout, sets the toolbar title, builds the
 * grid through setMenuAdapter, and then wires the back and logout buttons. The click handler picks
 * each entry's action by its integer key, not by its label, so the keys in the list and the
 * branches that handle them must match. Logout asks for confirmation first, then starts the login
 * screen in a fresh task and finishes this one.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityExtrasBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.utils.GridDividerDecoration
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivity

class ExtrasActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other use, so reading it earlier throws.
     */
    lateinit var mBinding: ActivityExtrasBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_extras)

        mBinding.toolbar.tvTitle.text = getString(R.string.extras)

        setMenuAdapter()

        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Acme Topup"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // These flags make the login screen the root of a new, cleared task, so Back
                    // cannot return to screens that were behind it.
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
        // Keys 1 to 5 match the branches of the when in the click handler; a new entry needs its
        // own branch, or tapping it does nothing.
        val list = ArrayList<AppMenu>().apply {
            add(AppMenu(1, "Change Password", R.drawable.change_password))
            add(AppMenu(2, "Share App", R.drawable.ic_share_app))
            add(AppMenu(3, "Contact Us", R.drawable.ic_contact_us))
            add(AppMenu(4, "Bank Details", R.drawable.ic_bank_detail))
            add(AppMenu(5, getString(R.string.lbl_my_margins), R.drawable.ic_my_margin))
        }

        // The span of 2 must equal the span count given to GridDividerDecoration below, or the
        // dividers will not line up with the cells.
        val gridLayoutManager = GridLayoutManager(this, 2)
        mBinding.rvComplain.layoutManager = gridLayoutManager

        LastAdapter(list, BR.item)
            .map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items) {
                onBind {
                    it.binding.apply {
                        // If the item or its image is null, orZero passes resource id 0 instead of
                        // failing on null.
                        menuIcon.setImageResource(item?.image.orZero())
                    }
                }
                onClick {
                    val item = it.binding.item
                    // A null item or an unmatched key falls through and does nothing.
                    when (item?.key) {
                        1 -> startActivity<ChangePasswordActivity>()
                        2 -> shareApp()
                        3 -> startActivity<ContactActivity>()
                        4 -> startActivity<BankDetailsActivity>()
                        5 -> startActivity<MarginSurchargeActivity>()
                    }
                }
            }.into(mBinding.rvComplain)

        mBinding.rvComplain.addItemDecoration(
            GridDividerDecoration(
                this,
                ContextCompat.getDrawable(this, R.drawable.divider_dashboard),
                2
            )
        )
    }

    /**
     * Called from the grid's click handler for key 2.
     */
    fun shareApp() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Topup")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "http://play.google.com/store/apps/details?id=" + packageName
        )
        shareIntent.type = "text/plain"

        // The chooser lists the apps that accept plain text, and the user picks one.
        startActivity(Intent.createChooser(shareIntent, "Share this app using"))
    }
}

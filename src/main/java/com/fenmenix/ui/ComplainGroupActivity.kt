/*
 * Shows a complaints screen: a two-column grid of three menu tiles, each opening a different
 * complaint screen, under a toolbar with back and logout actions. onCreate sets the data-bound
 * layout into mBinding, which every later step reads, so setMenuAdapter must run after that
 * assignment. Logout asks for confirmation first, then starts the login screen on a cleared task.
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
import com.fenmenix.databinding.ActivityComplainGroupBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.utils.GridDividerDecoration
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class ComplainGroupActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityComplainGroupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_complain_group
        )
        mBinding.toolbar.tvTitle.text = getString(R.string.complains)
        setMenuAdapter()
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Acme Topup"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // Return to the login screen and drop the existing task stack
                    startActivity(
                        intentFor<LoginActivity>()
                            .singleTop()
                            .clearTop()
                            .newTask()
                            .clearTask()
                    )
                    finish()
                }
                negativeButton("No") {
                    it.dismiss()
                }
            }.show()
        }
    }

    /**
     * The numeric keys given here (1, 2, 3) are what the click handler matches on, so changing a
     * key means changing its branch below.
     */
    private fun setMenuAdapter() {
        val complain = AppMenu(1, "Post Complain", R.drawable.complain)
        val history = AppMenu(2, "Complain History", R.drawable.complainhistory)
        val search = AppMenu(3, "Search Complain", R.drawable.searchicomplain)

        val menu: ArrayList<AppMenu> = ArrayList()
        menu.add(complain)
        menu.add(history)
        menu.add(search)
        // The span count of 2 must match the 2 passed to GridDividerDecoration; with three items
        // the third tile sits alone on the second row.
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.rvComplain.layoutManager = layoutManager
        LastAdapter(
            menu,
            BR.item
        ).map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items) {
            onBind {
                // orZero turns a missing item or image into 0, so setImageResource gets no image
                // rather than a null.
                it.binding.menuIcon.setImageResource(it.binding.item?.image.orZero())
            }
            onClick {
                // A null item or any key other than 1, 2 or 3 falls through and the tap does
                // nothing.
                when (it.binding.item?.key) {
                    1 -> {
                        startActivity<ComplainActivity>()
                    }
                    2 -> {
                        startActivity<ComplainListActivity>()
                    }
                    3 -> {
                        startActivity<SearchCompainActivity>()
                    }
                }
            }
        }.into(mBinding.rvComplain)
        // Each call adds another decoration, so this method is meant to run once per activity.
        mBinding.rvComplain.addItemDecoration(
            GridDividerDecoration(
                this,
                ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2
            )
        )
    }
}

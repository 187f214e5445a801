/*
 * Shows a two-column grid of report types and opens ReportGenerateActivity for the chosen one.
 * init wires the back button and title, then setMenuAdapter builds five AppMenu items keyed 1 to 5
 * and binds them through LastAdapter. Each item's key is passed as a string extra under
 * INTENT_KEY.ReportType, so the key values must stay in step with whatever ReportGenerateActivity
 * expects.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin.orZero
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.INTENT_KEY
import kotlinx.android.synthetic.main.activity_reports_type.*
import org.jetbrains.anko.startActivity

class ReportsTypeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_type)
        init()
    }

    fun init() {
        image_back.setOnClickListener {
            onBackPressed()
        }

        // The shared header has a logout button that this screen hides.
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_reports)
        setMenuAdapter()
    }

    /**
     * Item order here sets grid order: with two columns, keys 1 and 2 fill the first row, 3 and 4
     * the second, and 5 sits alone on the third.
     */
    private fun setMenuAdapter() {
        val dataList = ArrayList<AppMenu>()
        dataList.add(
            AppMenu(
                1, "Account Ledger",
                R.drawable.ic_account_ledger
            )
        )
        dataList.add(
            AppMenu(
                2, "Margin Report",
                R.drawable.ic_margin_report
            )
        )
        dataList.add(
            AppMenu(
                3, "All transaction Report",
                R.drawable.ic_all_trans_report
            )
        )
        dataList.add(
            AppMenu(
                4, "Cash Book",
                R.drawable.ic_cash_book
            )
        )
        dataList.add(
            AppMenu(
                5, "Bank Book",
                R.drawable.ic_bank_book
            )
        )


        // Span count 2 must match the 2 given to GridDividerDecoration below, or the dividers will
        // not line up with the cells.
        val layoutManager = GridLayoutManager(this, 2)
        rv_reports.layoutManager = layoutManager

        LastAdapter(dataList, BR.item)
            .map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items) {
                onBind {
                    // A null item or image falls back to 0 through orZero, which sets no drawable.
                    it.binding.menuIcon.setImageResource(it.binding.item?.image.orZero())
                }
                onClick {
                    // A key outside 1 to 5 matches no branch, so the tap does nothing; for example
                    // key 3 starts the report screen with ReportType "3".
                    when (it.binding.item?.key) {
                        1 -> {
                            startActivity<ReportGenerateActivity>(INTENT_KEY.ReportType.toString() to "1")
                        }
                        2 -> {
                            startActivity<ReportGenerateActivity>(INTENT_KEY.ReportType.toString() to "2")
                        }
                        3 -> {
                            startActivity<ReportGenerateActivity>(INTENT_KEY.ReportType.toString() to "3")
                        }
                        4 -> {
                            startActivity<ReportGenerateActivity>(INTENT_KEY.ReportType.toString() to "4")
                        }
                        5 -> {
                            startActivity<ReportGenerateActivity>(INTENT_KEY.ReportType.toString() to "5")
                        }
                    }
                }
            }.into(rv_reports)

        // Added after the adapter is attached, this draws the divider_dashboard drawable between
        // cells of the two-column grid.
        rv_reports.addItemDecoration(
            GridDividerDecoration(
                this,
                ContextCompat.getDrawable(this, R.drawable.divider_dashboard),
                2
            )
        )

    }
}

/*
 * Builds, with Anko's DSL, a vertical layout of four centred, bold, black text views: a fixed
 * heading, then the recharge number, the amount and the operator given to the constructor. It is
 * written as a function on ViewManager so any Anko view parent can host it, such as a dialog body.
 * Each text view fills the width and keeps a 16dp bottom margin.
 */
package com.fenmenix.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewManager
import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

// Builds the confirmation view listing the bill details.
class ElectricityBillActivityElectricityBillRequestClosure1x1(val rechargeNo: String, val amount: String, val operator: String) : (ViewManager) -> Unit
{
    override fun invoke(manager: ViewManager)
    {
        manager.verticalLayout {
            val outValue = TypedValue()
            context.theme
                .resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            // dip converts density-independent units to pixels, so at a density of 2.0 this
            // padding is 32px.
            padding = dip(16)
            textView("Electricity Bill Detail") {
                textSize = 20f
                gravity = Gravity.CENTER_HORIZONTAL
                // Typeface.create keeps the current font family and only adds the bold style.
                typeface = Typeface.create(typeface, Typeface.BOLD)
                textColor = context.getColorCompat(R.color.black)
            }.lparams {
                bottomMargin = dip(16)
                width = matchParent
            }
            // The three value views show their strings as given, with no label, so any formatting
            // must be done by the caller.
            textView(rechargeNo) {
                textSize = 20f
                gravity = Gravity.CENTER_HORIZONTAL
                typeface = Typeface.create(typeface, Typeface.BOLD)
                textColor = context.getColorCompat(R.color.black)
            }.lparams {
                bottomMargin = dip(16)
                width = matchParent
            }
            textView(amount) {
                textSize = 20f
                textColor = context.getColorCompat(R.color.black)
                gravity = Gravity.CENTER_HORIZONTAL
                typeface = Typeface.create(typeface, Typeface.BOLD)
            }.lparams {
                bottomMargin = dip(16)
                width = matchParent
            }
            textView(operator) {
                textSize = 20f
                gravity = Gravity.CENTER_HORIZONTAL
                textColor = context.getColorCompat(R.color.black)
                typeface = Typeface.create(typeface, Typeface.BOLD)
            }.lparams {
                bottomMargin = dip(16)
                width = matchParent
            }
        }
    }
}

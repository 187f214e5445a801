/*
 * Builds a recharge confirmation dialog. A padded vertical layout shows a bold centred heading,
 * then the number, amount and operator given to the constructor, each on its own row. OK hands the
 * stored request parts and request string to addRechargeData on the activity held by outer. Cancel
 * is handled by DismissCancelAction.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity

import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R

import java.util.HashMap
import okhttp3.RequestBody

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout

/**
 * All six values are captured when the dialog is built. The rows shown and the data handed on at
 * OK are exactly the values given here, and nothing in this class checks them for empty text.
 */
class MobileRechargeActivityOnCreateClosure4x1(
    private val outer: RechargeClickListener,
    private val rechargeNo: String,
    private val amount: String,
    private val operator: String,
    private val req:HashMap<String, RequestBody>,
    private val requestString:String): (AlertBuilder<DialogInterface>) -> Unit{

    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.customView {
            verticalLayout {
                val outValue = TypedValue()
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                // dip turns 16 density-independent pixels into screen pixels, so a screen with
                // density 2.0 gets 32 px of padding on each side.
                val padding = dip(16)
                setPadding(padding, padding, padding, padding)
                // The heading and the three value rows share one style: 20 sp bold black text,
                // centred across the full width, with a 16 dp gap below each.
                textView("Recharge Detail") {
                    textSize = 20f
                    gravity = Gravity.CENTER_HORIZONTAL
                    typeface = Typeface.create(typeface, Typeface.BOLD)
                    textColor = context.getColorCompat(R.color.black)
                }.lparams {
                    bottomMargin = dip(16)
                    width = matchParent
                }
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
                    gravity = Gravity.CENTER_HORIZONTAL
                    typeface = Typeface.create(typeface, Typeface.BOLD)
                    textColor = context.getColorCompat(R.color.black)
                }.lparams {
                    bottomMargin = dip(16)
                    width = matchParent
                }
                textView(operator) {
                    textSize = 20f
                    gravity = Gravity.CENTER_HORIZONTAL
                    typeface = Typeface.create(typeface, Typeface.BOLD)
                    textColor = context.getColorCompat(R.color.black)
                }.lparams {
                    bottomMargin = dip(16)
                    width = matchParent
                }
            }
        }
        builder.apply {
            // addRechargeData runs only from this handler, so req and requestString are passed on
            // only after the user has seen the details and pressed OK.
            positiveButton("OK"){
                with(outer){
                    activity.addRechargeData(req, requestString)
                }
            }
            // Cancel starts no recharge; its handler is the DismissCancelAction object.
            negativeButton("Cancel", DismissCancelAction)
        }
    }
}

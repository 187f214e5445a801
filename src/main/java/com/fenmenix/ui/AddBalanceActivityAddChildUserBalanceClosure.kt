/*
 * Fills an alert dialog that asks the user to confirm a balance addition before anything is sent.
 * A bold heading, the firm name and the amount are stacked in a vertical layout. OK passes the
 * multipart request and its text form to activity.addChildBalance, and Cancel only dismisses the
 * dialog. No request is made until OK is pressed, and the values are shown exactly as given, with
 * no checks here.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import okhttp3.RequestBody

class AddBalanceActivityAddChildUserBalanceClosure(
    private val activity: AddBalanceActivity, private val firmName: String,
    private val amount: String, private val request: HashMap<String, RequestBody>, private val requestString: String
) : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.customView {
            verticalLayout {
                val outValue = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                // dip converts density-independent units to pixels for the device, so 16 becomes
                // 48 pixels at a density of 3.0.
                padding = dip(16)
                textView("Add Balance Details") {
                    // setTextSize without a unit takes scaled pixels, so the text follows the
                    // user's font-size setting.
                    textSize = 20f
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Typeface.create derives a bold style from the view's current typeface rather
                    // than replacing the font family.
                    typeface = Typeface.create(typeface, Typeface.BOLD)

                    textColor = context.getColorCompat(R.color.black)
                }.lparams {
                    bottomMargin = dip(16)
                    width = matchParent
                }

                textView(firmName) {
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

                    textColor = context.getColorCompat(R.color.black)
                    typeface = Typeface.create(typeface, Typeface.BOLD)
                }.lparams {
                    bottomMargin = dip(16)
                    width = matchParent
                }
            }
        }

        // The request map and requestString pass through unchanged, because their contents are
        // built by the caller.
        builder.positiveButton("OK", onClicked = { activity.addChildBalance(request, requestString) })

        builder.negativeButton("Cancel", onClicked = { it.dismiss() })
    }


}

/*
 * Builds, inside the given ViewManager, a vertical layout with 16dp padding. It holds three
 * centred black text views of 20sp, each with a 16dp bottom margin.
 */
package com.fenmenix.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewManager
import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * One shared object suffices because it keeps no state, and each call adds a fresh layout.
 */
internal object CheckStatusActivityOpenDialog2Closure1x1 : Function1<ViewManager, Unit> {
    override fun invoke(manager: ViewManager) {
                manager.verticalLayout {
                    var typedValue = TypedValue()
                    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                    // dip turns 16 density-independent pixels into pixels for this screen, e.g. 32
                    // at a density of 2.
                    val dimen = dip(16)
                    setPadding(dimen, dimen, dimen, dimen)

                    textView("Test") {
                        textSize = 20f
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = context.getColorCompat(R.color.black)
                    }.lparams(matchParent, wrapContent) {
                        bottomMargin = dip(16)
                    }

                    textView("Test 2") {
                        textSize = 20f
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = context.getColorCompat(R.color.black)
                    }.lparams(matchParent, wrapContent) {
                        bottomMargin = dip(16)
                    }

                    textView("Test 3") {
                        textSize = 20f
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = context.getColorCompat(R.color.black)
                    }.lparams(matchParent, wrapContent) {
                        // The last view keeps its margin too, so 16dp of margin plus 16dp of
                        // padding sit below it.
                        bottomMargin = dip(16)
                    }
        }
    }
}

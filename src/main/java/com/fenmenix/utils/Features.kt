/*
 * Stand-alone helpers that validate input, measure the screen, round numbers, look up spinner
 * entries and derive view heights from a width by fixed ratios; none of them keeps state between
 * calls.
 */
package com.fenmenix.utils

import android.content.Context
import android.text.Editable
import android.util.DisplayMetrics
import android.util.Patterns
import android.widget.Spinner
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.jetbrains.anko.windowManager

// Validation purpose
fun Context.isValidEmail(text: String): Boolean {
    // Empty or whitespace-only text fails before the pattern matcher runs.
    return text.isNotEmpty() && !text.isBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}

fun Context.deviceWidth(): Int {
    val displayMetrics = DisplayMetrics()
    // Fills the metrics object in place from the default display; the result is in pixels.
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels;
}

fun Context.deviceHeight(): Int {
    val displayMetrics = DisplayMetrics()
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun String.toEditable(): Editable {
    return Editable.Factory.getInstance().newEditable(this)
}

fun roundOffDecimal(number: Double): Double? {
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
    df.roundingMode = RoundingMode.HALF_UP
    return df.format(number).toDouble()
}

/**
 * Returns the first position whose text matches case-insensitively. When nothing matches it
 * returns 0, the same result as a match on the first item.
 */
fun getIndex(spinner: Spinner, myString: String): Int {
    var index = 0
    for (i in 0 until spinner.count) {
        if (spinner.getItemAtPosition(i).toString()
                .equals(myString, ignoreCase = true)
        ) {
            index = i
            break
        }
    }
    return index
}

// Banner ratio 4:1 (width:height)
fun Context.getBannerHeight(effectiveWidth: Int): Int {
    // The division is done in Double and toInt truncates; for example, a width of 1080 gives 270.
    val ratioDouble =
        (effectiveWidth / 4.0) * 1.0
    return ratioDouble.toInt()
}

// Horizontal ratio 2.1:1 (width:height)
fun Context.getHorizontalHeight(effectiveWidth: Int): Int {
    // 1080 / 2.1 is about 514.29, which truncates to 514.
    val ratioDouble =
        (effectiveWidth / 2.1) * 1.0
    return ratioDouble.toInt()
}

// Portrait ratio 1:2.1 (width:height)
fun Context.getPortraitHeight(effectiveWidth: Int): Int {
    // The height is 2.1 times the width; for example, 1080 gives 2268.
    val ratioDouble =
        (effectiveWidth / 1.0) * 2.1
    return ratioDouble.toInt()
}

fun Context.getSquareHeight(effectiveWidth: Int): Int {
    // Returns the width unchanged; for example, 1080 gives 1080.
    val ratioDouble =
        (effectiveWidth / 1.0) * 1.0
    return ratioDouble.toInt()
}

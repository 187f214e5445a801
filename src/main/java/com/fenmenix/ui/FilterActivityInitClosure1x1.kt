/*
 * Supplies range bar pin labels by passing each value's text through unchanged.
 */
package com.fenmenix.ui

import com.appyvet.materialrangebar.RangeBar

internal object FilterActivityInitClosure1x1: RangeBar.PinTextFormatter {

    /**
     * A null value gives a null label.
     */
    override fun getText(value: String?): String? = value

}

// Stand-in for MaterialRangeBar (com.appyvet.materialrangebar): a two-pin range bar over the ticks tickStart..tickEnd
// (step tickInterval). Pins move by setRangePinsByValue or by touch; the change listener hears each move; the pins'
// labels go through the PinTextFormatter.
package com.appyvet.materialrangebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface PinTextFormatter {
        fun getText(value: String?): String?
    }

    fun interface OnRangeBarChangeListener {
        fun onRangeChangeListener(
            rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String
        )
    }

    var tickStart = 0f
        set(value) { field = value; resetPins() }
    var tickEnd = 5f
        set(value) { field = value; resetPins() }
    var tickInterval = 1f
        set(value) { field = value; resetPins() }

    var leftIndex = 0
        private set
    var rightIndex = tickCount - 1
        private set

    val tickCount: Int
        get() = ((tickEnd - tickStart) / tickInterval).roundToInt() + 1

    val leftPinValue: String
        get() = valueAt(leftIndex)

    val rightPinValue: String
        get() = valueAt(rightIndex)

    private var listener: OnRangeBarChangeListener? = null
    private var formatter: PinTextFormatter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 32f }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    fun setPinTextFormatter(formatter: PinTextFormatter?) {
        this.formatter = formatter
        invalidate()
    }

    /**
     * Out-of-range values are clamped and off-tick values rounded here, while MaterialRangeBar
     * throws IllegalArgumentException for out-of-bounds values.
     */
    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) {
        setPins(indexOf(leftPinValue), indexOf(rightPinValue))
    }

    private fun resetPins() {
        leftIndex = 0
        rightIndex = tickCount - 1
        invalidate()
    }

    private fun setPins(left: Int, right: Int) {
        val l = left.coerceIn(0, tickCount - 1)
        val r = right.coerceIn(l, tickCount - 1)
        if (l == leftIndex && r == rightIndex) return
        leftIndex = l
        rightIndex = r
        invalidate()
        listener?.onRangeChangeListener(this, leftIndex, rightIndex, leftPinValue, rightPinValue)
    }

    private fun indexOf(value: Float): Int = ((value - tickStart) / tickInterval).roundToInt()

    private fun valueAt(index: Int): String {
        val value = tickStart + index * tickInterval
        return if (value == value.roundToInt().toFloat()) value.roundToInt().toString() else value.toString()
    }

    private fun xOf(index: Int): Float {
        val inset = paddingLeft + 40f
        val width = width - inset - paddingRight - 40f
        return inset + if (tickCount > 1) width * index / (tickCount - 1) else 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(120, heightMeasureSpec))
    }

    /**
     * This draws a plain line, two dots and labels at fixed pixel sizes, while the library draws
     * ticks, a connector bar and pin bubbles in theme colours.
     */
    override fun onDraw(canvas: Canvas) {
        val y = height * 0.7f
        canvas.drawLine(xOf(0), y, xOf(tickCount - 1), y, paint)
        for (index in listOf(leftIndex, rightIndex)) {
            canvas.drawCircle(xOf(index), y, 16f, paint)
            val label = formatter?.getText(valueAt(index)) ?: valueAt(index)
            canvas.drawText(label, xOf(index) - paint.measureText(label) / 2, y - 30f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE) return true
        val index = (0 until tickCount).minByOrNull { abs(xOf(it) - event.x) } ?: return true
        if (abs(index - leftIndex) <= abs(index - rightIndex) && index <= rightIndex) {
            setPins(index, rightIndex)
        } else {
            setPins(leftIndex, index)
        }
        return true
    }
}

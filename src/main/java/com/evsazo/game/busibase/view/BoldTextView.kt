/*
 * Draws its text with the paint set to fill-and-stroke, so a wider stroke makes the glyphs
 * thicker. It can also shift the canvas so the text and its left drawable sit together in the
 * horizontal center. Both settings are read from XML attributes when the view is built and can be
 * changed through the setters. The setters only store the value, so a change shows on the next
 * draw.
 */
package com.evsazo.game.busibase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.evsazo.game.R

class BoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var strokeWidth = 2f
    private var centerend = false

    init {
        val atr = context.obtainStyledAttributes(
            attrs,
            R.styleable.BoldTextView
        )
        strokeWidth = atr.getFloat(R.styleable.BoldTextView_strokeWidth, 2f)
        centerend = atr.getBoolean(R.styleable.BoldTextView_centerend, false)
        // Both values are copied into fields before the typed array is recycled, because it cannot
        // be read after recycling.
        atr.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        // The shared paint is set again on every draw, so a new stroke width applies on the next
        // frame.
        paint.apply {
            this.strokeWidth = this@BoldTextView.strokeWidth
            style = Paint.Style.FILL_AND_STROKE
        }
        if(centerend){
            // Shift the text together with its left drawable to the horizontal center
            compoundDrawables[0]?.let { drawableLeft ->
                val textWidth =
                    paint.measureText(text.toString())
                val drawablePadding: Int = getCompoundDrawablePadding()
                var drawableWidth: Int = 0
                drawableWidth += drawableLeft.intrinsicWidth
                val bodyWidth = textWidth + drawablePadding + drawableWidth
                // Shift is half the spare width. With a width of 300, text of 100, padding of 8
                // and a drawable of 24, the body is 132 and the shift is 84.
                canvas?.translate(((width - bodyWidth) / 2).toFloat(), 0F)
            }
        }
        super.onDraw(canvas)
    }

    fun setCenterend(centered:Boolean){
        this.centerend = centered
    }

    fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }
}

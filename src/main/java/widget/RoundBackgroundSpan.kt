/*
 * A ReplacementSpan that draws its characters over a filled rounded rectangle: getSize reserves
 * the text's width plus the side paddings, and draw paints the rectangle in bgColor, then the text
 * in textColor, and finally puts back the paint's own color so later text drawn with the same
 * paint is unaffected.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text on a rounded background (a "新" tag before a title): radius and the left, right, top
 * and bottom paddings are in dp.
 */
class RoundBackgroundSpan(
    context: Context,
    private val bgColor: Int,
    private val textColor: Int,
    radius: Int,
    left: Float,
    right: Float,
    top: Float,
    bottom: Float
) : ReplacementSpan() {
    /**
     * Every dimension is turned into pixels once, here; with density 3, a left padding of 4dp
     * becomes 12px.
     */
    private val density = context.resources.displayMetrics.density
    private val radius = radius * density
    private val left = left * density
    private val right = right * density
    private val top = top * density
    private val bottom = bottom * density

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + left + right).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val oldColor = paint.color
        val width = paint.measureText(text, start, end)
        paint.color = bgColor
        // The rectangle runs from the font's ascent to its descent around baseline y, grown by the
        // top and bottom paddings, and from x across the text width plus both side paddings.
        canvas.drawRoundRect(RectF(x, y + paint.ascent() - this.top, x + width + left + right, y + paint.descent() + this.bottom), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + left, y.toFloat(), paint)
        paint.color = oldColor
    }
}

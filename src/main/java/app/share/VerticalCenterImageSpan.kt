package app.share

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image inside text, drawn centred on the line's text rather than on its baseline. */
class VerticalCenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val image = drawable
        val font = paint.fontMetricsInt
        val shift = y + (font.descent + font.ascent) / 2 - image.bounds.height() / 2
        canvas.save()
        canvas.translate(x, shift.toFloat())
        image.draw(canvas)
        canvas.restore()
    }
}

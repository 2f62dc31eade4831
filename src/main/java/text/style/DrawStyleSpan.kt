/*
 * Applies a Compose DrawStyle to the TextPaint of the spanned text. Fill switches the paint to
 * fill mode. Stroke switches it to stroke mode and copies width, miter, join, cap and path effect,
 * with the two extension functions translating Compose join and cap values into Paint ones.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Character style for applying [DrawStyle] changes
 */
class DrawStyleSpan(
    val drawStyle: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    /**
     * A cap matching none of the three cases falls back to BUTT, just as an unmatched join falls
     * back to MITER below.
     */
    fun StrokeCap.toStrokeCap() = when (this) {
        StrokeCap.Butt -> Paint.Cap.BUTT
        StrokeCap.Round -> Paint.Cap.ROUND
        StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    fun StrokeJoin.toStrokeJoin() = when (this) {
        StrokeJoin.Miter -> Paint.Join.MITER
        StrokeJoin.Round -> Paint.Join.ROUND
        StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    /**
     * A null paint, or a DrawStyle other than Fill or Stroke, leaves the paint unchanged.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint != null) {
            when (drawStyle) {
                Fill -> {
                    paint.style = Paint.Style.FILL
                }

                is Stroke -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = drawStyle.width
                    paint.strokeMiter = drawStyle.miter
                    paint.strokeJoin = drawStyle.join.toStrokeJoin()
                    paint.strokeCap = drawStyle.cap.toStrokeCap()
                    // A Stroke without a path effect sets null, which clears any effect already on
                    // the paint.
                    paint.pathEffect = drawStyle.pathEffect?.let {
                        it.asAndroidPathEffect()
                    }
                }
            }
        }
    }
}

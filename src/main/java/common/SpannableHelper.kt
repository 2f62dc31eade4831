/*
 * Builds one styled run of text: the whole string gets a color span, plus an optional size span
 * and an optional click span, each covering 0 to the text's length.
 */
package common

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

object SpannableHelper {
    /** [text] in [color] ("#RRGGBB"), at [textSize] sp when above 0, and tappable through [click] when given. */
    fun createStyledSpan(text: String, color: String, textSize: Int, click: ClickableSpan?): SpannableStringBuilder {
        val span = SpannableStringBuilder(text)
        click?.let { span.setSpan(it, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        span.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The true flag reads textSize as dip, so 14 gives 14dip.
        if (textSize > 0) span.setSpan(AbsoluteSizeSpan(textSize, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}

package app.util2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class SecureUtils {
    companion object {
        /**
         * [text] in [color] ("#RRGGBB") and typeface [style] (Typeface.NORMAL, BOLD, ...), tappable
         * through [clickableSpan] when one is given.
         */
        fun createClickableText(
            text: String,
            color: String,
            style: Int,
            clickableSpan: ClickableSpan?
        ): SpannableStringBuilder {
            val span = SpannableStringBuilder(text)
            span.setSpan(ForegroundColorSpan(Color.parseColor(color)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(StyleSpan(style), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (clickableSpan != null) {
                span.setSpan(clickableSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return span
        }
    }
}

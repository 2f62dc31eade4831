package app.util2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

class SecureUtils {
    companion object {
        /** A random string of letters and digits (the add_str of signed requests). */
        fun randomAlphanumeric(length: Int = 16): String {
            val chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
            val random = java.security.SecureRandom()
            return (1..length).map { chars[random.nextInt(chars.length)] }.joinToString("")
        }

        /** Lower-case hex MD5 of the UTF-8 bytes of [text]. */
        fun md5Hex(text: String): String =
            java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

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

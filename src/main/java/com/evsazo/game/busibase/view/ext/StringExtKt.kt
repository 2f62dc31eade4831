/*
 * Extension helpers for strings and numbers. They parse URL query strings into maps, parse colours
 * and numbers, serialise to JSON, show toasts, format numbers with thousands separators, round to
 * two decimals and turn emoji keys into inline image spans. Each function stands alone and none
 * shares state.
 */
@file:JvmName("StringExtKt")

package com.evsazo.game.busibase.view.ext

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import app.util.JsonParser
import app.emoji2.EmojiUtils
import org.json.JSONObject
import app.util2.ToastUtils2
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.net.URLDecoder
import java.text.DecimalFormat

fun String.urlParams(): LinkedHashMap<String, Any> {
    // Spaces are stripped first because URI rejects them, so "a?x=1 2" is parsed as "a?x=12".
    val uri = URI(this.replace(" ", ""))
    val params = LinkedHashMap<String, Any>()
    // rawQuery keeps percent-escapes, so each key and value is decoded only after the split on
    // '&'. A URL without a query gives an empty map.
    val queryString = uri.rawQuery
    queryString?.split("&")?.forEach { param ->
        if (param.isEmpty()) return@forEach
        // The split is at the first '=' only: "k=a=b" gives key "k" and value "a=b", and "flag"
        // gives value "". A repeated key keeps its last value.
        val index = param.indexOf("=")
        val key = URLDecoder.decode(if (index >= 0) param.substring(0, index) else param, "UTF-8")
        val value = if (index >= 0) URLDecoder.decode(param.substring(index + 1), "UTF-8") else ""
        params[key] = value
    }
    return params
}

/**
 * Color.parseColor throws IllegalArgumentException for text it cannot parse.
 */
fun String.intColor() = Color.parseColor(this)

fun Any.toJson(): String = JsonParser.getInstance().toJsonString(this)
fun Map<String, *>.toJson(): String = JSONObject(this).toString()

fun String.toast() = ToastUtils2.show(this)

/**
 * For example, 1234567 becomes "1,234,567", with the locale's grouping separator.
 */
fun Int.toSplitNumber(): String = DecimalFormat("#,###").format(this)
fun Long.toSplitNumber(): String = DecimalFormat("#,###").format(this)


fun String.isFloat(): Boolean = this.toFloatOrNull() != null
fun String.isDouble(): Boolean = this.toDoubleOrNull() != null

fun String?.isNullOrZero(): Boolean {
    // This is true for null, "" and exactly "0". "0.0" and " 0" give false.
    return this.isNullOrEmpty() || this == "0"
}
/**
 * The receiver is the first element of the pair, so "id".extra(5) gives ("id", 5).
 */
fun String.extra(any: Any) = Pair(this, any)

/*****
 * 当前Double转BigDecimal，保留两位小数，缺少小数点后面的0的补齐
 */
fun Double.format2() = BigDecimal(this).setScale(2, RoundingMode.HALF_DOWN)

fun String.parseEmoji(context: Context): SpannableStringBuilder {
    val spannable = SpannableStringBuilder()
    // Each piece that is a key in emojiSpanMap becomes an image, and every other piece is appended
    // as plain text. An empty list returns an empty builder.
    val emojiKeyList = EmojiUtils.splitText(this)

    if (emojiKeyList.isNotEmpty()) {
        emojiKeyList.forEach {
            EmojiUtils.emojiSpanMap[it]?.let { iconRes ->
                val drawable = ContextCompat.getDrawable(context, iconRes)!!
                val width = EmojiUtils.dpToPx(context, 20)
                drawable.setBounds(0, 0, width, width)
                val imageSpan = ImageSpan(drawable)
                // One placeholder character carries the image span, so the span covers exactly one
                // character.
                spannable.append("\u0003", imageSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } ?: kotlin.run {
                spannable.append(it)
            }
        }
    }
    return spannable
}

/*****
 * 当前字符串按照双精度类型转换
 */
fun String?.safeToDouble(default: Double = 0.0): Double {
    // Surrounding whitespace is trimmed. " 3.5 " gives 3.5, while blank or unparsable text gives
    // the default.
    return this?.trim()?.takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: default
}

fun String?.toSafeLong(default: Long = 0L): Long {
    // Nothing is trimmed here, so " 5" gives the default.
    return this?.toLongOrNull() ?: default
}

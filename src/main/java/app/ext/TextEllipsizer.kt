/*
 * Cuts a string to the longest prefix that Paint.measureText says fits within the TextView's width
 * minus horizontal padding, using a binary search over prefix lengths. Before layout the width is
 * 0, so the result is an empty string.
 */
package app.ext

import android.graphics.Paint
import android.widget.TextView

/**
 * 按 TextView 的实际像素宽度，用二分查找找出最长不超过可用宽度的前缀并返回；
 * 可用宽度不大于 0 或一个字符都放不下时返回空串。不会追加省略号。
 */
fun TextView.ellipsize(originalText: String): String {
    val availableWidth = (width - paddingLeft - paddingRight).toFloat()
    if (availableWidth <= 0) return ""
    val paint: Paint = this.paint

    if (paint.measureText(originalText) <= availableWidth) return originalText

    val len = originalText.length
    var lo = 0
    var hi = len
    var best = 0

    // best keeps the largest fitting length seen so far; lo rises when a prefix fits and hi drops
    // when it does not.
    while (lo <= hi) {
        val mid = (lo + hi) / 2
        if (paint.measureText(originalText.substring(0, mid)) <= availableWidth) {
            best = mid
            lo = mid + 1
        } else {
            hi = mid - 1
        }
    }

    return if (best <= 0) "" else originalText.take(best)
}

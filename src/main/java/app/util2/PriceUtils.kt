package app.util2

import com.evsazo.game.busibase.view.ext.normalizePrice

/** Price text helpers. */
object PriceUtils {
    /** True when both prices read as the same amount ("1,234.50" equals "1234.5"). */
    fun isSamePrice(first: String?, second: String?): Boolean =
        (first ?: "").normalizePrice() == (second ?: "").normalizePrice()

    /** Goes round [list] once, from entry [start] (taken modulo the size) to the one before it; null for a null or empty list. */
    fun <T> cyclicIterator(list: List<T>?, start: Int = 0): Iterator<T>? {
        if (list.isNullOrEmpty()) return null
        return (start until start + list.size).map { list[it % list.size] }.iterator()
    }
}

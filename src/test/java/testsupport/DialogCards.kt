// What a user sees of a dialog whose window draws nothing of its own (its code clears the background):
// only what its layout draws, a card under its words and a shape under each button.
package testsupport

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The solid colour drawn under [v]: its own background's or its nearest parent's, null when none draws one. */
private fun ground(v: View): Int? = generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull {
    when (val d = it.background) { is ColorDrawable -> d.color; is GradientDrawable -> d.color?.defaultColor; else -> null }
        ?.takeIf { c -> Color.alpha(c) > 0x80 }
}

private fun light(c: Int) = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255.0

/** The shown words of a dialog's [root] a user can't read: on no card (straight on the dimmed page) or within 0.2 lightness of the card. */
fun wordsOffCard(root: View): List<String> {
    if (!root.isShown) return emptyList()
    if (root is ViewGroup) return (0 until root.childCount).flatMap { wordsOffCard(root.getChildAt(it)) }
    if (root !is TextView || root.text.isNullOrBlank() || root.width == 0) return emptyList()
    val under = ground(root)
    return if (under != null && Math.abs(light(root.currentTextColor) - light(under)) >= 0.2) emptyList()
    else listOf("'${root.text}' #${Integer.toHexString(root.currentTextColor)} on ${under?.let { Integer.toHexString(it) } ?: "the dim"}")
}

/** Whether [v] shows as a button: a solid shape of its own under it, at least 40dp high. */
fun isButton(v: View): Boolean =
    v.isShown && (v.background as? GradientDrawable)?.color != null && v.height >= 40 * v.resources.displayMetrics.density

/** [v]'s top and bottom in its window. */
fun verticalSpan(v: View): IntRange = IntArray(2).also { v.getLocationInWindow(it) }[1].let { it until it + v.height }

/*
 * A length filter that also calls block with maxLength when an edit is dropped whole. The parent
 * returns an empty string only when no room is left, not when it clips an insert.
 */
package com.evsazo.game.busibase.view

import android.text.InputFilter
import android.text.Spanned

class LimitInputFilter(
    var maxLength: Int,
    val block: (Int) -> Unit
) :
    InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = super.filter(source, start, end, dest, dstart, dend)
        if (result != null && result.isEmpty())
            block(maxLength)
        return result
    }
}

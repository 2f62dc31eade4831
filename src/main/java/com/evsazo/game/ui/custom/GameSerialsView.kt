/*
 * Shows one game series as its name plus its game count, inflating ItemNameBinding into this
 * FrameLayout at construction. Each setText call overwrites both texts.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evsazo.game.api.beans.game.GameDetailNewBean
import app.ui.binding.ItemNameBinding

class GameSerialsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val binding: ItemNameBinding =
        ItemNameBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setText(data: GameDetailNewBean.GameSeries) {
        binding.nameText.text = data.name
        // The count is shown as the plain toString of gameNum, with no formatting.
        binding.tvNum.text = data.gameNum.toString()
    }
}

/*
 * Shows a game label as a name chip. For label types 2 and 3 it switches to a grey background and
 * grey text and hides the count. The name's right padding depends on whether the count is visible,
 * so the type check must run before the padding is set.
 */
package com.evsazo.game.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.busibase.view.ext.gone
import app.ui.binding.ItemNameBinding
import util.DensityUtils

class GameSpecialView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    private val binding: ItemNameBinding =
        ItemNameBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun setText(data: GameDetailNewBean.GameLabelMore) {
        binding.nameText.text = data.name
        // Only types 2 and 3 change anything here; other types keep whatever styling the views
        // already have.
        when (data.type) {
            2, 3 -> {
                binding.llRoot.shapeDelegate
                    .setBackColor(Color.parseColor("#F4F4F4"))
                    .update()
                binding.nameText.setTextColor(Color.parseColor("#666666"))
                binding.tvNum.gone()
            }
        }
        // Left 6dp, top and bottom 1dp. The right padding is 3dp when the count follows the name
        // and 6dp when it is gone, so a type 2 chip gets even 6dp sides.
        binding.nameText.setPadding(
            DensityUtils.dp(6),
            DensityUtils.dp(1),
            if (binding.tvNum.isVisible) {
                DensityUtils.dp(3)
            } else {
                DensityUtils.dp(6)
            },
            DensityUtils.dp(1)
        )
    }
}

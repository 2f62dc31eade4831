/*
 * Routes a tap on a game label to an activity chosen by the label's type; a null label does
 * nothing, and the Unit argument is ignored.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.ui.activity.GameLabelActivity
import com.evsazo.game.ui.activity.GameMonthSellActivity
import com.evsazo.game.ui.activity.SyTypeDetailActivity

internal class SpecialViewCoroutine(
    private val gameLabelMore: GameDetailNewBean.GameLabelMore?,
    private val gameDetailFragment: GameDetailFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        gameLabelMore?.let { label->
            with(gameDetailFragment) {
                // Type 0 opens the monthly sales screen with no extras, type 3 opens the type
                // detail screen with the id as Int and type 0, and any other type opens the label
                // screen.
                when (label.type) {
                    0 -> {
                        startActivity(
                            Intent(
                                requireContext(),
                                GameMonthSellActivity::class.java
                            )
                        )
                    }

                    3 -> startActivity(
                        Intent(requireContext(), SyTypeDetailActivity::class.java)
                            .putExtra("Id", gameLabelMore?.id?.toInt())
                            .putExtra("type", 0)
                    )

                    else -> {
                        // Here the "type" extra carries the label's name, unlike the Int 0 sent
                        // for type 3.
                        startActivity(
                            Intent(requireContext(), GameLabelActivity::class.java)
                                .putExtra("labelId", label.id)
                                .putExtra("type", label.name)
                                .putExtra("sourceType", label.sourceType)
                        )
                    }
                }
            }
        }
    }
}

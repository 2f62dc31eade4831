/*
 * Counts down to a sale's end, writing the remaining time into the fragment's timer view each
 * second and refreshing game details when it ends.
 */
package com.evsazo.game.ui.fragment

import android.os.CountDownTimer
import com.evsazo.game.busibase.view.ext.gone
import java.util.concurrent.TimeUnit

internal class WishTimer(
    millisInFuture: Long,
    private val gameDetailFragment: GameDetailFragment
): CountDownTimer(millisInFuture, 1000){
    /**
     * Days are whole; hours, minutes and seconds are remainders, so 90,061,000 ms gives 1 day, 01:
     * 01: 01.
     */
    override fun onTick(millisUntilFinished: Long) {
        val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
        val hours =
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes =
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        gameDetailFragment.binding.tvTimer.apply {
            // Under one day the day prefix is dropped and hours run from 0 to 23.
            if (days > 0) {
                text = "${days}天 ${
                    String.format(
                        "%02d: %02d: %02d",
                        hours,
                        minutes,
                        seconds
                    )
                } 结束"
            } else {
                text = "${
                    String.format(
                        "%02d: %02d: %02d",
                        hours,
                        minutes,
                        seconds
                    )
                } 结束"
            }
        }
    }

    override fun onFinish() {
        println("促销结束")
        // Clears the fragment's timer reference, hides the timer view, then reloads details with
        // callbacks that do nothing.
        gameDetailFragment.countDownTimer = null
        gameDetailFragment.binding.tvTimer.gone()
        gameDetailFragment.sharedVm.fetchGameDetail(TimerFinishAction, TimerFinishTextConsumer)
    }
}

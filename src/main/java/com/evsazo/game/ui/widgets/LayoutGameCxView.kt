/*
 * Shows one promotional game block: a title, an icon, a preview of the first game card with its
 * price or a free label, a discount badge and a live countdown to the block's end time. bind()
 * fills every view, wires the two click handlers to the GameBottomTypeListener and starts a
 * CountDownTimer from the end time. When the host context is a LifecycleOwner, lifecycle callbacks
 * pause and resume that timer. The inner EndTimeCountDown writes the remaining time into textTwo
 * each second and reports expiry through the GameTimerListener. bindData() reports an exposure
 * event listing the block's games.
 */
package com.evsazo.game.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.busibase.view.ext.isFloat
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameBottomTypeListener
import com.evsazo.game.listener.view.GameTimerListener
import app.ui.binding.DialogBinding
import app.util2.ImageLoader
import util.DensityUtils
import utils.ListUtils
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class LayoutGameCxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseGameView(context, attributeSet), LifecycleObserver {
    /**
     * Inflated with attachToParent set to true, so the binding's root becomes a child of this
     * view.
     */
    private val mViewBinding: DialogBinding =
        DialogBinding.inflate(LayoutInflater.from(context), this, true)

    private var gameInfo: GameTypeConfigInfo.GameInfo? = null
    /**
     * Deadline in seconds as a string, kept so the timer can be rebuilt on resume. It is cleared
     * once startCountDown finds the deadline already passed.
     */
    private var endTime: String? = null
    /**
     * Non-null only while a countdown is running. Pausing sets it to null, and resume checks for
     * that null.
     */
    private var countDownTimer: CountDownTimer? = null
    private var timerListener: GameTimerListener? = null

    init {
        // When the context is not a LifecycleOwner, only bind() starts the timer, and nothing
        // pauses or cancels it.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun cleanUp() {
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        countDownTimer?.cancel()
        timerListener = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startTimerIfNeeded() {
        // Starts a timer only when a deadline is stored and none is running. The remaining time is
        // worked out again from endTime, so time spent paused is still counted.
        endTime?.takeIf { countDownTimer == null }?.let { startCountDown(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun bindData() {
        val info = gameInfo
        if (info != null) {
            // For example, itemLayoutType 3, configName "A" and gameId 7 give "3-A-7". The entries
            // are joined with commas.
            val trackStrList = info.gameCardInfos?.map {
                "${info.itemLayoutType}-" +
                        "${info.configName}-${it.gameId}"
            }
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.ZYX_JH,
                BITrackEvent.EXPOSURE,
                JSONObject().put("game", trackStrList?.joinToString(",")).toString()
            )
        }
    }

    fun bind(
        data: GameTypeConfigInfo.GameInfo,
        listener: GameBottomTypeListener,
        timerListener: GameTimerListener
    ) {
        this.gameInfo = data
        this.timerListener = timerListener
        mViewBinding.titleText.text = data.configName
        mViewBinding.contentLayout.setOnClickListener {
            // Forwards the first card. If there are no cards, or getSafe returns null, the click
            // does nothing.
            data.gameCardInfos?.let { ListUtils.getSafe(it, 0) }?.let { firstCard ->
                listener.clickGame(firstCard, data.configName, 6)
            }
        }
        mViewBinding.textFive.setOnClickListener {
            // Builds a bean describing this block so the listener can open its full list.
            val item = WrapperGameTypeBean().apply {
                this.title = data.configName
                this.logo = data.logoUrl
                this.id = data.configId
                this.isSc = false
            }
            listener.clickMore(item)
        }
        mViewBinding.actionButton.text = data.configNameLabel + " "
        ImageLoader.instance.loadPlain(data.logoUrl, mViewBinding.topIcon)
        // The first card drives the name, image, price and discount shown.
        val previewCard = data.gameCardInfos?.let { ListUtils.getSafe(it, 0) }
        mViewBinding.textFour.text = previewCard?.cname
        ImageLoader.instance.loadWithRadius(
            previewCard?.faceUrl,
            mViewBinding.rightIcon,
            DensityUtils.dp2px(8)
        )
        val isFree = previewCard?.free == 1
        val hasPrice = previewCard?.currentPrice?.isFloat() == true
        // Free takes precedence over a price. Only when neither applies is the fixed no-price text
        // shown.
        if (isFree) {
            mViewBinding.textThree.text = "免费开玩 "
        } else if (hasPrice) {
            mViewBinding.textThree.formatPrice(
                " ${previewCard?.priceUnit}${previewCard?.currentPrice}",
                prefixScale = 0.7f, endFixScale = 0.7f
            )
        } else {
            mViewBinding.textThree.text = "暂无价格"
        }
        // This follows the price check alone, so it can show even when the card is free.
        mViewBinding.textSix.isVisible = hasPrice
        val amount = previewCard?.discountAmount
        mViewBinding.textOne.text = "${amount}元"
        // The whole discount group is hidden when the amount is null or empty, which also hides
        // the text set just above.
        mViewBinding.group.isVisible = amount.isNullOrEmpty().not()
        this.endTime = data.endTime
        // Stops any timer from an earlier bind before a new one starts, so two timers never write
        // to textTwo at once.
        stopTimer()
        startCountDown(endTime)
    }

    // endTimeStr is a timestamp in seconds
    fun startCountDown(endTimeStr: String?) {
        endTimeStr ?: return
        // For example, "100" becomes 100000 ms since the epoch. The current time is then
        // subtracted from it.
        val endMillis = endTimeStr.toLong() * 1000
        val millis = endMillis - System.currentTimeMillis()
        // A deadline already past fires onTimerFinish straight away and clears endTime, so
        // resuming later does not try again.
        if (millis <= 0) {
            timerListener?.onTimerFinish()
            countDownTimer = null
            endTime = null
            return
        }
        countDownTimer = EndTimeCountDown(millis, this).apply {
            start()
        }
    }

    /**
     * Ticks once a second. It holds the view so it can update its text and clear the view's timer
     * reference.
     */
    class EndTimeCountDown(millisInFuture: Long, private val view: LayoutGameCxView) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            println("促销结束")
            view.timerListener?.onTimerFinish()
            // Clearing the reference lets a later resume or bind start a new timer.
            view.countDownTimer = null
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, which is
            // shown as "1天 01: 01: 01".
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

            val countdown = "剩余时间: $days 天 $hours 时 $minutes 分 $seconds 秒"
            println(countdown)
            // The day count is shown only when it is above zero. Otherwise only hours, minutes and
            // seconds appear.
            view.mViewBinding.textTwo.text = if (days > 0) {
                "${days}天 ${String.format("%02d: %02d: %02d", hours, minutes, seconds)}"
            } else {
                "${String.format("%02d: %02d: %02d", hours, minutes, seconds)}"
            }
        }
    }
}

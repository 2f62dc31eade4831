/*
 * Shows a titled game panel with a logo, a three-column grid of game cards, a link to a banner
 * screen and a live countdown to a deadline. bind fills the views and hands the cards to
 * GameRankAdapter, then stops any running timer, stores the deadline and starts a new countdown.
 * When the context is a LifecycleOwner, the view follows its lifecycle: pause cancels and clears
 * the timer, resume restarts it from the stored deadline, and destroy cancels it and drops the
 * listener. The nested CountdownTimer writes days, hours, minutes and seconds into the binding
 * each second, and when it finishes it notifies the GameTimerListener. bindData reports an
 * exposure event that lists every card.
 */
package com.evsazo.game.ui.widgets

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.api.beans.game.GameTypeConfigInfo
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameTimerListener
import com.evsazo.game.listener.view.GongRankTypeListener
import com.evsazo.game.ui.fragment.game.GameBannerTypeActivity
import com.evsazo.game.utils.UiUtils
import util.dp
import app.feed.GameRankAdapter
import app.util2.ImageLoader
import org.json.JSONObject
import app.ui.binding.GridPanelBinding
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class LayoutGameScView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseGameView(context,
    attrs), LifecycleObserver {
    /**
     * Inflated with attachToRoot true, so the panel layout becomes a child of this view.
     */
    private val binding = GridPanelBinding.inflate(LayoutInflater.from(context), this, true)
    var gameInfo:GameTypeConfigInfo.GameInfo ?= null
    var timer: CountDownTimer? = null

    private var timerListener: GameTimerListener? = null
    /**
     * Registration happens only when the context itself is a LifecycleOwner; otherwise the pause,
     * resume and destroy handlers never run, and a timer lasts until it finishes.
     */
    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    val recyclerView: RecyclerView
        get() {
            return binding.recycler
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun cleanUp() {
        val lifecycleOwner = context as? LifecycleOwner
        lifecycleOwner?.lifecycle?.removeObserver(this)
        timer?.cancel()
        timerListener = null
    }

    /**
     * Deadline remembered for resume; startCountdown sets it to null once the deadline has passed,
     * so later resumes stop retrying.
     */
    private var endTime:String?=null

    /**
     * Restarts only when no timer exists, so a countdown already started by bind is not started a
     * second time over the same views.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startTimerIfNeeded() {
        endTime?.let {
            if (timer == null) {
                startCountdown(it)
            }
        }
    }

    /**
     * Setting timer to null, not just cancelling it, is what lets startTimerIfNeeded restart it on
     * the next resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }
    override fun bindData() {
        gameInfo?.let {
            // With itemLayoutType 1, configName "Hot" and game ids 7 and 9 this gives
            // "1-Hot-7,1-Hot-9"; an empty card list gives "".
            val gameIds = it.gameCardInfos.map { game ->
                "${it.itemLayoutType}-${it.configName}-${game.gameId}"
            }.joinToString(",")
            BiTrackReporter.trackWithExtra(BITrackItem.GAME,BITrackPage.ZYX_JH, BITrackEvent.EXPOSURE, JSONObject()
                .put("game", gameIds).toString())
        }
    }
    fun bind(gameInfo:GameTypeConfigInfo.GameInfo,  gameRankTypeListener: GongRankTypeListener,timerListener: GameTimerListener){
        this.gameInfo = gameInfo
        this.timerListener = timerListener
        binding.text3.text = gameInfo.configName
        binding.text2.setOnClickListener {
            openGameBanner(WrapperGameTypeBean().apply {
                title = gameInfo.configName
                logo = gameInfo.logoUrl
                id = gameInfo.configId
                isSc = true
            })
        }
        ImageLoader.instance.loadPlain(gameInfo.logoUrl,binding.image)
        val gameRankAdapter = GameRankAdapter(gameRankTypeListener,gameInfo.configName)
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = gameRankAdapter
            (layoutManager as GridLayoutManager).spanSizeLookup = SingleSpanSizeLookup()
        }
        gameRankAdapter.setList(gameInfo.gameCardInfos)
        // Cancels the previous countdown before a rebind replaces it, then stores the new deadline
        // for later resumes.
        stopTimer()
        endTime = gameInfo.endTime
        startCountdown(gameInfo.endTime)

    }
    /**
     * Gives every position one of the three spans, so each row holds three cards.
     */
    class SingleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return 1
        }
    }
    /**
     * Remaining time is the parsed deadline minus now, read with the pattern's default locale and
     * time zone; a deadline 90 s ahead gives a 90000 ms timer that ticks every 1000 ms.
     */
    fun startCountdown(endTime:String?) {

        if (endTime == null) return
        // 解析截止时间字符串为时间戳（毫秒）
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val endTimeMillis = dateFormat.parse(endTime).time

        // 获取当前时间戳
        val currentTimeMillis = System.currentTimeMillis()

        // 计算剩余时间（毫秒）
        val millisInFuture = endTimeMillis - currentTimeMillis

        // 如果截止时间已经过去，直接返回
        if (millisInFuture <= 0) {
            // The deadline has passed, so endTime is cleared to stop resume from retrying, and the
            // listener is not called.
            timer = null
            this.endTime = null
            return
        }

        // 创建并启动 CountDownTimer
        timer = CountdownTimer(millisInFuture,this)
        timer?.start()
    }

    /**
     * Holds the enclosing view so it can reach its private binding, listener and timer.
     */
    private class CountdownTimer(millisInFuture: Long,private val view: LayoutGameScView) : CountDownTimer(millisInFuture,
        1000) {
        override fun onFinish() {
            println("促销结束")
            view.timerListener?.onTimerFinish()
            // endTime stays set here, so a later resume calls startCountdown, finds the deadline
            // passed and clears it.
            view.timer = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // For 93,784,000 ms this gives 1 day, 2 h, 3 min and 4 s, shown as "1", "02", "03" and
            // "04".
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

            // 格式化输出剩余时间
            val timeLeft = "剩余时间: $days 天 $hours 时 $minutes 分 $seconds 秒"
            println(timeLeft)

            // With days left, the day counter and its label are shown and hours get a 3dp left
            // margin; otherwise both are hidden and hours get 6dp.
            if (days > 0) {
                view.binding.apply {
                    button1.apply {
                        text = days.toString()
                        visibility = View.VISIBLE
                    }
                    text1.visibility = View.VISIBLE
                }
                // Hours are 0 to 23 after the modulo, so a single digit gets a leading zero.
                if (hours.toString().length>1){
                    view.binding.button2.text = hours.toString()
                }else{
                    view.binding.button2.text = "0$hours"
                }
                UiUtils.setLeftMargin(view.binding.button2,3.dp)
            }else{
                view.binding.apply {
                    button1.text = days.toString()
                    button1.visibility = View.GONE
                    text1.visibility = View.GONE
                }
                if (hours.toString().length>1){
                    view.binding.button2.text = hours.toString()
                }else{
                    view.binding.button2.text = "0$hours"
                }
                UiUtils.setLeftMargin(view.binding.button2,6.dp)
            }
            if (minutes.toString().length>1){
                view.binding.button3.text = minutes.toString()
            }else{
                view.binding.button3.text = "0$minutes"
            }
            if (seconds.toString().length>1){
                view.binding.button4.text = seconds.toString()
            }else{
                view.binding.button4.text = "0$seconds"
            }
        }

    }

    /**
     * The bean's isSc value is sent under the "isCx" extra.
     */
    fun openGameBanner(bean: WrapperGameTypeBean){
        context.startActivity(Intent(context,GameBannerTypeActivity::class.java)
            .putExtra("id",bean.id)
            .putExtra("name",bean.title)
            .putExtra("logo",bean.logo)
            .putExtra("isCx",bean.isSc))
    }

}

/*
 * Binds activity cards in a list: items of type 0 get a title, a date range and a rounded picture.
 * Each view holder can run its own one-second countdown on the time view. updateCountdown stores
 * the remaining milliseconds and the State, redraws the text and colours, and schedules tick on
 * the main-thread handler. tick subtracts a second and calls updateCountdown again, so the loop
 * runs until the time reaches zero. Recycling a holder removes its pending tick, so a reused view
 * stops counting for its old item.
 */
package com.evsazo.game.community.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evsazo.game.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils

class CommunityActivityAdapter :
    BaseMultiItemQuickAdapter<ContentItem, CommunityActivityAdapter.BaseVH>() {
    init {
        addItemType(0,R.layout.item_community_activity)
    }

    override fun convert(holder: BaseVH, item: ContentItem) {
        // Only type 0 is registered in init, and convert binds nothing for any other type.
        if(item.itemType == 0){
            holder.setText(cn.smssdk.gui.R.id.tv_title,item.title)
            // The start and end are each formatted as yyyy.MM.dd and joined with a hyphen.
            holder.setText(
                com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time,
                "${TimeUtils.formatTimestamp(item.startTime, "yyyy.MM.dd")}-${TimeUtils.formatTimestamp(item.endTime, "yyyy.MM.dd")}"
            )
            val ivPic = holder.getView<ImageView>(R.id.iv_pic)
            val url = item.picUrl
            // The 12dp corner radius is converted to pixels for the picture's context.
            ImageLoader.getInstance().loadWithRadius(url, ivPic, DisplayUtils.dpToPx(ivPic.context, 12f).toInt())
        }
    }

    override fun onViewRecycled(holder: BaseVH) {
        super.onViewRecycled(holder)
        holder.recycle()
    }

    class BaseVH(itemView: View) : BaseViewHolder(itemView) {

        /**
         * This view is nullable, so if the layout lacks it every text and colour update does
         * nothing, yet the timer still schedules ticks.
         */
        private val timeView: TextView? = itemView.findViewById(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time)
        private var logTag = "BaseVH===="
        private var remainingMillis: Long = 0L
        private var state: State = State.PENDING
        private val handler = Handler(Looper.getMainLooper())
        /**
         * The same Runnable instance is posted every time, so removeCallbacks can find and cancel
         * it.
         */
        private val tickRunnable = Runnable(::tick)

        private fun tick() {
            remainingMillis -= 1000
            updateCountdown(remainingMillis)
        }


        /** state says what millisLeft counts down to: PENDING the start, GOING the end; ticks keep it. */
        @SuppressLint("SetTextI18n")
        fun updateCountdown(millisLeft: Long, state: State = this.state) {
            this.state = state
            remainingMillis = millisLeft

            val textColor: Int
            val bgTint: ColorStateList

            // At zero or below the view shows the ended label on grey and stops the handler, so no
            // further tick follows.
            if (millisLeft <= 0) {
                timeView?.text = "已结束"
                textColor = Color.WHITE
                bgTint = ColorStateList.valueOf(Color.parseColor("#B3B3B3"))

                stopTimer()
            } else {
                // Only PENDING gets the starting label and orange colours. Both GOING and FINISH
                // show the in-progress label with dark text on yellow.
                val prefix = if (state == State.PENDING) " 即将开始  " else {
                    "进行中  "
                }
                // Integer division truncates, so 1500 ms shows 00:00:01.
                timeView?.text = prefix + formatDuration(millisLeft / 1000)
                if (state == State.PENDING) {
                    textColor = Color.WHITE
                    bgTint = ColorStateList.valueOf(Color.parseColor("#FF8542"))
                } else {
                    textColor = Color.parseColor("#222222")
                    bgTint = ColorStateList.valueOf(Color.parseColor("#FFF20C"))
                }

                // Each call reposts the tick, which keeps exactly one tick scheduled a second
                // ahead.
                startTimer()
            }

            timeView?.setTextColor(textColor)
            timeView?.setBackgroundTintList(bgTint)
        }

        private fun formatDuration(time: Long): String {
            // For example, 90061 s gives 1 day, 1 h, 1 min, 1 s, shown as "1天01:01:01". 3599 s has
            // no day part and shows "00:59:59".
            val day = time / (60 * 60 * 24)
            val hour = time % (60 * 60 * 24) / (60 * 60)
            val minute = time % (60 * 60 * 24) % (60 * 60) / 60
            val second = time % (60 * 60 * 24) % (60 * 60) % 60
            val times: String
            if (day > 0L) {
                var hourStr = "$hour"
                hourStr = if (hourStr.length < 2) {
                    "0$hourStr"
                } else {
                    hourStr
                }
                var minuteStr = "$minute"
                minuteStr = if (minuteStr.length < 2) {
                    "0$minuteStr"
                } else {
                    minuteStr
                }
                var secondStr = "$second"
                secondStr = if (secondStr.length < 2) {
                    "0$secondStr"
                } else {
                    secondStr
                }
                times = "$day" + "天" + hourStr + ":" + minuteStr + ":" + secondStr
            } else {
                var hourStr = "$hour"
                hourStr = if (hourStr.length < 2) {
                    "0$hourStr"
                } else {
                    hourStr
                }
                var minuteStr = "$minute"
                minuteStr = if (minuteStr.length < 2) {
                    "0$minuteStr"
                } else {
                    minuteStr
                }
                var secondStr = "$second"
                secondStr = if (secondStr.length < 2) {
                    "0$secondStr"
                } else {
                    secondStr
                }
                times = "$hourStr:$minuteStr:$secondStr"
            }
            return times
        }

        private fun startTimer() {
            // A tick still pending from an earlier call is dropped, so one tick runs each second.
            handler.removeCallbacks(tickRunnable)
            handler.postDelayed(tickRunnable, 1000)
        }

        private fun stopTimer() {
            handler.removeCallbacks(tickRunnable)
        }

        fun recycle(){
            // adapterPosition is only logged here.
            Log.d(logTag, "onRecycled: $adapterPosition")
            stopTimer()
        }
    }

    enum class State {
        FINISH,
        PENDING,
        GOING,
    }
}

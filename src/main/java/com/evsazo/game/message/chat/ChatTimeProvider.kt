package com.evsazo.game.message.chat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.message.constant.IM1C2CChat
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util2.TimeUtils

abstract class ChatTimeProvider<T> : BaseItemProvider<IM1C2CChat>() {

  // Shows the time when the items at position and position - 1 are more than five minutes apart.
  fun shouldShowTime(adapter: ChatAdapter, position: Int): Boolean {
    // The first item always shows a time.
    if (position != 0) {
      // These !! throw when either item lacks data or a messageTime.
      val currentTime = adapter.data[position].data?.messageTime!!
      val previousTime = adapter.data[position - 1].data?.messageTime!!
      // 300000 ms is five minutes; a gap of exactly five minutes still hides the time.
      if (currentTime - previousTime <= 300000L) {
        return false
      }
    }

    return true
  }

  override fun convert(holder: BaseViewHolder, bean: IM1C2CChat) {
    val show = shouldShowTime(getAdapter() as ChatAdapter, holder.absoluteAdapterPosition)
    if (show) {
      holder.setText(
          R.id.tv_time,
          TimeUtils.formatDateTime(bean.data?.messageTime ?: 0L))
    }
    // Hidden explicitly when not shown, because recycled holders keep the previous visibility.
    holder.setGone(com.evsazo.game.R.id.tv_time, !show)
  }
}

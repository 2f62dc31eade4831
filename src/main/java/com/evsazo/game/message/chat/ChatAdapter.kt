package com.evsazo.game.message.chat

import a7.f_2
import com.evsazo.game.message.constant.IM1C2CChat

class ChatAdapter : f_2<IM1C2CChat>() {

  init {
    h(UnknownMessageProvider())
    h(TextRightProvider())
    h(ImageRightProvider())
    h(ImageLeftProvider())
    h(TextLeftProvider())
  }

  /**
   * The !! throws NullPointerException when an item's data is null.
   */
  override fun p(data: List<IM1C2CChat>, position: Int): Int =
      data[position].data!!.chatType.type
}

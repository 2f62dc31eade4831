/*
 * Shows IM1C2CChat items in one list, with five registered item providers, and picks each row's
 * provider by the type of its chat.
 */
package com.evsazo.game.message.chat

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.evsazo.game.message.constant.IM1C2CChat

class ChatAdapter : BaseProviderMultiAdapter<IM1C2CChat>() {

  init {
    addItemProvider(UnknownMessageProvider())
    addItemProvider(TextRightProvider())
    addItemProvider(ImageRightProvider())
    addItemProvider(ImageLeftProvider())
    addItemProvider(TextLeftProvider())
  }

  /**
   * The item's data must be non-null, because !! throws here before any provider is chosen.
   */
  override fun getItemType(data: List<IM1C2CChat>, position: Int): Int =
      data[position].data!!.chatType.type
}

/*
 * Chat list sections; each position is its ordinal, in declaration order.
 */
package com.evsazo.game.ui.liaoliao.chat

import binder.BinderSection

enum class BinderChatSection : BinderSection {
    HISTORY,

    SYSTEM,
    REPLY,

    Foot;

    override fun position() = ordinal
}

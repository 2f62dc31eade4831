/*
 * Kinds of chat message: history or reply.
 */
package com.evsazo.game.ui.liaoliao.chat

import androidx.annotation.Keep

@Keep
enum class MessageType {
    HISTORY,REPLY;
}

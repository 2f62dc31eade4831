/*
 * Two message categories; @Keep preserves the enum and its names through shrinking.
 */
package com.evsazo.game.ui.liaoliao.chat.fragment

import androidx.annotation.Keep

@Keep
enum class MessageType {
    HISTORY,
    REPLY
}

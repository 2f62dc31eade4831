/*
 * Holds one stored chat message with its role, text and time, plus optional game, guide and
 * reference lists.
 */
package com.evsazo.game.api.beans.aiChat

import androidx.annotation.Keep
import com.evsazo.game.ext.SseData

@Keep
data class HistoryMessage(
    val content: String,
    val createTime: String,
    val gameGuidIds: List<String>?,
    val gameIds: List<String>?,
    val id: Long,
    val role: String,
    val references: List<SseData.Reference>?
)

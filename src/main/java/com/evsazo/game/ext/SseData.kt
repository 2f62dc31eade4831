/*
 * Models one server-sent event payload; every top-level field is nullable, so readers must
 * null-check each one before use.
 */
package com.evsazo.game.ext

import androidx.annotation.Keep

@Keep
data class SseData(
    val data: String?,
    val event: String?,
    val gameIds: List<String>?,
    val gameGuidIds: List<String>?,
    val userMessageId: Long?,
    val agentMessageId: Long?,
    val references: List<Reference>?
) {

    /**
     * Unlike the outer fields, every Reference field is non-null.
     */
    @Keep
    data class Reference(
        val docUrl: String,
        val id: Int,
        val retrievedAt: String,
        val title: String,
        val type: String
    )
}

/*
 * Holds one topic from a board listing. Its counts, ids and send time are all typed as non-null
 * strings rather than numbers, so any arithmetic needs parsing first.
 */
package com.evsazo.game.api.beans.bbs

data class BBSSubTypeListData(
    val arcurl: String,
    val commentCount: String,
    val readCount: String,
    val tid: String,
    val topicContent: String,
    val topicIcon: String,
    val topicId: String,
    val topicLabel: String,
    val topicSendTime: String,
    val topicSendUid: String,
    val topicSendUserIcon: String,
    val topicSendUserName: String,
    val topicTitle: String,
    val webviewurl: String
)

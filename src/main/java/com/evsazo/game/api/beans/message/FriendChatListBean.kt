/*
 * Models a friend chat list as a list of chat entries, each of which may carry a shared-item
 * record, with a comparator that orders entries by their integer time field.
 */
package com.evsazo.game.api.beans.message

import java.util.Comparator

data class FriendChatListBean(
    val list: List<FriendChatBean>
) {
    data class Share(
        val aid: Int,
        val arcurl: String,
        val litpic: String,
        val platname:String,
        val pubdate_at:Int,
        val showtype: Int,
        val title: String,
        val score: String,
        val total_ct: Int,
        val type: String,
        val system: String,
        val language: String,
        val webviewurl: String,
        val en_title: String,
        val property: String,
        val platico: String,
        val price: String,
        val disrate: String
    )

    class FriendChatBean(
        var avatarstr: String?,
        var id: Int,
        var is_read: Int,
        var msg: String,
        var nickname: String,
        var pic: String,
        var share: Share?,
        var share_type: Int,
        var time: Int,
        var type: Int,
        var uid: Int,
        var showTimeFlag: Boolean
    ) {
        /**
         * Builds a placeholder entry with empty strings, zero numbers, no share and showTimeFlag
         * false.
         */
        constructor() : this(
            "",
            0,
            0,
            "",
            "",
            "",
            null,
            0,
            0,
            0,
            0,
            false
        )
    }

    class FriendChatBeanComparator : Comparator<FriendChatBean?> {
        override fun compare(o1: FriendChatBean?, o2: FriendChatBean?): Int {
            return if (o1 != null && o2 != null) {
                // Orders by ascending time: for times 100 and 40 this returns 60, so the first
                // entry sorts after the second.
                o1.time - o2.time
            } else {
                // A null on either side compares as equal to the other entry.
                0
            }
        }

    }
}

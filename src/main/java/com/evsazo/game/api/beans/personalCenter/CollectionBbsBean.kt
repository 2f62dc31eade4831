/*
 * Models a response holding a list of entries, each with ids, title, counters, URLs and an
 * optional nested user.
 */
package com.evsazo.game.api.beans.personalCenter

import com.evsazo.game.api.beans.BaseBean
import com.google.gson.annotations.SerializedName

data class CollectionBbsBean(
    @SerializedName("data")
    val `data`: Data
) : BaseBean() {
    data class Data(
        @SerializedName("list")
        val list: List<Bbs>
    ) {
        /**
         * user is the only nullable field, so callers must handle entries without a user.
         */
        data class Bbs(
            val arcurl: String,
            val favid: Int,
            val fid: Int,
            val moved: Int,
            val pubdate_at: Int,
            val replies: Int,
            val tid: Int,
            val title: String,
            val type: String,
            val user: User?,
            val views: Int,
            val webviewnewurl: String,
            val webviewurl: String
        )

        data class User(
            val avatarstr: String,
            val nickname: String,
            val uid: Int
        )
    }
}

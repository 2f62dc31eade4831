package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.BaseBean

/**
 * Unlike GameTypeBean and GongLveHomeBean, no property here carries a SerializedName annotation, so check
 * usages before renaming one.
 */
data class GongLveCollectionBean(
    val data:Data
):BaseBean(){
    data class Data(
        val gllist:List<GlList>,
        val filelist: List<FileList>
    )

    data class FileList(
        val total: Int,
        val name: String,
        val id: Int
    )

    data class GlList(
        val sid: Int,
        val desc: String,
        val litpic: String,
        val title: String,
        val arcurl: String,
        val aid: Int,
        val showType: Int,
        val webviewurl: String
    )
}

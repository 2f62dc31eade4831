/*
 * Wraps the launch-page forum response: a list of BbsListBean items with its total and page count.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.bbs.BbsListBean
import com.google.gson.annotations.SerializedName

/**
 * app启动页论坛数据结构体
 */
data class SplashBbsAndTopicBean(val data: Data) : BaseBean() {

    /**
     * Gson reads totalPage from "total_page" or, failing that, "totalpage"; serializing writes
     * "total_page".
     */
    data class Data(
        @field:SerializedName("list") val list: List<BbsListBean>,
        @field:SerializedName("total") val total: Int,
        @field:SerializedName(alternate = ["totalpage"], value = "total_page") val totalPage: Int
    )
}

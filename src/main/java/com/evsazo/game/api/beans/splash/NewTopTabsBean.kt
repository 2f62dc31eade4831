package com.evsazo.game.api.beans.splash

import c8.b_2
import com.evsazo.game.api.beans.BaseBean

data class NewTopTabsBean(
    @b_2("data") val data: Data
) : BaseBean() {
    data class Data(
        @b_2("list") val list: List<TopTab>
    ) {
        data class TopTab(
            @b_2("type") val type: Int,
            @b_2("aid") val aid: Int,
            @b_2("arcurl") val arcurl: String,
            @b_2("litpic") val litpic: String,
            @b_2("showtype") val showtype: Int,
            @b_2("title") val title: String,
            @b_2("status") var status: Int
        )
    }
}

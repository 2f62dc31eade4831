package com.evsazo.game.api.beans.splash

//开屏广告tab数据
data class tabs(
    var aid: Int,//视频aid
    var showtype: String,//广告类型
    var arcurl: String//广告链接
)

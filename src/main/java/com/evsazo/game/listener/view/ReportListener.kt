package com.evsazo.game.listener.view

interface ReportListener {
    /**
     * 点击举报条目回调
     * @param position 点击项所在位置
     * @param item 点击的举报对象
     */
    fun onClick(position: Int,item :String)
}

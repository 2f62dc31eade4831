/*
 * Order list tabs, each pairing a numeric code with a label.
 */
package com.evsazo.game.ui.shop

enum class OrderPacketType(val type: Int?, val desc: String) {

    ALL(1, "全部"),
    VACANT(3, "未交换"),
    EXCHANGE(4, "交换中"),
    DONE(2, "已完成");

    companion object
}

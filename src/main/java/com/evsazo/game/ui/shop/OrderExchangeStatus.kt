/*
 * Maps a nullable integer exchange status code, 1 to 4, to a status carrying a display
 * description.
 */
package com.evsazo.game.ui.shop

enum class OrderExchangeStatus(val type: Int?, val desc: String) {
    INVALID(1, "不可交换订单"),
    VACANT(2, "可交换订单"),
    EXCHANGE(3, "交换中"),
    DONE(4, "已完成");

    companion object {
        /**
         * Null or any code outside 1 to 4 falls back to INVALID, so lookup never fails.
         */
        fun fromType(type: Int?): OrderExchangeStatus {
            when (type) {
                1 -> return INVALID
                2 -> return VACANT
                3 -> return EXCHANGE
                4 -> return DONE
                else -> return INVALID
            }
        }
    }
}

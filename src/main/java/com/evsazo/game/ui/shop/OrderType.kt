/*
 * Order statuses with numeric codes and labels. bindDetail compares against PAYING's code.
 */
package com.evsazo.game.ui.shop

enum class OrderType(val type: Int?, val desc: String) {

    ALL(-1, "全部"),
    PAYING(1, "待支付"),
    DONE(2, "已完成"),
    SENDING(3, "待发货"),
    REFUND(4, "已退款");

    companion object {
        /**
         * Null and unknown codes both map to ALL; for example, 7 gives ALL.
         */
        fun fromType(type: Int?): OrderType {
            return when (type) {
                -1 -> ALL
                1 -> PAYING
                2 -> DONE
                3 -> SENDING
                4 -> REFUND
                else -> ALL
            }
        }
    }
}

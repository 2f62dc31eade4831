/*
 * Lists four exchange actions, each with a numeric type and a desc equal to its own name. convert
 * turns such a desc string back into its constant.
 */
package com.netease.yunxin.kit.chatkit.ui.normal

enum class ExchangeAction(val type: Int?, val desc: String) {
    EXCHANGE_CREATE(1, "EXCHANGE_CREATE"),
    EXCHANGE_GAME_SELECTED(2, "EXCHANGE_GAME_SELECTED"),
    EXCHANGE_CONFIRMED(3, "EXCHANGE_CONFIRMED"),
    EXCHANGE_CANCEL(4, "EXCHANGE_CANCEL");

    companion object {
        /**
         * Matching is exact and case-sensitive. Null or any other string, for example
         * "exchange_cancel", falls back to EXCHANGE_CREATE.
         */
        fun convert(act: String?): ExchangeAction {
            return when (act) {
                "EXCHANGE_CREATE" -> EXCHANGE_CREATE
                "EXCHANGE_GAME_SELECTED" -> EXCHANGE_GAME_SELECTED
                "EXCHANGE_CONFIRMED" -> EXCHANGE_CONFIRMED
                "EXCHANGE_CANCEL" -> EXCHANGE_CANCEL
                else -> EXCHANGE_CREATE
            }
        }
    }
}

/*
 * Lists exchange states with integer codes from -3 to 1. convert maps a code back to its state.
 */
package com.netease.yunxin.kit.chatkit.ui.normal

enum class ExchangeState(val type: Int, val desc: String) {
    DEFAULT(-3, "default"),
    CANCEL(-2, "cancel"),
    TIMEOUT(-1, "timeout"),
    EXCHANGEING(0, "EXCHANGEING"),
    DONE(1, "done");

    companion object {
        /**
         * Null, -3 and any code outside -2..1 all yield DEFAULT, so DEFAULT is reached without its
         * own branch.
         */
        fun convert(type: Int?): ExchangeState {
            return when (type) {
                -1 -> TIMEOUT
                -2 -> CANCEL
                0 -> EXCHANGEING
                1 -> DONE
                else -> DEFAULT
            }
        }
    }
}

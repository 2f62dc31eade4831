/*
 * RxJava success consumer that discards each Boolean value it receives.
 */
package com.evsazo.game.ui.activity

import io.reactivex.rxjava3.functions.Consumer

/**
 * 忽略返回值
 */
object NoOpBooleanConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // DO NOTHING
    }
}

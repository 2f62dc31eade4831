/*
 * RxJava error consumer that swallows every Throwable without logging or rethrowing.
 */
package com.evsazo.game.ui.activity

import io.reactivex.rxjava3.functions.Consumer

/**
 * 忽略异常
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // DO NOTHING
    }
}

/*
 * Prints the stack trace of a failed like request and changes nothing else.
 */
package com.evsazo.game.community.ui

import io.reactivex.functions.Consumer

/**
 * 点赞报错
 */
object ArticleLikeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

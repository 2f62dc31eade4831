/*
 * Prints the stack trace of a failed reply like request, nothing more.
 */
package com.evsazo.game.community.ui

import io.reactivex.functions.Consumer

/**
 * 回复点赞报错
 */
object ReplyLikeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}

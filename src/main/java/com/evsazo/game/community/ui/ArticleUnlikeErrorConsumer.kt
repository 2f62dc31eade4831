/*
 * Prints the stack trace of a failed unlike request and changes nothing else.
 */
package com.evsazo.game.community.ui

import io.reactivex.functions.Consumer

/**
 * 取消点赞报错
 */
object ArticleUnlikeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/*
 * Shows the failed unlike request's exception message as a default toast.
 */
package com.evsazo.game.ui.fragment

import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

object UnlikeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtils2.showDefaultToast(t.message)
    }
}

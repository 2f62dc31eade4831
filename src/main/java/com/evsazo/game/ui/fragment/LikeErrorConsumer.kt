package com.evsazo.game.ui.fragment

import functions.Consumer
import toast.ToastUtils

object LikeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The throwable message may be null; it is passed to the toast unchanged.
        ToastUtils.showToast(t.message)
    }
}

/*
 * Rx consumer for a like-cancel request. Success clears the video's like state to 0, while failure
 * keeps it at 1 and toasts the message; a null controller view skips the update.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.busibase.view.ext.toast
import io.reactivex.rxjava3.functions.Consumer

/**
 * 根据取消请求的结果更新点赞状态
 */
class ControllerQHideConsumer<T : Any>(
        private val fragment: VideoDetailsFragment,
        private val videoId: Long
) : Consumer<T> {
    override fun accept(t: T) {
        handleResult(t as BaseBean)
    }

    private fun handleResult(it: BaseBean) {
        if (it.isSuccess()) {
            fragment.controllerViewOrNull?.onLikeChanged(videoId, 0, true)
        } else {
            fragment.controllerViewOrNull?.onLikeChanged(videoId, 1, false)
            it.msg.toast()
        }
    }
}

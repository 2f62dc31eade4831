/*
 * Rx consumer for a like request that sets the video's like state on the controller view, if
 * present, from the BaseBean result.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.busibase.view.ext.toast
import io.reactivex.rxjava3.functions.Consumer

/**
 * 根据请求结果更新点赞状态
 */
class ControllerQShowConsumer<T : Any>(
        private val fragment: VideoDetailsFragment,
        private val videoId: Long
) : Consumer<T> {
    override fun accept(t: T) {
        handleResult(t as BaseBean)
    }

    private fun handleResult(it: BaseBean) {
        if (it.isSuccess()) {
            // Success marks it 1, and failure reverts to 0 and toasts the server message.
            fragment.controllerViewOrNull?.onLikeChanged(videoId, 1, true)
        } else {
            fragment.controllerViewOrNull?.onLikeChanged(videoId, 0, false)
            it.msg.toast()
        }
    }
}

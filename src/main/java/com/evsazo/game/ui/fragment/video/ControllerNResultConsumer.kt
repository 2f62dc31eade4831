/*
 * Rx consumer that reads a request result as a BaseBean and sets one video's collect state on the
 * controller view, skipping the update when that view is null.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.busibase.view.ext.toast
import io.reactivex.rxjava3.functions.Consumer

/**
 * 根据请求结果更新收藏状态
 */
class ControllerNResultConsumer<T : Any>(
        private val fragment: VideoDetailsFragment,
        private val videoId: Long
) : Consumer<T> {
    override fun accept(t: T) {
        handleResult(t as BaseBean)
    }

    private fun handleResult(it: BaseBean) {
        // Failure resets the state to 0 and toasts the message.
        if (it.isSuccess()) {
            fragment.controllerViewOrNull?.onCollectChanged(videoId, 1, true)
        } else {
            fragment.controllerViewOrNull?.onCollectChanged(videoId, 0, false)
            it.msg.toast()
        }
    }
}

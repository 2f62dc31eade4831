/*
 * Reads a request result as a BaseBean and sets one video's collect state on the controller found
 * through VideoDetailsFragment.controllerOf, doing nothing there when it returns null.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.busibase.view.ext.toast
import ng.f_2

/**
 * 根据请求结果更新收藏状态
 */
class ControllerNSuccessConsumer<T>(
        private val fragment: VideoDetailsFragment,
        private val videoId: Long
) : f_2<T> {
    override fun accept(t: T) {
        // Any input that is not a BaseBean makes this cast throw.
        handleResult(t as BaseBean)
    }

    private fun handleResult(it: BaseBean) {
        if (it.isSuccess()) {
            VideoDetailsFragment.controllerOf(fragment)?.onCollectChanged(videoId, 1, true)
        } else {
            VideoDetailsFragment.controllerOf(fragment)?.onCollectChanged(videoId, 0, false)
            it.msg.toast()
        }
    }
}

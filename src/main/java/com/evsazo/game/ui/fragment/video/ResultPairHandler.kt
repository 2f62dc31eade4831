/*
 * Applies a follow request's Result to one list position. Success marks it followed and failure
 * marks it unfollowed, first on the controller view and then on the fragment.
 */
package com.evsazo.game.ui.fragment.video

import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2

/**
 * 处理关注请求的结果
 */
class ResultPairHandler(
        private val view: VideoDetailsControllerView,
        private val position: Int,
        private val fragment: VideoDetailsFragment
) : (Result<Any?>) -> Unit {
    override fun invoke(t: Result<Any?>) {
        handleResult(t)
    }

    private fun handleResult(it: Result<Any?>) {
        it.onSuccess { view.onFollowChanged(position to true) }
        it.onFailure { view.onFollowChanged(position to false) }
        it.onSuccess { fragment.updateFollowState(position to true) }
        it.onFailure { fragment.updateFollowState(position to false) }
        // Failure also toasts the Throwable, which is the lambda's it here.
        it.onFailure {
            ToastUtils2.showDefaultToast(AppUtils.format(it))
        }
    }
}

/*
 * Applies an unlike request's result to one feed bean. Success or code 40101 clears the like flag
 * and subtracts one from the count; otherwise the message is toasted and that row is redrawn.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

class UnlikeConsumer<T : Any>(
	private val bean: HomeRecommendBean,
	private val fragment: HomeFindFragment,
	private val position: Int
) : Consumer<T> {
	fun handleResult(it: BaseBean) {
		// Accepts the API result and performs the unlike UI update.
		if (it.isSuccess || it.code == 40101) {
			// 取消点赞
			bean.likeFlag = 0
			bean.likeNum--
		} else {
			// 其它失败只提示并刷新该条目
			ToastUtils2.showDefaultToast(it.msg)
			fragment.adapter.notifyItemChanged(position)
		}
	}

	override fun accept(t: T) {
		// As in LikeConsumer, each value must be a BaseBean.
		handleResult(t as BaseBean)
	}
}

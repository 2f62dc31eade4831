/*
 * Applies a like request's result to one feed bean. Success or code 40101 marks the bean liked,
 * adds one to its count and redraws the whole list; otherwise the message is toasted and only that
 * row is redrawn.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

class LikeConsumer<T : Any>(
	private val bean: HomeRecommendBean,
	private val fragment: HomeFindFragment,
	private val position: Int
) : Consumer<T> {
	fun handleResult(it: BaseBean) {
		// Handles the like request result; code 40101 is handled like a success.
		if (it.isSuccess || it.code == 40101) {
			// 点赞
			bean.likeFlag = 1
			bean.likeNum++
			fragment.adapter.notifyDataSetChanged()
		} else {
			// 其它失败只提示并刷新该条目
			ToastUtils2.showDefaultToast(it.msg)
			fragment.adapter.notifyItemChanged(position)
		}
	}

	override fun accept(t: T) {
		// Throws ClassCastException unless each emitted value is a BaseBean.
		handleResult(t as BaseBean)
	}
}

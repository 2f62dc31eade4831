/*
 * Handles the reply to an add-to-favourites request for one recommended item: on success or code
 * 40101 it marks the bean in place, otherwise it reports the failure.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

class CollectAddCallback<T : BaseBean>(private val bean: HomeRecommendBean, private val fragment: HomeFindFragment, private val position: Int) : Consumer<T> {

    override fun accept(it: T) {
        if (it.isSuccess || it.code == 40101) { // 成功或返回码 40101 时标记为已收藏
            bean.collectFlag = 1
            bean.collectNum = bean.collectNum + 1
        } else {
            ToastUtils2.showDefaultToast(it.msg)
            // Rebinding the row from the unchanged bean undoes any collected state the view showed
            // before the reply.
            fragment.adapter.notifyItemChanged(position)
        }
    }
}

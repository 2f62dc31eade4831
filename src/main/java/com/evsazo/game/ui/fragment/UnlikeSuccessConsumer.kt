/*
 * Applies an unliked result to the bean in place, setting likeFlag to 0 and lowering likeNum by
 * one; code 40101 counts as success too, and other failures toast msg.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

class UnlikeSuccessConsumer<T : Any>(private val bean: HomeRecommendBean) : Consumer<T> {
    override fun accept(t: T) {
        t as BaseBean
        if (t.isSuccess || t.code == 40101) {
            bean.likeFlag = 0
            bean.likeNum -= 1
        } else {
            ToastUtils2.showDefaultToast(t.msg)
        }
    }
}

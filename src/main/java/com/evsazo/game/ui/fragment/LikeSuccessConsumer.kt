/*
 * Applies a liked result to the bean in place, setting likeFlag to 1 and raising likeNum by one;
 * code 40101 counts as success too, and other failures toast msg.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import io.reactivex.rxjava3.functions.Consumer
import app.util2.ToastUtils2

class LikeSuccessConsumer<T : Any>(private val bean: HomeRecommendBean) : Consumer<T> {
    override fun accept(t: T) {
        t as BaseBean
        if (t.isSuccess || t.code == 40101) {
            bean.likeFlag = 1
            bean.likeNum += 1
        } else {
            ToastUtils2.showDefaultToast(t.msg)
        }
    }
}

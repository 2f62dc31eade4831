/*
 * Applies a reply like response: success marks the reply content liked and adds one to its count,
 * while failure shows the server message as a toast.
 */
package com.evsazo.game.community.ui

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.community.CommunityReplyListBean
import io.reactivex.functions.Consumer
import app.util2.ToastUtils2

/**
 * 回复点赞
 */
class ReplyLikeConsumer<T : BaseBean>(private val content: CommunityReplyListBean.Content) :
    Consumer<T> {
    override fun accept(t: T) {
        if (t.isSuccess) {
            content.likeFlag = 1
            content.likeNum += 1
        } else {
            ToastUtils2.showDefaultToast(t.msg)
        }
    }
}

/*
 * Applies an article like response to the bottom bar: success marks the bean liked, adds one to
 * its count and redraws the fragment's count label.
 */
package com.evsazo.game.community.ui

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.toast
import io.reactivex.functions.Consumer

// 点赞
class ArticleLikeConsumer<T : BaseBean>(
    // 底部数据bean
    private val bean: CommunityArticleBottomBean,
    // 动态详情fragment
    private val fragment: BaseCommunityDetailsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        if (t.isSuccess) {
            bean.likeFlag = 1
            bean.likeNum += 1
            fragment.bind.tvZan.formatLikeCount(bean.likeNum)
        } else {
            // On failure the bean stays unchanged, and a null message shows no toast.
            t.msg?.toast()
        }
    }
}

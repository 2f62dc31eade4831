/*
 * Applies an article unlike response: success clears the liked flag, subtracts one from the count
 * and redraws the fragment's count label.
 */
package com.evsazo.game.community.ui

import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.community.CommunityArticleBottomBean
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.toast
import io.reactivex.functions.Consumer

/**
 * 取消点赞
 */
class ArticleUnlikeConsumer<T : BaseBean>(
    // 底部数据bean
    private val bean: CommunityArticleBottomBean,
    // 动态详情fragment
    private val fragment: BaseCommunityDetailsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        if (t.isSuccess) {
            bean.likeFlag = 0
            bean.likeNum -= 1
            fragment.bind.tvZan.formatLikeCount(bean.likeNum)
        } else {
            // On failure the bean stays unchanged, and a null message shows no toast.
            t.msg?.toast()
        }
    }
}

package com.evsazo.game.api.beans.bbs

/**
 * 推荐的帖子
 */
data class RecommendBbsBean(
    val list: List<BbsBean>
)

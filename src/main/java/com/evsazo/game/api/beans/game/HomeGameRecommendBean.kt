/*
 * One page of recommendations; unlike the hot-games page bean, its content list is non-null.
 */
package com.evsazo.game.api.beans.game

import com.evsazo.game.api.beans.community.CommunityCommunityTopActivityBean

data class HomeGameRecommendBean(
        val content: List<CommunityCommunityTopActivityBean>,
        val number: Int,
        val size: Int,
        val totalElements: Int,
        val totalPages: Int
)

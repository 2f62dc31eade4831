/*
 * Response bean for daily sign-in results, nested under data like the follow bean.
 */
package com.evsazo.game.api.beans.splash

import com.evsazo.game.api.beans.BaseBean

data class AppLotteryBean(
    val `data`: Data
) : BaseBean() {
    /**
     * Pairs today's sign-in reward with tomorrow's amount and streak-prize flag.
     */
    data class Data(
        val activityUrl: String,
        val productCoverList: List<String>,
        val rewardAmount: Int,
        val signDate: String,
        val todayFirstSign: Boolean,
        val tomorrowRewardAmount: Int,
        val tomorrowStreakPrize: Boolean
    )
}

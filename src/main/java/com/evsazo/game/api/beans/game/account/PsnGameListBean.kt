/*
 * Immutable data classes describing a list of PlayStation game entries. Each entry nests defined
 * and earned trophy counts per tier, plus progress, title name, icon URL and platform.
 */
package com.evsazo.game.api.beans.game.account

data class PsnGameListBean(
    val list: List<PsnGameBean>
) {
    data class PsnGameBean(
        val definedTrophies: DefinedTrophies,
        val earnedTrophies: EarnedTrophies,
        val lastUpdatedDateTime: LastUpdatedDateTime,
        val progress: Int,
        val trophyTitleIconUrl: String,
        val trophyTitleName: String,
        val trophyTitlePlatform: String
    )

    /**
     * DefinedTrophies and EarnedTrophies have the same fields but are distinct types, so the
     * compiler rejects passing one where the other is expected.
     */
    data class DefinedTrophies(
        val bronze: Int,
        val gold: Int,
        val num: Int,
        val platinum: Int,
        val silver: Int
    )

    data class EarnedTrophies(
        val bronze: Int,
        val gold: Int,
        val num: Int,
        val platinum: Int,
        val silver: Int
    )

    data class LastUpdatedDateTime(
        val platinum: Int
    )
}

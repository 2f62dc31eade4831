/*
 * Joins one game-search result and one community-search result into a Pair, game first, so
 * SearchAllFragment can destructure both in a single subscriber; each bean passes through
 * unchanged, error beans included.
 */
package com.evsazo.game.ui.fragment

import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.SearchCommunityNewsBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import io.reactivex.rxjava3.functions.BiFunction

object PairCombiner : BiFunction<NewBaseBean<List<WrapperGameTypeBean>>, NewBaseBean<SearchCommunityNewsBean>, Pair<NewBaseBean<List<WrapperGameTypeBean>>, NewBaseBean<SearchCommunityNewsBean>>> {
    override fun apply(
        gameBean: NewBaseBean<List<WrapperGameTypeBean>>,
        newsBean: NewBaseBean<SearchCommunityNewsBean>
    ): Pair<NewBaseBean<List<WrapperGameTypeBean>>, NewBaseBean<SearchCommunityNewsBean>> {
        return Pair(gameBean, newsBean)

    }

}

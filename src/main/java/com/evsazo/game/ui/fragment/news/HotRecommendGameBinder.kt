/*
 * Adapts one hot-game recommendation for a RecyclerView list. It inflates the hot_games layout,
 * and on each bind it hands the stored bean to the layout's hotGamesView with the SY_ZX page for
 * both tracking systems. The view holder keeps no state, so the binding is rebuilt from itemView
 * on every bind.
 */
package com.evsazo.game.ui.fragment.news

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HotGamesBinding
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class HotRecommendGameBinder(
    private val bean: HotRecommendGameBean
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.Game) {
    override fun getLayoutId(): Int = R.layout.hot_games

    override fun createViewHolder(view: View): RecyclerView.ViewHolder =
        HotRecommendGameViewHolder(
            view
        )

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val viewBinding = HotGamesBinding.bind(viewHolder.itemView)
        viewBinding.hotGamesView.setData(bean, TrackPage.SY_ZX, BITrackPage.SY_ZX)
    }

    class HotRecommendGameViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

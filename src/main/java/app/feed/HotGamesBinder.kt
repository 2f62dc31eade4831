/*
 * Binds a hot recommended-games row by handing hotGame to a HotGamesView; that view does all of
 * the row's layout and interaction.
 */
package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HotRecommendGameBean
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.track.TrackPage
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.HotGamesView
import binder.BaseBinder

class HotGamesBinder(
    var hotGame: HotRecommendGameBean
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HOT_GOODS) {
    override fun getLayoutId(): Int = R.layout.item_hot_game

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = HotGamesViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            // Both tracking arguments use the SY_FX page, so this row reports under that page in
            // both tracking schemes.
            findViewById<HotGamesView>(R.id.hot_game_view).setData(hotGame,TrackPage.SY_FX,BITrackPage.SY_FX)
        }
    }

    class HotGamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}

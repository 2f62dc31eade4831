/*
 * Shows a Steam user's owned games, one row per Game with its name and total play time in whole
 * hours.
 */
package items

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.account.Game

/** The games a Steam user owns on UserSteamInfoActivity: name and hours played. */
class SteamAdapter(context: Context, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    BaseQuickAdapter<Game, BaseViewHolder>(R.layout.item_steam_game) {
    override fun convert(holder: BaseViewHolder, item: Game) {
        holder.setText(R.id.item_game_name, item.name)
        // The hours figure is playtime_forever divided by 60; with an integer field the remainder
        // is dropped, so 150 shows 2 and anything under 60 shows 0.
        holder.setText(R.id.tv_item_game_playtime, "总时长 ${item.playtime_forever / 60} 小时")
    }
}

package callbacks

import com.evsazo.game.api.beans.game.account.Game
import com.evsazo.game.ui.activity.UserSteamInfoActivity

/** Lists the Steam user's games, with their count, and ends a pull-to-refresh. */
class GameListHandler(private val activity: UserSteamInfoActivity) : (List<Game>?) -> Unit {
    override fun invoke(value: List<Game>?) {
        activity.bind.refreshLayout.finishRefresh()
        activity.bind.gameCount.text = "游戏 ${value?.size ?: 0}"
        activity.steamAdapter.setList(value)
    }
}

/*
 * Sets the recent-game line of UserSteamInfoActivity from the first game in a Steam game detail
 * response.
 */
package callbacks

import com.evsazo.game.api.beans.game.account.SteamGameDetail
import com.evsazo.game.ui.activity.UserSteamInfoActivity

/** Shows the game the Steam user played last. */
class GameDetailHandler(private val activity: UserSteamInfoActivity) : (SteamGameDetail) -> Unit {
    override fun invoke(value: SteamGameDetail) {
        // A missing response or games list, or an empty list, leaves the text null.
        activity.bind.recent.text = value.response?.games?.firstOrNull()?.let { "最近在玩：${it.name}" }
    }
}

/*
 * Fills the avatar and name of UserSteamInfoActivity from a Steam player summary.
 */
package callbacks

import app.util2.ImageLoader
import com.evsazo.game.api.beans.game.account.SteamData
import com.evsazo.game.ui.activity.UserSteamInfoActivity

/** Shows the Steam user's avatar and name. */
class PlayerSummaryHandler(private val activity: UserSteamInfoActivity) : (SteamData) -> Unit {
    override fun invoke(value: SteamData) {
        // The full-size avatar is used when present; otherwise the smaller avatar URL is loaded.
        ImageLoader.getInstance().loadCircle(value.avatarfull ?: value.avatar, activity.bind.avatar)
        activity.bind.name.text = value.personaname
    }
}

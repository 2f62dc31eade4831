/*
 * Writes the Steam level into the level view, after a Lv. prefix.
 */
package callbacks

import com.evsazo.game.ui.activity.UserSteamInfoActivity

/** Shows the Steam user's level. */
class PlayerLevelHandler(private val activity: UserSteamInfoActivity) : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is shown as given: "12" becomes Lv.12.
        activity.bind.level.text = "Lv.$value"
    }
}

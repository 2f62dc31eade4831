package callbacks

import com.evsazo.game.ui.activity.UserSteamInfoActivity
import com.google.gson.JsonObject

/** Names the listed games as the Steam store's app details (keyed by appid) call them. */
class StoreInfoHandler(private val activity: UserSteamInfoActivity) : (JsonObject) -> Unit {
    override fun invoke(value: JsonObject) {
        activity.steamAdapter.data.forEach { game ->
            value.getAsJsonObject(game.appid.toString())?.getAsJsonObject("data")?.get("name")?.let { game.name = it.asString }
        }
        activity.steamAdapter.notifyDataSetChanged()
    }
}

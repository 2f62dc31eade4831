package listener

import android.view.View
import com.evsazo.game.ui.activity.SteamFriendActivity

/** The back icon of the old Steam friends screen: closes it. */
class BackClickHandler(private val host: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            is SteamFriendActivity -> host.finish()
        }
    }
}

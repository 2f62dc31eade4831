package bc

import android.view.View
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.GameCommentPushActivity
import com.evsazo.game.ui.activity.UserSteamInfoActivity
import com.evsazo.game.ui.activity.WebActivity

/** Click handler of the screens that name it; on the Steam user page it opens the Steam profile, on the game comment page it closes. */
class CancelClickListener(private val host: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            is UserSteamInfoActivity -> host.viewModel.playerSummary.value?.profileurl?.let {
                host.startActivityEx(WebActivity::class.java, "url" to it, "title" to "Steam")
            }
            is GameCommentPushActivity -> host.finish()
        }
    }
}

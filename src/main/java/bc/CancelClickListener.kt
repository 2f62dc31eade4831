package bc

import android.content.Intent
import android.view.View
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.GameCommentPushActivity
import com.evsazo.game.ui.activity.ShopCancelOrderTypeActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.UserSteamInfoActivity
import com.evsazo.game.ui.activity.WebActivity

/**
 * The cancel button of its host screen; on the Steam user page it opens the Steam profile,
 * on the game comment page it closes.
 */
class CancelClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            // Cancelling asks for a reason first.
            is ShopConfirmOrderActivity ->
                host.startActivity(Intent(host, ShopCancelOrderTypeActivity::class.java).putExtra("orderSn", host.orderSn))
            is UserSteamInfoActivity -> host.viewModel.playerSummary.value?.profileurl?.let {
                host.startActivityEx(WebActivity::class.java, "url" to it, "title" to "Steam")
            }
            is GameCommentPushActivity -> host.finish()
        }
    }
}

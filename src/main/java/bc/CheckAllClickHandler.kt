package bc

import android.content.Intent
import android.view.View
import com.evsazo.game.ui.activity.GameDetailActivity
import com.evsazo.game.ui.activity.ShopAllTypeActivity
import com.evsazo.game.ui.activity.ShopGameDetailActivity

/** A button of its host screen. */
class CheckAllClickHandler(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            // The cart button opens the shop's orders.
            is ShopGameDetailActivity -> host.startActivity(Intent(host, ShopAllTypeActivity::class.java))
            // The back icon of the old game detail.
            is GameDetailActivity -> host.finish()
        }
    }
}

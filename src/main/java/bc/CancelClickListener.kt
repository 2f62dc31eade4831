package bc

import android.content.Intent
import android.view.View
import com.evsazo.game.ui.activity.ShopCancelOrderTypeActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity

/** The cancel button of its host screen. */
class CancelClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            // Cancelling asks for a reason first.
            is ShopConfirmOrderActivity ->
                host.startActivity(Intent(host, ShopCancelOrderTypeActivity::class.java).putExtra("orderSn", host.orderSn))
        }
    }
}

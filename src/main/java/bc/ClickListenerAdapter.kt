package bc

import android.view.View
import com.evsazo.game.ui.activity.ShopGameDetailActivity

/** A button of its host screen. */
class ClickListenerAdapter(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is ShopGameDetailActivity -> host.finish()
        }
    }
}

package bc

import android.view.View
import com.evsazo.game.ui.activity.ShopSearchActivity

/** The back button of its host screen. */
class BackClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is ShopSearchActivity -> host.finish()
        }
    }
}

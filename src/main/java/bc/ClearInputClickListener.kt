package bc

import android.view.View
import com.evsazo.game.ui.activity.ShopSearchActivity

/** Empties the input of its host screen. */
class ClearInputClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is ShopSearchActivity -> host.binding.searchInfo.setText("")
        }
    }
}

package bc

import android.view.View
import com.evsazo.game.ui.activity.GeneralSettingActivity
import com.evsazo.game.ui.activity.ShopSearchActivity

/** A screen's click handler, chosen by the host it is made for (index as the host passes it). */
class ClearInputClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is GeneralSettingActivity -> host.finish()
            // Empties the search input.
            is ShopSearchActivity -> host.binding.searchInfo.setText("")
        }
    }
}

package bc

import android.view.View
import com.evsazo.game.ui.activity.DynamicPrivacyActivity

/** A screen's back handler, chosen by the host it is made for (index as the host passes it). */
class BackClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is DynamicPrivacyActivity -> host.finish()
        }
    }
}

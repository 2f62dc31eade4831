package bc

import android.view.View
import com.evsazo.game.ui.activity.GameCommentPushActivity

/** A screen's close handler, chosen by the host it is made for (index as the host passes it). */
class CloseClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is GameCommentPushActivity -> host.finish()
        }
    }
}

package bc

import android.view.View
import com.evsazo.game.ui.activity.DynamicDetailActivity

/** A click of one of the host screen's views; action says which. */
class ClickListenerAdapter(private val host: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is DynamicDetailActivity -> host.finish()
        }
    }
}

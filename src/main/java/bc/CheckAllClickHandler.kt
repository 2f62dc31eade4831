package bc

import android.view.View
import com.evsazo.game.ui.activity.GameDetailActivity

/** Click handler of the screens that name it; on the old game detail the back icon closes it. */
class CheckAllClickHandler(private val host: Any, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            is GameDetailActivity -> host.finish()
        }
    }
}

package bc

import android.app.Activity
import android.view.View

/** The back button of the older screens: closes the host screen. */
class BackClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is Activity -> host.finish()
        }
    }
}

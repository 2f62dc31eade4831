package bc

import android.app.Activity
import android.view.View

/** The close (back) button of a legacy screen: closes the host screen. */
class CloseClickListener(private val host: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            is Activity -> host.finish()
        }
    }
}

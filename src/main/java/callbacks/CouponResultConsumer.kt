package callbacks

import android.view.View
import io.reactivex.rxjava3.functions.Action

/** Runs when a request a view started ends: the view can be tapped again. */
class CouponResultConsumer(private val view: View, private val id: Int) : Action {
    override fun run() {
        view.isEnabled = true
    }
}

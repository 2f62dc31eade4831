/*
 * Carries the order confirmation screen's root and the eleven views given to its constructor; none
 * is looked up here, so each property is the exact view the caller passed.
 */
package xb

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evsazo.game.ui.widgets.ProgressWidget
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The order confirmation screen: the order's goods, coupon, total, cancel and submit. */
class ActivityShopConfirmOrderBinding(
    private val rootView: LinearLayout, val btnBack: ImageView, val ivCoupon: ImageView, val progressWidget: ProgressWidget,
    val refreshLayout: SmartRefreshLayout, val relativeLayout: RelativeLayout, val recyclerView: RecyclerView, val btnCancel: TextView,
    val btnSubmit: TextView, val tvCoupon: TextView, val tvSelectCoupon: TextView, val tvTotalPrice: TextView
) : ViewBinding {
    /**
     * Narrowing the return type to LinearLayout spares callers a cast.
     */
    override fun getRoot(): LinearLayout = rootView
}

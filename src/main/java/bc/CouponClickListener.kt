package bc

import android.app.AlertDialog
import android.view.View
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity

/** Picks one of the order's coupons; the order is loaded again with it. */
class CouponClickListener(private val host: ShopConfirmOrderActivity, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val coupons = host.orderBean?.coupon.orEmpty().filterNotNull()
        AlertDialog.Builder(host).setItems(coupons.map { it.name }.toTypedArray()) { _, which ->
            host.viewModel.loadOrder(host.orderSn!!, coupons[which].id)
        }.show()
    }
}

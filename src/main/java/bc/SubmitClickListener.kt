package bc

import android.content.Intent
import android.view.View
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import toast.ToastUtil

/** The submit button of its host screen. */
class SubmitClickListener(private val host: Any, private val flag: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (host) {
            // The order goes to its payment page, which is keyed by the order's detail number.
            is ShopConfirmOrderActivity -> host.viewModel.fetchOrderDetail(host.orderSn)?.let { request ->
                host.addDisposable(request.subscribe({
                    if (it.isSuccess) {
                        host.startActivity(Intent(host, ShopOrderUnPayDetailActivity::class.java).putExtra("orderSn", it.data["orderDetailNo"]))
                    } else {
                        ToastUtil.show(it.msg)
                    }
                }, { ToastUtil.show(it.message) }))
            }
        }
    }
}

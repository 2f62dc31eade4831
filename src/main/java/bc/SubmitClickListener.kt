package bc

import android.content.Intent
import android.view.View
import com.evsazo.game.ui.activity.GameCommentPushActivity
import com.evsazo.game.ui.activity.ShopConfirmOrderActivity
import com.evsazo.game.ui.activity.ShopOrderUnPayDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
            // The game's comment: its tab (0 played, 1 want to play) as tagid and the text; the screen closes once it is kept.
            is GameCommentPushActivity -> host.addDisposable(host.viewModel.submitGameAction(
                "comment", host.arcUrl.value.orEmpty(), host.currentTab, host.aid.value, host.showType.value,
                host.bind.commentInput.text.toString(), true
            ).observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (it.isSuccess) host.finish() else ToastUtil.show(it.msg)
            }, { ToastUtil.show(it.message) }))
        }
    }
}

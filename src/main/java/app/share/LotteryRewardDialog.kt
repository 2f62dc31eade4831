/*
 * Centered dialog announcing a lottery reward. It shows the amount won, a hint about tomorrow's
 * reward and a row of product cover images. Tapping the container or any cover opens the activity
 * URL in one of two web screens and closes the dialog. The close icon only closes it. Every
 * dismissal logs an analytics event and calls the listener with a null view.
 */
package app.share

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.init.BaseDialog
import app.ui.binding.CloseableListBinding
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.AppLotteryBean
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.ui.activity.WebActivity
import util.DensityUtils
import android.widget.ImageView

class LotteryRewardDialog(
    context: Context,
    val data: AppLotteryBean.Data,
    private val listener: View.OnClickListener?
) : BaseDialog(context) {

    private lateinit var bind: CloseableListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps do not close the dialog, but back still cancels it, and that also reaches
        // the dismiss listener.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window!!.setGravity(Gravity.CENTER)
        bind = CloseableListBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.closeIcon.setOnClickListener(::onCloseClicked)
        bind.container.setOnClickListener(::onOpenClicked)
        bind.firstText.text = "+" + data.rewardAmount
        // tomorrowStreakPrize picks the hint. When it is set, the text ends with the amount, e.g.
        // tomorrowRewardAmount 5 gives "+5".
        bind.secondText.text = if (data.tomorrowStreakPrize)
            "明日再来，得连签奖 鸡米花+" + data.tomorrowRewardAmount
        else
            "明日再来，继续领鸡米花"
        // Each item is an image URL. Every cover gets the same open handler as the container, so
        // any product tap leads to the same activity page.
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lottery_reward) {
            override fun convert(holder: BaseViewHolder, item: String) {
                val icon = holder.getView<ImageView>(R.id.icon)
                ImageLoader.getInstance()
                    .loadWithRadius(item, icon, DensityUtils.dpToPx(4))
                icon.setOnClickListener(::onOpenClicked)
            }
        }
        bind.recyclerView.adapter = adapter
        adapter.setList(data.productCoverList)
        // The dismiss listener fires for close, open and back alike.
        setOnDismissListener(::onDialogDismissed)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onOpenClicked(view: View) {
        openActivity()
    }

    private fun onDialogDismissed(di: DialogInterface) {
        MobclickAgent.onEvent(context, "qd2tcpage_tcpagegb")
        listener?.onClick(null)
    }

    private fun openActivity() {
        val activityUrl = data.activityUrl
        // Only URLs containing /bridge- go to NewWebActivity. A null URL or any other URL uses
        // WebActivity.
        val web = if (null == activityUrl || !activityUrl.contains("/bridge-")) {
            WebActivity::class.java
        } else {
            NewWebActivity::class.java
        }
        // The extra carries the URL unchanged, so it is null when WebActivity was chosen for a
        // null URL.
        context.startActivity(Intent(context, web).putExtra("url", data.activityUrl))
        dismiss()
    }
}

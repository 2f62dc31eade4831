/*
 * Shows a banner row whose ViewFlipper cycles through one inflated item for each ChooseGameBean
 * passed to the constructor. On every bind the flipper is emptied and refilled from that list, and
 * it flips on its own only when there are at least two items. Tapping any item posts a sticky
 * SwitchTabEvent to EventBus instead of opening that item, so a subscriber that registers later
 * still receives the event.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.recyclerview.widget.RecyclerView

import cn.smssdk.gui.R

import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace

import org.greenrobot.eventbus.EventBus

import binder.BaseBinder

class BannerBinder2(beans: MutableList<HomeFindTopBean.ChooseGameBean>) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.SELL) {
    private var beans: MutableList<HomeFindTopBean.ChooseGameBean>

    init {
        this.beans = beans
    }

    override fun getLayoutId(): Int {
        return R.layout.item_community_banner2
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return BannerViewHolder(view)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun createBannerItem(
        context: Context,
        bean: HomeFindTopBean.ChooseGameBean
    ): View {
        /**
         * Inflating with a null parent means the layout_* attributes on item_banner's root are not
         * applied, so the flipper gives the child its own default layout params when it is added.
         */
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvTime = view.findViewById<TextView>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time)
        /**
         * The title is wrapped in corner brackets, so a title of Foo is shown as 《Foo》.
         */
        tvTitle.text = "《" + bean.title + "》"
        tvTime.text = bean.publicationDesc
        view.setOnClickListener {
            EventBus.getDefault()
                .postSticky(SwitchTabEvent(NavigateType.HOME, NavigationPlace.sypublish))
        }
        return view

    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.let {
            it.itemView?.let { itemView ->
                val vf = itemView.findViewById<ViewFlipper>(R.id.vf)
                // A recycled holder still holds the views from its previous bind, and without this
                // clear the items would pile up on each rebind.
                vf.removeAllViews()
                beans.forEach { bean ->
                    vf.addView(createBannerItem(itemView.context, bean))
                }
                // The flipper waits 2000 ms before each flip.
                vf.flipInterval = 2000
                // With zero or one bean, flipping is stopped explicitly because a recycled flipper
                // may still be running from an earlier bind. For example, 1 bean stops it and 3
                // beans start it.
                if (beans.size <= 1) {
                    vf.stopFlipping()
                } else {
                    vf.startFlipping()
                }
            }
        }
    }
}

/*
 * RecyclerView binder for the headlines section. Each bind rebuilds the hot-item title rows and
 * decides whether to show the topic card strip. Rows come from hotData, each inflated from
 * TitleListBinding; a row may carry a recommend icon, and tapping it opens the content item and
 * reports a click event. The "more" button reports a click and posts a sticky SwitchTabEvent for
 * the chat tab. Both lists are public vars, so a reassignment takes effect on the next bind.
 */
package app.hometopic

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.ui.binding.TitleListBinding
import util.DensityUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import content.action.ContentItemRouter
import android.view.ViewGroup
import com.evsazo.game.ui.fragment.topic.HomeFindQcView
import org.greenrobot.eventbus.EventBus

class HeadlinesBinder(
    var hotData: List<CommunityHotItemBean>,
    var dataList: List<HomeFindTopBean.QcBean>?,
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEADLINES) {

    class HeadlinesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getLayoutId() = R.layout.item_sy_find_headlines

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HeadlinesViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView?.apply {
            findViewById<View>(R.id.mHeadlines_more).setOnClickListener { mview ->
                BiTrackReporter.trackWithExtra(
                    BITrackItem.LOAD_MORE,
                    BITrackPage.SY_FX,
                    BITrackEvent.CLICK,
                    """{"title":"Acme热点"} """
                )
                // Because the event is sticky, a subscriber that registers after the post still
                // receives the tab switch.
                EventBus.getDefault().postSticky(SwitchTabEvent(NavigateType.Chat,NavigationPlace.sqrb))
            }
            // Clearing first stops a rebind of a recycled holder from stacking duplicate rows.
            findViewById<ViewGroup>(R.id.mHeadlines_layout).removeAllViews()
            hotData.forEach { item ->
                val viewBinding = TitleListBinding.inflate(LayoutInflater.from(context))
                viewBinding.titleView.text = item.title
                viewBinding.titleView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, when (item.hotSwitch) {
                        1 -> context.getDrawable(R.mipmap.tuijian_ic)
                        else -> null
                    }, null
                )
                // Routing uses whichever activity is on top at tap time, not the row's own
                // context.
                viewBinding.root.setOnClickListener { mview ->
                    ContentItemRouter.openContentItem(
                        ActivityTracker.getTopActivity(),
                        item
                    )
                    // The JSON extra is built by interpolation, so contentTypeId and contentId are
                    // written without quotes.
                    BiTrackReporter.trackWithExtra(
                        BITrackItem.UGC_CARD,
                        BITrackPage.SY_FX,
                        BITrackEvent.CLICK,
                        """{"ugcType":${item.contentTypeId},"ugcId":${item.contentId}}"""
                    )
                }
                findViewById<ViewGroup>(R.id.mHeadlines_layout).addView(viewBinding.root)
            }

            val topicView = findViewById<HomeFindQcView>(R.id.mHomeFindQcCardView)
            val viewContainer = findViewById<View>(R.id.viewContainer1)
            // The topic cards are only shown when there are at least five of them
            if (dataList.isNullOrEmpty() || (dataList?.size ?: 0) < 5) {
                topicView.gone()
                // While the strip is hidden, the container gets 16dp of bottom padding; when it is
                // shown, the padding is reset to zero.
                viewContainer.setPadding(0, 0, 0, DensityUtils.dpToPx(16))
            } else {
                topicView.visible()
                // The !! is reached only after the size check has shown that dataList is non-null.
                topicView.setCards(dataList!!, true)
                viewContainer.setPadding(0, 0, 0, 0)
            }
        }
    }
}

/*
 * Shows a list of topic cards with rounded cover images and shortened titles, fed by setCards. The
 * adapter is created and attached during init, so setCards works right after construction. Tapping
 * a card with a real id opens its topic web page. A card with id -1, or the outer container, posts
 * a sticky tab-switch event to the home interest tab instead.
 */
package com.evsazo.game.ui.fragment.topic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ScrollPanelBinding
import app.util2.ImageLoader
import app.util2.UrlUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace
import org.greenrobot.eventbus.EventBus
import util.DensityUtils

class HomeFindQcView(context: Context,attributeSet:AttributeSet):FrameLayout(context,attributeSet) {

    private val binding = ScrollPanelBinding.inflate(LayoutInflater.from(context), this, true)

    private var expanded = false

    private val extraCards =
        mutableListOf<HomeFindTopBean.QcBean>()

    /**
     * The click handler reads the bean at the tapped position; an id of -1 marks a card that
     * switches tabs instead of opening a page.
     */
    private val mTopicListAdapter by lazy {
        QcItemAdapter().also { itemAdapter->
            itemAdapter.setOnItemClickListener { _, _, position ->
                if (itemAdapter.data[position].id != -1) {
                    // Uses the same URL scheme as the paired card view, the base URL plus
                    // activities/topic with an id parameter; the view's context must be an
                    // Activity for the cast.
                    val url =
                        UrlUtils.appendQueryParams(UrlUtils.getBaseUrl().plus("activities/topic"),
                            mapOf("id" to itemAdapter.data[position].id.toString()))

                    (context as Activity).startActivityEx(
                        WebActivity::class.java,
                        Pair("url", url),
                    )
                }else{
                    // A sticky post, so a subscriber that registers later still gets the tab
                    // switch.
                    EventBus.getDefault().postSticky(
                        SwitchTabEvent(
                            NavigateType.HOME,
                            NavigationPlace.syinterest
                        )
                    )
                }

            }
        }
    }

    init {
        // Assigning the adapter here forces the lazy block to build it at construction time.
        binding.recyclerList.adapter = mTopicListAdapter
        // Passes 4dp as the first padding value and 0 for the other three.
        DensityUtils.applyPadding(binding.recyclerList, DensityUtils.dp(4),0,0,0)
        binding.shapeContainer.setOnClickListener {
            EventBus.getDefault().postSticky(
                SwitchTabEvent(
                    NavigateType.HOME,
                    NavigationPlace.syinterest
                )
            )
        }
    }

    fun setCards(cardList: List<HomeFindTopBean.QcBean>, useInfoLayout: Boolean = false){
        expanded = useInfoLayout
        // Unlike the card view, there is no minimum and no cap: old data is cleared and every
        // given card is shown, so an empty list simply empties the adapter.
        mTopicListAdapter.data.clear()
        mTopicListAdapter.notifyDataSetChanged()
        mTopicListAdapter.addData(cardList)
        mTopicListAdapter.addData(extraCards)
    }

    class QcItemAdapter: BaseQuickAdapter<HomeFindTopBean.QcBean, BaseViewHolder>( R.layout.fragment_home_find_board_list_item) {
        override fun convert(holder: BaseViewHolder, item: HomeFindTopBean.QcBean) {
            // Uses the same 12/11 truncation as CardItemAdapter but without the "#" prefix; a null
            // title shows as empty text.
            if ((item.title?.length ?: 0) > 12){
                val newtitel = item.title!!.substring(0,11)+"..."
                holder.setText(R.id.tv_topic_titel,newtitel)
            }else{
                holder.setText(R.id.tv_topic_titel,item.title.orEmpty())
            }

            // Covers are drawn with a 3dp corner radius.
            ImageLoader
                .getInstance()
                .loadWithRadius(item.coverUrl,holder.getView(R.id.iv_topic_logo), DensityUtils.dp(3))
        }

    }
}

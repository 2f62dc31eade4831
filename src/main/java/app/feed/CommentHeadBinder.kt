/*
 * Builds the header row of a comment list: a fixed title, a three-tab segment control wired to the
 * caller's tab listener, and blocks for a sold game and for recommended content, shown according
 * to the details bean. Every bind repopulates the tabs and recomputes each block's visibility from
 * data, so a recycled holder keeps nothing from its previous row.
 */
package app.feed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.api.beans.game.ContentRecommendDetailsBean
import com.evsazo.game.community.ui.widget.SegmentLayout
import com.evsazo.game.ui.adapter.ArticleDetailsBuyGameView
import com.evsazo.game.ui.adapter.ArticleDetailsContentContainerView
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.flyco.tablayout.listener.OnTabSelectListener
import binder.BaseBinder

/**
 * 全部评论带banner的头部
 */
class CommentHeadBinder(
    val data: ContentRecommendDetailsBean?,
    val tabSelectListener: OnTabSelectListener) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {

    /**
     * The tab labels and the three colours below are fixed here, unlike TabTitleBinder, which
     * takes them as constructor arguments.
     */
    private val tabTitles = arrayOf("热门","最早","最新")
    private val selectColor = Color.parseColor("#141414")
    private val unSelectColor = Color.parseColor("#999999")
    private val dividerColor = Color.parseColor("#979797")

    override fun getLayoutId() = R.layout.item_comment_head
    override fun createHolder(v: View): RecyclerView.ViewHolder = CommentHeadHolder(v)
    override fun bind(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemView = holder?.itemView?:return
        itemView.findViewById<TextView>(R.id.title).text = "全部评论"
        itemView.findViewById<SegmentLayout>(R.id.tab_title).let {
            it.populateTabs(tabTitles,selectColor, unSelectColor,dividerColor)
            it.setOnTabSelectListener(tabSelectListener)
        }
        //购买的游戏
        itemView.findViewById<View>(R.id.cons_buy).visibility =
            if (data != null) View.VISIBLE else View.GONE
        itemView.findViewById<ArticleDetailsBuyGameView>(R.id.getGame).let {
            // The game card shows only when a sellGame exists and no contentBanner does. With both
            // present the banner wins, yet attachGameDetailsView below still runs on the hidden
            // card.
            it.visibility = if(data?.sellGame != null && data?.contentBanner == null) View.VISIBLE else View.GONE
            data?.sellGame?.let { sellGame -> it.attachGameDetailsView(sellGame) }
        }
        //推荐的内容
        itemView.findViewById<ArticleDetailsContentContainerView>(R.id.similarContentInfos).let {
            it.visibility = if(data?.contentBanner != null || data?.similarContentInfos?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // Binding is skipped while hidden. For example, a null banner with an empty list gives
            // GONE, and bindContent is never called.
            if (it.visibility == View.VISIBLE) {
                it.bindContent(data?.contentBanner  , data?.similarContentInfos)
            }
        }
    }

    class CommentHeadHolder(view: View) : RecyclerView.ViewHolder(view)
}

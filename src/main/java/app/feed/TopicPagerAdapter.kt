/*
 * Pages a topic list inside a RecyclerView-backed pager: each page holds up to itemsPerPage topic
 * rows, built by hand in a vertical LinearLayout, and each row opens the topic's web page. With
 * more than one page the adapter reports a thousandfold item count and maps positions back onto
 * the real pages by modulo, so swiping can keep cycling. The page count is computed once, lazily,
 * from data.size, so later changes to the list size are not picked up.
 */
package app.feed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.WebActivity
import app.util2.ImageLoader
import app.util2.UrlUtils
import util.DensityUtils
import kotlin.math.min

/**
 * 话题Page专用，用来展示话题
 */
class TopicPagerAdapter(

        private val context: Context,
        private val data: List<HomeFindTopBean.QcBean>,
        /**
         * 每页有多少项
         */
        private val itemsPerPage: Int
) : RecyclerView.Adapter<TopicPagerAdapter.PageHolder>() {

    private val pageCount: Int by lazy { calcPageCount(data.size) }

    /**
     * Ceiling division: for 5 topics at 2 per page, 5 % 2 = 1, so the result is 5 / 2 + 1 = 3
     * pages, while 4 topics give exactly 2. itemsPerPage must be above zero, or the modulo throws
     * ArithmeticException.
     */
    private fun calcPageCount(dataSize: Int): Int {
        return if (dataSize % itemsPerPage != 0) {
            dataSize / itemsPerPage + 1
        } else {
            dataSize / itemsPerPage
        }
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // With 3 pages and 5 topics, position 7 maps to page 1, which covers start 2 to end 4.
        // Page 2 gives start 4 and end min(6, 5) = 5, a single topic.
        val index = position % pageCount
        val start = index * itemsPerPage
        val end = min(start + itemsPerPage, data.size)
        holder.bindItems(data.subList(start, end), itemsPerPage)
    }

    override fun getItemCount(): Int {
        // Empty data gives 0 pages and no items, and a single page is shown once without
        // repetition.
        return if (pageCount > 1) {
            pageCount * 1000
        } else {
            pageCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(context).inflate(R.layout.item_topic_page, parent, false).apply {
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    inner class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(items: List<HomeFindTopBean.QcBean>, itemsPerPage: Int) {
            itemView.findViewById<LinearLayout>(R.id.topics).apply {
                orientation = LinearLayout.VERTICAL
                // A recycled page holder still holds the previous page's rows, so they are removed
                // before the new ones are added.
                removeAllViews()
                layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                addItemViews(this, items)
            }
        }

        private fun addItemViews(topics: LinearLayout, list: List<HomeFindTopBean.QcBean>) {
            list.forEach { bean ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_topic, topics, false)
                val params: ViewGroup.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                itemView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = bean.title
                itemView.findViewById<TextView>(R.id.describe).text = bean.describe
                itemView.findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_num).text = bean.participantCount.toString() + "人已测"
                ImageLoader.getInstance().loadRounded(bean.coverUrl,itemView.findViewById(R.id.topic_cover), DensityUtils.dpToPx(12))
                itemView.layoutParams = params
                topics.addView(itemView)
                // Builds the topic URL from UrlUtils.getBaseUrl plus activities/topic, with the
                // topic id as an id query parameter, and opens it in WebActivity fullscreen. The
                // context must be an Activity, or the cast throws ClassCastException.
                itemView.setOnClickListener {
                    val url = UrlUtils.getBaseUrl() + "activities/topic"
                    val params = mapOf(
                        "id" to bean.id.toString()
                    )
                    (context as Activity).startActivityEx(WebActivity::class.java, "url" to UrlUtils.appendQueryParams(url, params), "fullscreen" to true)
                }
            }
        }
    }
}

/*
 * Splits a flat list of content items into horizontal pages, each holding up to itemsPerPage cards
 * laid out in one row. When there is more than one page, the item count is multiplied so the pager
 * can keep scrolling. Each adapter position maps back to a real page with a modulo. Every bind
 * clears the page's row and inflates fresh cards, then pads a short last page with blank views so
 * the cards keep the same width. Tapping a card routes the item through the current top activity.
 */
package app.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import content.action.ContentItemRouter
import cn.smssdk.gui.R
import util.DensityUtils

class PagedCardAdapter(
    private val context: Context,
    private val items: List<ContentItem>,
    private val itemsPerPage: Int
) : RecyclerView.Adapter<PagedCardAdapter.PageViewHolder>() {

    // 计算总页数（支持无限滑动）
    private val pageCount by lazy { pagesFor(items.size) }

    /**
     * With 7 items and 3 per page there are 3 pages, so the count is 3000. A single page gives 1,
     * and an empty list gives 0 pages and no items.
     */
    override fun getItemCount() = if (pageCount > 1) pageCount * 1000 else pageCount // 无限滚动

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // Position 1501 maps to page 1501 % 3 = 1, which covers items 3 to 5. Page 2 starts at 6
        // and ends at min(9, 7) = 7, so it holds a single item.
        val realPosition = position % pageCount
        val start = realPosition * itemsPerPage
        val end = (start + itemsPerPage).coerceAtMost(items.size)
        holder.bindItems(items.subList(start, end),itemsPerPage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.ym_gm_fragment_task_vp_scroll_item, parent, false)
            .apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        return PageViewHolder(view)
    }
    // 计算总页数
    private fun pagesFor(dataSize: Int): Int {
        // This is ceiling division, so 7 items at 3 per page give 2 + 1 = 3. itemsPerPage must be
        // positive, or the integer division throws.
        return (dataSize / itemsPerPage) + if (dataSize % itemsPerPage != 0) 1 else 0
    }
    inner class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(items: List<ContentItem>,itemsPerPage: Int) {
            val rootContainer = itemView.findViewById<LinearLayout>(R.id.contentCechokid)
            // Holders are reused for different pages, so old cards are removed before the new ones
            // are added.
            rootContainer?.removeAllViews()

            rootContainer?.apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) // 关键参数
                fillRow(items,itemsPerPage)
            }
        }

        private fun LinearLayout.fillRow(items: List<ContentItem>,itemsPerPage: Int) {
            // Screen width minus 12dp on each side is split evenly. On a 1080px screen at density
            // 3 with 3 per page, that is (1080 - 72) / 3 = 336px. The weight of 1 then shares out
            // any space that is left.
            val cellWidth = (DisplayUtils.getScreenWidth(this@PagedCardAdapter.context) - 2 * DisplayUtils.dpToPx(this@PagedCardAdapter.context, 12f)) / itemsPerPage
            items.forEach { item ->
                val cellView = LayoutInflater.from(this@PagedCardAdapter.context)
                    .inflate(R.layout.ym_gm_item_task_vp_scroll, this, false)
                val params = LinearLayout.LayoutParams(
                    cellWidth.toInt(),  // 关键宽度计算
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 1f
                    // When there are several cards per page, every card, including the last, gets
                    // an 8dp end margin. A single card per page gets none.
                    marginEnd = if (itemsPerPage > 1) DensityUtils.dp(8) else 0
                }
                cellView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).setText(item.title)
                cellView.findViewById<View>(R.id.iv).visibility = View.VISIBLE
                ImageLoader.getInstance().loadWithRadius(
                    item.picUrl,
                    cellView.findViewById<ImageView>(R.id.iv),
                    DensityUtils.dp(8)
                )
                cellView.layoutParams = params
                addView(cellView)
                // The activity is looked up at click time, not at bind time, so the router gets
                // whatever activity is on top when the user taps.
                cellView.setOnClickListener {
                    val activity = ActivityTracker.getTopActivity()
                    ContentItemRouter.openContentItem(activity,item)
                }
            }
            // 填充空白占位（保证对齐）
            val emptyCount = itemsPerPage - items.size
            // A last page with 1 item at 3 per page gets 2 blank views with the same width and
            // weight, so the lone card is not stretched across the row.
            repeat(emptyCount) {
                addView(View(this@PagedCardAdapter.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        cellWidth.toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply { weight = 1f }
                })
            }
        }
    }
}

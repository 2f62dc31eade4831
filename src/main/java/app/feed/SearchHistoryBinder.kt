/*
 * Renders search-history chips in a FlowLayout given a limit of two lines, plus a clear-all
 * control that calls listener.deleteAll. Each bind removes the old chips and creates one
 * ShapeTextView per history string, so a recycled holder does not build up duplicates. Tapping a
 * chip sends its text to onClickHotGameItem.
 */
package app.feed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.FlowLayout
import util.DensityUtils
import binder.BaseBinder

class SearchHistoryBinder(
    val searchHistory: List<String>,
    val listener: SearchViewListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.item_search_history_row

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = SearchHistoryViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            val sthClear = findViewById<TextView>(R.id.sth_jump)
            sthClear.setOnClickListener {
                listener?.deleteAll()
            }
            val flowLayout = findViewById<FlowLayout>(R.id.flow_search_history)
            flowLayout.setMaxLines(2)
            // Without this, chips from earlier binds of a reused holder would stay next to the new
            // ones.
            flowLayout.removeAllViews()
            // The lambda parameter shadows the field, so inside the loop searchHistory is a single
            // history entry.
            searchHistory?.forEach { searchHistory ->
                val textView = ShapeTextView(flowLayout.context, null).apply {
                    setTextColor(Color.parseColor("#333333"))
                    textSize = 14f
                    // Entries wider than 9 ems stay on one line and are cut with a trailing
                    // ellipsis.
                    maxEms = 9
                    ellipsize = TextUtils.TruncateAt.END
                    isSingleLine = true
                    setPadding(DensityUtils.dpToPx(10), DensityUtils.dpToPx(4), DensityUtils.dpToPx(10), DensityUtils.dpToPx(4))
                    // Each chip gets a #F7F7F7 fill with 14dp corners, padded 10dp horizontally
                    // and 4dp vertically.
                    shapeDelegate.setBackColor(Color.parseColor("#F7F7F7")).setRadius(DensityUtils.dpToPx(14)).update()
                }

                // MarginLayoutParams give each chip an 8dp gap on its right and 10dp above it
                // inside the flow layout.
                textView.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = DensityUtils.dpToPx(8)
                    topMargin = DensityUtils.dpToPx(10)
                }
                textView.text = searchHistory
                textView.setOnClickListener {
                    // A history chip uses the same callback as a hot-game item and passes its own
                    // text.
                    listener?.onClickHotGameItem(searchHistory)
                }

                flowLayout.addView(textView)
            }
        }
    }

    inner class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


}

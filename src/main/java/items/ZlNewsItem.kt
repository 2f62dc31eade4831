/*
 * Draws one column article as a single line, the title and its timequantum joined by two spaces,
 * e.g. "A" and "B" give "A  B". A tap anywhere on the row hands the whole ZlNews to the listener.
 */
package items

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.ZlNews
import com.evsazo.game.listener.view.ZlItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** A column (zl) article row: its title and when it was published; a tap hands the article to [listener]. */
class ZlNewsItem(context: Context, private val news: ZlNews, private val listener: ZlItemListener) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.item_text_header

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.title).text = news.title + "  " + news.timequantum
        holder.itemView.setOnClickListener { listener.itemClick(news) }
    }
}

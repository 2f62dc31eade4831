/*
 * Feeds a growing list of product cards into a RecyclerView in two layouts, choosing a larger card
 * for every seventh position starting at 0. appendItems and clearItems change the private items
 * list and then notify only the affected range. onCreateViewHolder inflates the layout matching
 * the view type, and onBindViewHolder fills the shared cover, title and discount views before
 * branching on the holder type for the price line and, on the large card, the tag line.
 */
package ui.independent

import android.graphics.Color
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.IndependentPageBean

class IndependentPageAdapter(
    private val onItemClickListener: ((IndependentPageBean.Content) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only appendItems and clearItems change this list, and each pairs its change with the
     * matching notify call so the adapter's count stays in step.
     */
    private val items = mutableListOf<IndependentPageBean.Content>()

    inner class Card1ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    inner class Card2ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun appendItems(newList: List<IndependentPageBean.Content>) {
        // Size is read before adding so the notified range covers just the new items: with 10
        // shown and 5 appended, positions 10 to 14 are reported as inserted.
        val startPosition = items.size
        items.addAll(newList)
        notifyItemRangeInserted(startPosition, newList.size)
    }

    fun clearItems() {
        // Count is taken before clearing because afterwards the size is 0; the whole former range
        // from 0 is then reported removed, and an empty list reports a range of 0.
        val itemCount = items.size
        items.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on position, not content: positions 0, 7, 14 and so on get Span1
        // and all others Span2, so an item's layout follows where it sits in the list.
        return if (position % 7 == 0) {
            ItemSpan.Span1.ordinal
        } else {
            ItemSpan.Span2.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        Glide.with(view.context)
            .load(item.cover)
            .error(R.mipmap.ic_empty)
            .into(view.findViewById<ImageView>(R.id.ivCover))

        view.findViewById<TextView>(R.id.tvTitle).text = item.productName

        val stockTag = view.findViewById<TextView>(R.id.tvStock)
        // The tag hides when the prices match or discountRate is the text "0" or "null"; its text
        // is set either way.
        stockTag.visibility =
            if (item.currentPrice == item.originalPrice || item.discountRate == "0" || item.discountRate == "null") {
                View.GONE
            } else {
                View.VISIBLE
            }
        stockTag.text = item.discountRate + "%"

        if (holder is Card1ViewHolder) {
            // The large card writes the current price in white 13sp with a 2dp gap, then, only
            // when the prices differ, the original in translucent white 9sp with a strike line.
            SpanUtils.with((view.findViewById<TextView>(R.id.tvPrice))).apply {
                setVerticalAlign(2).append("¥${item.currentPrice}")
                    .setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setFontSize(13, true)
                    .appendSpace(SizeUtils.dp2px(2f))
            }.apply {
                if (item.currentPrice != item.originalPrice) {
                    append("¥${item.originalPrice}").setStrikethrough().setForegroundColor(Color.parseColor("#CCFFFFFF")).setFontSize(9, true)
                }
            }.create()

            // At most the first three tags, separated by " | "
            val sb: StringBuilder = StringBuilder()
            // For tags a, b, c, d the loop yields "a | b | c": a separator follows each tag except
            // the last or the third, where it stops; null tags leave the builder empty, so the
            // text view is still cleared on a recycled card.
            item.tags?.let {
                for (index in 0 until it.size) {
                    sb.append(it[index])
                    if (!((index >= it.size - 1) || (index >= 2))) {
                        sb.append(" ")
                        sb.append("|")
                        sb.append(" ")
                    } else {
                        break;
                    }
                }
            }
            view.findViewById<TextView>(R.id.tvCoverTips).text = sb
        } else if (holder is Card2ViewHolder) {
            // The smaller card centres its price line and shows the current price in dark grey,
            // adding the original in lighter grey at 9sp only when the two prices differ.
            SpanUtils.with((view.findViewById<TextView>(R.id.tvPrice)))
                .setHorizontalAlign(Layout.Alignment.ALIGN_CENTER).setVerticalAlign(2).append("¥${item.currentPrice}")
                .setForegroundColor(Color.parseColor("#222222"))
                .setFontSize(12, true)
                .appendSpace(SizeUtils.dp2px(2f))
                .apply {
                    if (!(item.currentPrice == item.originalPrice)) {
                        this.append("¥${item.originalPrice}").setForegroundColor(Color.parseColor("#999999"))
                            .setFontSize(9, true)
                    }
                }
                .setStrikethrough().create()
        }

        view.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The Span1 ordinal maps to the card1 layout and Card1ViewHolder; every other type gets
        // card2, and onBindViewHolder tells the two apart by checking the holder class.
        return if (viewType == ItemSpan.Span1.ordinal) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_independent_card1, parent, false)
            Card1ViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_independent_card2, parent, false)
            Card2ViewHolder(view)
        }
    }

    companion object {
        enum class ItemSpan {
            Span1,
            Span2
        }
    }
}

/*
 * Shows a list of game cards, each with a cover, name, price line and discount tag, and reports
 * taps through an optional callback. Cards arrive as whole lists through ListAdapter's submitList,
 * and DIFF_CALLBACK decides which rows move or rebind. Every card uses the same vertical layout,
 * filled in onBindViewHolder from the item at that position.
 */
package ui.independent

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.IndependentHorizontalBean

class HorizontalCardAdapter(
    private val onCardClickListener: ((IndependentHorizontalBean.GameCardInfos) -> Unit)?
) :
    ListAdapter<IndependentHorizontalBean.GameCardInfos, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds no view references, so every bind looks its views up again with findViewById on
     * itemView.
     */
    inner class CardViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<IndependentHorizontalBean.GameCardInfos>() {
            override fun areItemsTheSame(
                oldItem: IndependentHorizontalBean.GameCardInfos,
                newItem: IndependentHorizontalBean.GameCardInfos
            ): Boolean {
                // Rows are matched only by gameId, so a resubmitted card with the same gameId
                // counts as the same row, updated or moved rather than removed and added.
                return oldItem.gameId == newItem.gameId
            }

            // Contents are compared by every field shown on the card, so a resubmitted card with
            // a changed price, discount, cover or name is rebound.
            override fun areContentsTheSame(
                oldItem: IndependentHorizontalBean.GameCardInfos,
                newItem: IndependentHorizontalBean.GameCardInfos
            ): Boolean {
                return oldItem.gameId == newItem.gameId &&
                    oldItem.currentPrice == newItem.currentPrice &&
                    oldItem.originalPrice == newItem.originalPrice &&
                    oldItem.discount == newItem.discount &&
                    oldItem.verticalFaceUrl == newItem.verticalFaceUrl &&
                    oldItem.cname == newItem.cname
            }
        }
    }

    fun clearItems() {
        // Submitting null makes ListAdapter treat the list as empty, removing every row.
        submitList(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView

        val stockTag = view.findViewById<TextView>(R.id.tvStock)
        // The discount tag shows only when the two prices differ; its text is set either way, so a
        // hidden tag still holds the discount value.
        stockTag.visibility = if (item.currentPrice ==item.originalPrice) View.GONE else View.VISIBLE
        stockTag.text = item.discount + "%"

        Glide.with(view.context)
            .load(item.verticalFaceUrl)
            .error(R.mipmap.ic_empty)
            .into(view.findViewById<ImageView>(R.id.ivCover))

        view.findViewById<TextView>(R.id.tvTitle).text = item.cname

        // Builds one styled price line: for current 30 and original 60 it reads "¥30 ¥60", the
        // first in 12sp dark text, then a 2dp gap, then the original in 10sp grey with a strike
        // line; with equal prices only "¥30" and the gap appear.
        SpanUtils.with((view.findViewById<TextView>(R.id.tvPrice)))
            .append("¥${item.currentPrice}")
            .setFontSize(12, true)
            .setForegroundColor(Color.parseColor("#141414"))
            .appendSpace(SizeUtils.dp2px(2f))
            .apply {
                if (!(item.currentPrice == item.originalPrice)) {
                    append("¥" + item.originalPrice).setTypeface(Typeface.DEFAULT).setStrikethrough()
                        .setFontSize(10, true).setForegroundColor(Color.parseColor("#B4B6B7"))
                }
            }
            .create()
        // Set again on each bind so a recycled view reports the item now bound to it.
        view.setOnClickListener {
            onCardClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_independent_vertical_card, parent, false)
        return CardViewHolder(view)
    }
}

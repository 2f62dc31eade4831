/*
 * Keeps SearchShopHistory entries in items and binds each keyword into item_shop_history. Both
 * taps go through searchViewListener. deleteItem only receives the position and keyword;
 * remove(position) is the method that takes the row out of items and animates it away.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.greendao.SearchShopHistory
import com.evsazo.game.ui.activity.ShopSearchActivity

/** The shop search history: a tap searches the term again, its × deletes it. */
class HistoryAdapter(private val activity: ShopSearchActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Stays null until the owner sets it. While it is null, the ?. calls make both the row tap and
     * the × tap do nothing.
     */
    var searchViewListener: ShopSearchActivity? = null
    private val items = mutableListOf<SearchShopHistory>()

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends to the current entries. To replace the history, call clear first; otherwise entries
     * are duplicated.
     */
    fun addAll(list: List<SearchShopHistory>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        items.removeAt(position)
        // position must lie within items, or removeAt throws. Only the removed row is animated,
        // and later rows shift up by one.
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_shop_history, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The keyword is captured at bind time, while the delete position is read at tap time, so
        // a removal above this row still reports its current index.
        val keyword = items[position].keyword
        holder.itemView.findViewById<TextView>(R.id.shop_history_keyword).text = keyword
        holder.itemView.setOnClickListener { searchViewListener?.onClickHistoryItem(keyword) }
        holder.itemView.findViewById<View>(R.id.shop_history_delete).setOnClickListener {
            searchViewListener?.deleteItem(holder.bindingAdapterPosition, keyword)
        }
    }
}

/*
 * Binds one game row of the strategy list and splits its taps: the title hands the game's id,
 * link, picture and showtype to the listener to open it, and the favorite mark hands over the
 * tapped view, the row's current position and the item. The mark only shows isfavorite as it was
 * at bind time, so it changes on screen when the row is bound again.
 */
package items

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GongLveHomeBean
import com.evsazo.game.listener.view.GongLveItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** A game row of ThematicGameActivity: its title opens it, the favorite mark adds or removes it. */
class ThematicGameItemBinder(context: Context, private val item: GongLveHomeBean.Data.Gllist, private val listener: GongLveItemListener) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.item_thematic_game

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.tv_title)
        val favorite = holder.itemView.findViewById<TextView>(R.id.tv_favorite)
        title.text = item.title
        title.setOnClickListener { listener.itemOnclick(item.aid.toString(), item.arcurl, item.litpic, item.showtype) }
        // Only 1 counts as saved, and any other value shows the plain 收藏.
        favorite.text = if (item.isfavorite == 1) "已收藏" else "收藏"
        // The position is read at tap time, so it follows rows added or removed since binding; it
        // can be NO_POSITION (-1) while the list is being laid out.
        favorite.setOnClickListener { listener.itemOnChange(it, holder.bindingAdapterPosition, item) }
    }
}

/** The same row, redrawn after its favorite changed. */
typealias FavoriteItemBinder = ThematicGameItemBinder

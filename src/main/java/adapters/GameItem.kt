/*
 * A BaseBinder row for one DjListBean.Game, built on the platform's simple_list_item_1 layout. It
 * shows only the game's title. A tap hands the game's aid, arcurl, litpic and showtype to
 * GameListListener.
 */
package adapters

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.DjListBean
import binder.BaseBinder
import com.evsazo.game.listener.view.GameListListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** A single-player game row of DjMoreActivity: its title; a tap opens it through the listener. */
class GameItem(context: Context, private val game: DjListBean.Game, private val listener: GameListListener) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    /**
     * This is the platform's layout, which is why the text view is looked up as android.R.id.text1
     * rather than an app id.
     */
    override fun getLayoutId(): Int = android.R.layout.simple_list_item_1

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = game.title
        holder.itemView.setOnClickListener { listener.onClickDj(game.aid, game.arcurl, game.litpic, game.showtype) }
    }
}

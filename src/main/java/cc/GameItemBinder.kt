/*
 * Binds one guide entry to an item_text_header row. The row has a single TextView that shows the
 * title and description together. A tap hands the entry's arcurl, showtype and webviewurl to the
 * listener. The view holder is a bare anonymous holder because the title view is looked up by id
 * on each bind.
 */
package cc

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameGongLveTuiJianBean
import com.evsazo.game.listener.view.GameGongLveItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/** A guide row of a game's guide list: its title and description; a tap opens it through [listener]. */
class GameItemBinder(context: Context, private val gl: GameGongLveTuiJianBean.Data.Gl, private val listener: GameGongLveItemListener) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.item_text_header

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(view) {}

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Title and description are joined with two spaces into the one TextView.
        holder.itemView.findViewById<TextView>(R.id.title).text = gl.title + "  " + gl.desc
        holder.itemView.setOnClickListener { listener.clickItem(gl.arcurl, gl.showtype, gl.webviewurl) }
    }
}

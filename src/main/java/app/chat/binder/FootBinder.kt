/*
 * Supplies a Foot-type chat row that inflates item_foot_fbd and shows only that static layout.
 */
package app.chat.binder

import binder.BaseBinder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.ui.liaoliao.chat.BinderChatViewType

class FootBinder : BaseBinder<BinderChatViewType>(BinderChatViewType.Foot) {

    class FootViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun layoutId(): Int {
        return R.layout.item_foot_fbd
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return FootViewHolder(v)
    }

    override fun bindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Nothing to bind here, because the holder keeps no views and the row carries no data.
        return
    }
}

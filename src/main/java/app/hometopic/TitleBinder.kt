/*
 * Binder for the title row that hands the current dataList to a HomeFindQcCardView. An empty list
 * hides the whole row. Otherwise the row is made visible again, which matters because a recycled
 * view may have been hidden by an earlier bind. Any change to the list, by mutation or
 * reassignment, shows up only at the next bind.
 */
package app.hometopic

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.topic.HomeFindQcCardView

class TitleBinder(context: Context, dataList: MutableList<HomeFindTopBean.QcBean>) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.TITLE) {
    var dataList: MutableList<HomeFindTopBean.QcBean> = dataList

    class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getLayoutId() = R.layout.item_sy_find_title

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return TitleViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // If the holder has no itemView, the bind does nothing.
        val itemView = viewHolder.itemView ?: return
        if (dataList.isEmpty()) {
            itemView.gone()
        } else {
            itemView.visible()
            val view: HomeFindQcCardView = itemView.findViewById(R.id.mHomeFindQcCardView)
            view.setCards(dataList)
        }
    }
}

/*
 * Binder for the topic row. It hides the item when dataList is empty; otherwise it shows the item
 * and passes the list to the HomeFindQcView whose id is viewContainer1.
 */
package app.hometopic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.HomeFindTopBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.topic.HomeFindQcView

class TopicBinder
    (var dataList: List<HomeFindTopBean.QcBean>) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.TOPIC) {
    class TopicViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    }
    override fun getLayoutId() = R.layout.item_sy_find_topic

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return TopicViewHolder(v)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder.itemView?.apply {
            if (dataList.isEmpty()) {
                this.gone()
            } else {
                // The row is made visible again because a recycled holder may still be hidden from
                // an earlier empty bind.
                this.visible()
                // Unlike HeadlinesBinder, any non-empty list is shown here, with no minimum count
                // and with the one-argument setCards.
                findViewById<HomeFindQcView>(R.id.viewContainer1).setCards(dataList)
            }
        }
    }
}

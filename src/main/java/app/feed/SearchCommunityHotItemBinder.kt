/*
 * A BaseBinder row in item_search_hot_wiki that shows one HotItemBean: its cover through
 * loadPlain, its name, and its guide count. The listener is optional, and a tap passes only the
 * item's id to onClickGameGl.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ImageLoader
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

/**
 * One game's guide collection in the guide search head row: cover, name and guide count; a tap
 * opens the collection by its id.
 */
class SearchCommunityHotItemBinder(
    private val item: HomeGameHotBean.HotItemBean,
    private val listener: SearchItemListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEADLINES) {

    override fun layoutResId(): Int = R.layout.item_search_hot_wiki

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // With no holder, nothing is bound.
        val itemView = holder?.itemView ?: return
        ImageLoader.getInstance().loadPlain(item.faceUrl, itemView.findViewById<ImageView>(R.id.iv_face))
        itemView.findViewById<TextView>(R.id.tv_name).text = item.name
        // The count is followed by 篇攻略; for example, gameGuideNum 12 shows "12篇攻略".
        itemView.findViewById<TextView>(R.id.tv_num).text = "${item.gameGuideNum}篇攻略"
        // With a null listener, the tap is consumed but nothing opens.
        itemView.setOnClickListener { listener?.onClickGameGl(item.id) }
    }
}

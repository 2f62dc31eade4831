/*
 * Binds one hot-search entry into item_hot_search_2: a rank badge taken from the adapter position,
 * the title with an optional hot icon, and the heat text. A tap on the row forwards the entry to
 * SearchViewListener.onClickNewsItem.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityHotItemBean
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import binder.BaseBinder

class HotSearchBinder(hotItem: CommunityHotItemBean, mListener: SearchViewListener?) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM){

    private val item: CommunityHotItemBean = hotItem
    private val listener = mListener

    override fun getLayoutId() = R.layout.item_hot_search_2
    override fun createViewHolder(v: View) :RecyclerView.ViewHolder{
        return HotSearchHolder(v)
    }
    inner class HotSearchHolder(v: View): RecyclerView.ViewHolder(v)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.apply {
            setOnClickListener { onItemClick(this@HotSearchBinder,it) }
            findViewById<TextView>(R.id.index).apply {
                // The rank text is the raw adapter position, so position 0 shows 0. Positions 1, 2
                // and 3 get their own badge shapes, and every other position, including 0, gets
                // index_shape_4.
                text = position.toString()
                when (position) {
                    1 -> setBackgroundResource(R.drawable.index_shape_1)
                    2 -> setBackgroundResource(R.drawable.index_shape_2)
                    3 -> setBackgroundResource(R.drawable.index_shape_3)
                    else -> setBackgroundResource(R.drawable.index_shape_4)
                }
            }
            findViewById<TextView>(cn.smssdk.R.id.title).apply {
                text = item.title
                // hotSwitch 1 puts the hot icon at the title's right end. Any other value passes
                // null, which also clears an icon left over from a recycled row.
                val hotIcon = when(item.hotSwitch){
                    1 -> context.getDrawable(R.mipmap.hot)
                    else -> null
                }
                setCompoundDrawablesWithIntrinsicBounds(null,null,hotIcon,null)
            }
            findViewById<TextView>(R.id.tv_zan).text = item.contentHeat
        }
    }

    companion object {
        /**
         * With a null listener the tap does nothing.
         */
        private fun onItemClick(binder:HotSearchBinder,v: View) {
            binder.listener?.onClickNewsItem(binder.item)
        }
    }
}

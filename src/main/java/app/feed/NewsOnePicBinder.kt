/*
 * Renders one search-result article as a single-picture news row that shows the article's title. A
 * tap passes the article id to the optional listener. The binder holds its article, so the adapter
 * position passed to bindViewHolder is not used.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import recycler.BinderAdapter
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.SearchSteategyNewstBean
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType

class NewsOnePicBinder(val gl:SearchSteategyNewstBean.StreategyBean,val mListener: SearchItemListener?):
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    private val sections: BinderAdapter<BinderSampleSection, BinderSampleViewType> = BinderAdapter()

    override fun getLayoutId(): Int {
        return R.layout.item_search_news_item
    }
    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return NewsViewHolder(view)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The bind stops if the holder is null, and the section is added before that check.
        sections.add(BinderSampleSection.ITEM)
        val itemView = holder?.itemView ?: return
        // With a null listener the click is ignored. Otherwise it receives the article id.
        itemView.setOnClickListener {
            mListener?.onClickGl(gl.id)
        }
        val title = itemView.findViewById<TextView>(R.id.title)
        title.text = gl.title
    }
    inner class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Binds a title-only news row for a NewsDetailsBean, and a tap opens NewsDetailsActivity. Unlike
 * the other feed binders, it starts the navigation itself instead of passing the tap to a
 * listener, and it sends the bean's type, content source and id as intent extras.
 */
package app.feed

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.smssdk.R

import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity

import binder.BaseBinder

class NewsBinder(bean: NewsDetailsBean) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    private val bean: NewsDetailsBean

    init {
        this.bean = bean
    }

    override fun getLayoutId(): Int {
        return R.layout.item_community_news
    }

    override fun createViewHolder(view: View): RecyclerView.ViewHolder {
        return NewsViewHolder(view)
    }

    inner class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.let {
            it.itemView?.let { itemView ->
                itemView.setOnClickListener {
                    // The extra keys showType, webView and aid carry type, contentSource and id.
                    // NewsDetailsActivity must read the same keys.
                    val intent = Intent(itemView.context, NewsDetailsActivity::class.java)
                    intent.putExtra("showType",bean.type)
                    intent.putExtra("webView",bean.contentSource)
                    intent.putExtra("aid",bean.id)

                    // The activity is started from the row view's context.
                    itemView.context.startActivity(intent)
                }
                itemView.findViewById<TextView>(R.id.title).text = bean.title
            }
        }
    }
}

/*
 * Binds one search-result row whose item is either a news ContentItem or a game entry in a
 * ContentItemWrapper. The title and image come from ContentItem fields when the item is a
 * ContentItem, and otherwise from gameName and gameIcon. A row click passes the non-null item to
 * listener.onClickCommonType.
 */
package app.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.smssdk.R
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import app.util2.ImageLoader
import util.DensityUtils
import binder.BaseBinder

class SearchGameNewsBinder(
    private val contentItem: SearchPageGameNewsBean.ContentItemWrapper?,
    private val listener: SearchViewListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.NEWS_ONE_PIC_ITEM) {
    override fun getLayoutId(): Int = R.layout.item_search_game_news

    override fun createViewHolder(view: View): RecyclerView.ViewHolder = GameNewsViewHolder(view)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.run {
            setOnClickListener { onItemClick() }
            val orderView = findViewById<TextView>(R.id.order)
            // The ranking view in the shared layout is hidden on every bind of this binder.
            orderView.gone()
            val gameName = findViewById<TextView>(R.id.title)
            // Uses title for a ContentItem, otherwise the wrapper's gameName.
            val newsTitle = (contentItem as? ContentItem)?.title ?: contentItem?.gameName
            // Leading and trailing whitespace is trimmed; a null title leaves the view empty.
            gameName.text = newsTitle?.trim()
            gameName.textSize = 15f
            val ivGameIcon = findViewById<ImageView>(R.id.pic)
            ivGameIcon.visible()
            // The image has 4dp rounded corners. A ContentItem with a null picUrl falls back to
            // the wrapper's gameIcon.
            ImageLoader.getInstance().loadRounded((contentItem as? ContentItem)?.picUrl ?: contentItem?.gameIcon, ivGameIcon, DensityUtils.dpToPx(4))
        }
    }

    inner class GameNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun View.onItemClick() {
        /**
         * A null item makes the click do nothing.
         */
        contentItem?.let { listener?.onClickCommonType(it) }
    }
}

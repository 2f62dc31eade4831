/*
 * Binds a header row with a fixed 15sp title, a fixed action label and a clickable area that calls
 * onClickGameMore, above a two-column grid of SearchGameNewsBinder items. Each bind hides the
 * logo, clears the inner adapter's ITEM section and sets a fresh grid layout manager and the
 * adapter. It then adds one binder per entry of the list given at construction.
 */
package com.evsazo.game.ui.adapter

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.SearchPageGameNewsBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.listener.view.SearchViewListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.UiUtils
import app.feed.SearchGameNewsBinder
import binder.BaseBinder
import recycler.BinderAdapter

class SearchHotGameListBinder(
    gameInfo: List<SearchPageGameNewsBean.ContentItemWrapper>,
    listener: SearchViewListener?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.HEAD) {

    private val gameList = gameInfo
    private val listener = listener
    private val innerAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun layoutResId(): Int = R.layout.base_list_item_with_title

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder = HotGameViewHolder(v)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        holder?.itemView?.apply {
            findViewById<View>(R.id.logo).gone()
            findViewById<TextView>(cn.smssdk.R.id.action_text).text = "查看榜单"
            findViewById<View>(R.id.title_layout).visible()
            findViewById<LinearLayout>(R.id.article_list).run {
                visible()
                // With a null listener the click does nothing.
                setOnClickListener {
                    listener?.onClickGameMore()
                }
            }
            findViewById<TextView>(cn.smssdk.R.id.title).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                UiUtils.setLeftMargin(this, 0)
            }.text = "3DM热议"
            innerAdapter.clear(BinderSampleSection.ITEM)
            findViewById<RecyclerView>(R.id.base_recycler_view).apply {
                layoutManager = SearchHotGameGridLayoutManager(context)
                adapter = innerAdapter
                // Adding the decoration only when none exists keeps repeated binds from stacking
                // 12dp top offsets.
                if (itemDecorationCount == 0) addItemDecoration(TopSpacingDecoration())
            }
        }?.also {
            gameList.forEach {
                innerAdapter.add(BinderSampleSection.ITEM, SearchGameNewsBinder(it, listener))
            }
        }
    }


    inner class HotGameViewHolder(view: View) : RecyclerView.ViewHolder(view)
}

/*
 * Shows paged search results for games matching a keyword and opens a game's community screen when
 * a row is tapped. The keyword comes from the arguments set by newInstance. Every fetch goes
 * through the view model with the current page number, and one observer on its game list data uses
 * that page number to decide whether a reply starts a fresh list or is appended. Refresh, error
 * retry and empty retry reset page to 1, while load-more increments it, so page must be set before
 * searchGameList runs. Rows are bound in convertData, which sets every view it touches because
 * rows are recycled.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import app.ui.binding.RefreshListBinding2
import app.util.JsonParser
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R as ChatKitR
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.SearchGameListBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.ui.custom.ScrollLayout
import com.evsazo.game.utils.UiUtils
import util.dp
import resource.Resource

class SearchGameFragment : BaseFragment() {

    private val viewModel: SearchFragmentVm by viewModels()
    private lateinit var binding: RefreshListBinding2
    private var adapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null

    /**
     * Read once on first use; it is null if the fragment was built without the keyWord argument,
     * and searchGameList then throws on keyWord!!.
     */
    private val keyWord by lazy {
        arguments?.getString("keyWord")
    }

    /**
     * 1-based page number of the next or latest request; the observer compares it with totalPages,
     * which is only set from a first-page reply.
     */
    private var page = 1
    private var pageSize = 20
    private var totalPages = 0

    companion object {

        /**
         * Packs type and keyWord into the arguments Bundle so they survive the fragment being
         * recreated.
         */
        fun newInstance(type: Int, keyWord: String): SearchGameFragment {
            val searchGameFragment = SearchGameFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putString("keyWord", keyWord)
            searchGameFragment.arguments = args
            return searchGameFragment
        }
    }

    /**
     * binding is lateinit, so initData must have run before this is called or the property access
     * throws.
     */
    override fun createContentView(): View = binding.root

    override fun initData() {
        binding = RefreshListBinding2.inflate(layoutInflater)
    }

    override fun initView() {

        adapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.item_game_layout) {
            override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
                convertData(holder, item)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Stable ids together with swapAdapter(adapter, true) let the RecyclerView keep and reuse
        // existing views when the adapter is attached.
        adapter?.setHasStableIds(true)
        binding.recyclerView.swapAdapter(adapter, true)
        binding.recyclerView.setItemViewCacheSize(20)
        binding.recyclerView.setHasFixedSize(true)
        // Removing the item animator stops change animations when the first page clears the list
        // and calls notifyDataSetChanged.
        binding.recyclerView.itemAnimator = null
        UiUtils.setVerticalMargins(binding.recyclerView, 0, 10.dp)

        // First request uses page 1, so the observer treats its reply as a fresh list and records
        // totalPages.
        searchGameList()

        // The empty-state text, color, size and image are set on the progress widget's switcher
        // views; showEmpty uses them when the first page has no content.
        binding.progressWidget.setEmptyText("没找到哦，换个词试试吧~", ChatKitR.id.switcher_tv_text)
        binding.progressWidget.setEmptyTextColor(Color.parseColor("#A5A5A5"), ChatKitR.id.switcher_tv_text)
        binding.progressWidget.setEmptyTextSize(16, ChatKitR.id.switcher_tv_text)
        binding.progressWidget.setEmptyImage(R.mipmap.img_empty, ChatKitR.id.switcher_iv_image)
    }

    override fun loadData() {
        binding.rootLayout.setOnRefreshListener { onRefresh(it) }
        binding.rootLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.progressWidget.setOnErrorViewClickListener { onErrorRetry(it) }
        binding.progressWidget.setOnEmptyViewClickListener { onEmptyRetry(it) }

        // Observes with the fragment as lifecycle owner; every fetch result, whichever action
        // started it, arrives here.
        viewModel.gameListData.observe(this){
            // Both indicators are finished on every result because the observer cannot tell
            // whether a refresh or a load-more triggered it.
            binding.rootLayout.finishRefresh()
            binding.rootLayout.finishLoadMore()

            when(it){
                is Resource.Success ->{
                    Log.d("marlow", "searchGameListLiveData=$page")
                    if (page==1){
                        if (it.data?.content.isNullOrEmpty()) {
                            binding.progressWidget.showEmpty()
                        } else {
                            binding.progressWidget.showContent()
                        }
                    } else {
                        binding.progressWidget.showContent()
                    }
                    // Only a first-page reply clears old rows and records totalPages, falling back
                    // to 1 when the reply lacks data.
                    if (page == 1) {
                        adapter?.data?.clear()
                        adapter?.notifyDataSetChanged()
                        totalPages = it.data?.totalPages ?: 1
                    }

                    it.data?.content?.let {data->
                        adapter!!.addData(data)
                    }

                    // Example: totalPages is 3 and the third load-more succeeds with page 3, so
                    // further load-more is disabled.
                    if (page == totalPages) {
                        binding.rootLayout.finishLoadMoreWithNoMoreData()
                    }
                }
                is Resource.ErrorState ->{
                    it.error.errorMsg?.toast()
                    // Rolls back the increment from onLoadMore, so a failed request for page 3
                    // leaves page at 2 and the next load-more asks for page 3 again.
                    if (page > 1) {
                        page -= 1
                    }
                    binding.progressWidget.showError()
                }

                else -> {}
            }

        }
    }

    /**
     * Refresh, error retry and empty retry all reset page to 1, so the reply replaces the list
     * instead of being appended.
     */
    private fun onRefresh(it: RefreshLayout) {
        page = 1
        searchGameList()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Incremented before fetching; the error branch of the observer decrements it again if the
        // request fails.
        page++
        searchGameList()
    }

    private fun onErrorRetry(it: View) {
        page = 1
        searchGameList()
    }

    private fun onEmptyRetry(it: View) {
        page = 1
        searchGameList()
    }

    private fun convertData(helper: BaseViewHolder, item: WrapperGameTypeBean) {
        val itemView = helper.itemView

        itemView.setOnClickListener {
            onItemClick(item, it)
        }

        // The strike-through flag is OR-ed in on every bind so the paint's other flags are kept.
        itemView.findViewById<TextView>(R.id.tv_price_origin).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        when {
            item.free == 1 -> {
                itemView.findViewById<TextView>(R.id.gamePriceTV).text = "免费开玩"
                itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            }

            TextUtils.isEmpty(item.currentPrice) -> {
                itemView.findViewById<TextView>(R.id.gamePriceTV).text = "暂无价格"
                itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            }

            // Taken only when the current and original prices differ and discount is neither empty
            // nor "0"; for example priceUnit "$", currentPrice "30", originalPrice "60" and
            // discount "50" show "$30", a struck-through "$60" and "-50%".
            !TextUtils.equals(item.currentPrice, item.originalPrice) && !TextUtils.isEmpty(item.discount) && !TextUtils.equals(
                item.discount, "0"
            ) -> {
                itemView.findViewById<TextView>(R.id.gamePriceTV).text = item.priceUnit + item.currentPrice
                (itemView.findViewById<View>(R.id.tv_price_origin) as TextView).apply {
                    visibility = if (TextUtils.isEmpty(item.originalPrice)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    text = item.priceUnit + item.originalPrice
                }
                (itemView.findViewById<View>(R.id.tv_price_discount) as TextView).apply {
                    visibility = if (TextUtils.isEmpty(item.discount)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    text = "-" + item.discount + "%"
                }
            }

            else -> {
                itemView.findViewById<TextView>(R.id.gamePriceTV).text = item.priceUnit + item.currentPrice
                itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            }
        }
        ImageLoader.getInstance().loadRoundedWithPlaceholder(
            item.faceUrl, R.mipmap.img_app_logo_placeholder, R.mipmap.img_app_logo_error, itemView.findViewById(R.id.appIcon), 4.dp
        )

        itemView.findViewById<TextView>(R.id.searchTitleTV).text = item.cname

        itemView.findViewById<ImageView>(R.id.sourceLogoIV).apply {
            // The logo view is hidden when the URL is null or empty, yet loadPlain is still called
            // with that URL.
            visibility = if (item.sourceLogoUrl.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            ImageLoader.getInstance().loadPlain(item.sourceLogoUrl, this)
        }
        val systemLayout = itemView.findViewById<ScrollLayout>(R.id.gameLabelLayout)
        // Recycled rows still hold the labels of their previous item, so the layout is emptied
        // before at most three labels are added.
        systemLayout.clearPages()
        item.gameLabels?.take(3)?.forEach { more: GameDetailNewBean.GameLabelMore ->
            val gameSystemView = GameSystemView2(systemLayout.context, null)
            // Label types other than 0, 1 and 2 keep the view's default colors.
            when (more.type) {
                0 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#FFF4F6"))?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#FD5665"))
                }

                1 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F3F8FF"))?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#559FFF"))
                }

                2 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F4F4F4"))?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#666666"))
                }
            }
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            params.rightMargin = 6.dp
            gameSystemView.layoutParams = params
            gameSystemView.setText(more.name)
            systemLayout.addPage(gameSystemView)
        }

        itemView.findViewById<TextView>(R.id.playerNumTV).apply {
            text = item.currentPlayerNum
            // Shown only when the count is non-null and does not start with "0", so "12" is shown
            // while "0" and null are hidden.
            visibility = if (item.currentPlayerNum?.startsWith("0") == false) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        (itemView.findViewById<View>(R.id.award_corner_iv) as ImageView).apply {
            // The award corner is hidden when awardIcon is null; loadPlain is still called with
            // it.
            visibility = if (item.awardIcon == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
            ImageLoader.getInstance().loadPlain(item.awardIcon, this)
        }

    }

    private fun onItemClick(data: WrapperGameTypeBean, view: View?) {
        // Sets the title on the row's own data object before it is serialized to JSON for the
        // click tracking event.
        data.title = "游戏"
        BiTrackReporter.trackWithExtra(BITrackItem.GAME, BITrackPage.SEARCH_GAME, BITrackEvent.CLICK, JsonParser.gson.toJson(data))
        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.putExtra("gameId", data.gameId)
        // communityId is passed as a String extra, while gameId and category are passed with their
        // own types.
        intent.putExtra("Community_id", data.communityId.toString())
        intent.putExtra("position", 0)
        intent.putExtra("category", data.category)
        startActivity(intent)
    }

    private fun searchGameList() {
        // Sends the page value already set by the caller, together with the fixed page size of 20.
        viewModel.fetchGameList(keyWord!!, page, pageSize)
    }
}

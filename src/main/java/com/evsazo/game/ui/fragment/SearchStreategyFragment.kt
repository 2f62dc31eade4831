/*
 * Shows search results for a keyword as two stacked sections in one list: a head section of
 * related games and an item section of paged strategy entries. loadFirstPage fetches both together
 * and rebuilds both sections, while loadNextPage fetches only the next strategy page and appends
 * to the item section. The page field is shared state: refresh and retry paths reset it to 1, and
 * load-more increments it before fetching. Taps on games or strategies open other activities with
 * the clicked id.
 */
package com.evsazo.game.ui.fragment

import recycler.BinderAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.game.HomeGameHotBean
import com.evsazo.game.api.beans.game.SearchSteategyNewstBean
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.adapter.SearchCommunityHeadListBinder
import com.evsazo.game.ui.adapter.SearchGlListBinder
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import app.ui.binding.RecyclerRefreshBinding
import app.util.ScreenUtils
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.BiFunction
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 搜索攻略页：顶部展示相关游戏，下方为分页加载的攻略列表
 */
class SearchStreategyFragment : BaseFragment(), SearchItemListener {

    private val viewModel: SearchFragmentVm by viewModels()
    /**
     * Read lazily from the arguments set in newInstance; every fetch dereferences it with !!, so
     * building the fragment without a "keyWord" argument throws on the first load.
     */
    private val keyWord by lazy { arguments?.getString("keyWord") }

    /**
     * One-based page of the strategy list; loadFirstPage sends whatever value it holds, so callers
     * reset it to 1 before calling.
     */
    private var page = 1

    override fun createContentView(): View = bind.root

    private val adapter =
        BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    /**
     * Ends both the pull-to-refresh and the load-more indicators, so one call works whichever
     * gesture started the first-page load.
     */
    private fun finishLoading() {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadFirstPage()
    }

    private fun onLoadMore(it: RefreshLayout) {
        page += 1
        loadNextPage()
    }

    private fun onErrorRetry(view: View) {
        page = 1
        loadFirstPage()
    }

    private fun onEmptyRetry(view: View) {
        page = 1
        loadFirstPage()
    }

    override fun initData() {
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }


    fun loadFirstPage() {
        // zipWith emits only when both requests have emitted, so a failure in either one sends the
        // whole load to the error branch and neither section is rebuilt.
        val disposable =
            viewModel.fetchHotGames(keyWord!!, 1000).zipWith(
                viewModel.fetchStrategyPage(keyWord!!, page),
                PairZipper//多个接口整合起来，有可能某个请求无数据，可做兼容
            ).doFinally {
                finishLoading()
            }.subscribe({
                    (ge, na) ->
                adapter.clearSection(BinderSampleSection.HEAD)
                // Both sections are cleared before anything is added, so a refresh replaces the
                // list instead of appending to it.
                adapter.clearSection(BinderSampleSection.ITEM)

                // A failed response counts as having no data, so it leaves its section empty
                // rather than showing an error.
                val hasHead =
                    if (ge.isSuccess()) !ge?.data?.content.isNullOrEmpty() else false

                if (hasHead) {
                    adapter.addBinder(
                        BinderSampleSection.HEAD,
                        SearchCommunityHeadListBinder(ge.data?.content!!, this)
                    )
                }
                val hasItem =
                    if (na.isSuccess()) !na?.data?.content.isNullOrEmpty() else false

                if (hasItem) {
                    adapter.addBinder(
                        BinderSampleSection.ITEM,
                        SearchGlListBinder(na?.data?.content!!, this)
                    )
                }
                // The empty view appears only when both sections are empty; for example, games
                // found but no strategies still shows the content.
                if (hasHead || hasItem) {
                    bind.progressWidget.showContent()
                } else {
                    // 设置空数据
                    bind.progressWidget.showEmpty()
                }

            }, {
                    it.printStackTrace()
                    // The guard keeps the error view from being shown a second time if it is
                    // already visible.
                    if (!bind.progressWidget.isErrorShowing()) {
                        bind.progressWidget.showError()
                    }
                })
        disposable?.let { addDisposable(it) }
    }

    fun loadNextPage() {
        val disposable =
            viewModel.fetchStrategyPage(keyWord!!, page)
                ?.subscribe({
                    // A failed response adds nothing, and page goes back to the last loaded page.
                    if (it.isSuccess() && it.data != null) {
                        it.data?.let {
                            if (!it.content.isNullOrEmpty())
                                adapter.addBinder(
                                    BinderSampleSection.ITEM,
                                    SearchGlListBinder(it.content!!, this, false)
                                )
                            // With totalPages = 3, loading page 3 turns off further load-more,
                            // while page 2 only ends the current load-more so the user can scroll
                            // for more.
                            if (page >= it.totalPages) {
                                bind.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                bind.refreshLayout.finishLoadMore()
                            }
                        }
                    } else {
                        page -= 1
                        bind.refreshLayout.finishLoadMore()
                    }
                }, { e ->
                    ErrorIgnorer.accept(e)
                    // On a thrown error the page is also stepped back, so the next load-more asks
                    // for the same page again.
                    page -= 1
                    bind.refreshLayout.finishLoadMore()
                })
        disposable?.let { d -> addDisposable(d) }
    }


    /**
     * Pairs the hot-games and strategy responses so the success handler can destructure them as
     * (ge, na).
     */
    private object PairZipper : BiFunction<NewBaseBean<HomeGameHotBean>, NewBaseBean<SearchSteategyNewstBean>, Pair<NewBaseBean<HomeGameHotBean>, NewBaseBean<SearchSteategyNewstBean>>> {
        override fun apply(
            t1: NewBaseBean<HomeGameHotBean>,
            t2: NewBaseBean<SearchSteategyNewstBean>
        ): Pair<NewBaseBean<HomeGameHotBean>, NewBaseBean<SearchSteategyNewstBean>> {
            return Pair(t1, t2)
        }
    }

    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
        }
    }

    override fun initView() {

        val recyclerView = bind.recyclerView
        // RecyclerView only accepts stable-id changes before the adapter has observers, so this
        // must run before the adapter is attached.
        adapter.setHasStableIds(true)
        recyclerView.swapAdapter(adapter, true)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setItemViewCacheSize(20)
        recyclerView.setHasFixedSize(true)
        loadFirstPage()

        (bind?.recyclerView?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            ScreenUtils.dpToPx(
                18
            )

        // Empty-state text and image are set on the progress widget, which loadFirstPage switches
        // between content, empty and error states.
        bind?.progressWidget?.setEmptyText("没找到哦，换个词试试吧~", R.id.switcher_tv_text)
        // 空数据提示图片
        bind?.progressWidget?.setEmptyImage(2131690081, R.id.switcher_iv_image)

    }


    override fun loadData() {
        // All four listeners lead back to loadFirstPage or loadNextPage; only load-more advances
        // page, and the others reset it to 1.
        bind.refreshLayout.setOnRefreshListener { onRefresh(it) }
        bind.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        bind.progressWidget.setOnErrorViewClickListener { onErrorRetry(it) }
        bind.progressWidget.setOnEmptyViewClickListener { onEmptyRetry(it) }
    }

    /**
     * Assigned in initData; createContentView, initView and loadData all read it, so initData must
     * run before them.
     */
    private lateinit var bind: RecyclerRefreshBinding

    companion object {
        /**
         * Packs the keyword under the "keyWord" key that the lazy keyWord property reads.
         */
        fun newInstance(type: Int, keyWord: String): SearchStreategyFragment {
            val fm = SearchStreategyFragment()
            fm.arguments = Bundle().apply {
                putInt("type", type)
                putString("keyWord", keyWord)
            }
            return fm
        }

    }

    override fun onClickGameGl(wikiId: Long) {
        // Opens the community screen for the tapped game, passing its wikiId together with a fixed
        // position value.
        val intent = Intent(this@SearchStreategyFragment.requireContext(), CommunityActivity::class.java)
        intent.putExtra("wikiId", wikiId)
        intent.putExtra("position", 2)
        startActivity(intent)
    }

    override fun onClickCommunity(communityId: Long) {
    }

    override fun onClickGl(ids: Int) {
        val intent = Intent(this@SearchStreategyFragment.requireContext(),NewsDetailsActivity::class.java)
        // The strategy id arrives as an Int but is passed as a Long extra under "aid".
        intent.putExtra("aid", ids.toLong())
        intent.putExtra("showType", 6)
        startActivity(intent)
    }

    override fun onClickNews(arcurl: String, index: Int, webviewurl: String) {
    }


}

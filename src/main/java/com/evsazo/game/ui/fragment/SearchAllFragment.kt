/*
 * Shows combined search results for one keyword: a game search and a community search run in
 * parallel, are zipped into one pair, and are rendered as binders in the ITEM section of a single
 * recycler, with the progress widget switched to content, empty or error. Refresh, load-more, and
 * taps on the error or empty view all rerun the same full search. Taps on result items route to
 * user, community or detail screens, and like taps toggle the bean's like state through the news
 * view model. The binding must be inflated in initData before any other member reads it.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.SearchCommunityNewsBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.ext.putLong
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.ui.CommunityArticleDetailActivity
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.adapter.SearchCommunityListNoFollowBinder
import com.evsazo.game.ui.adapter.SearchNewsListBinder
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.ui.fragment.video.VideoDetailsActivity
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppRepository
import app.init.BaseFragment
import app.ui.binding.RecyclerRefreshBinding
import util.DensityUtils
import app.feed.HotGoodsBinder
import app.community.listener.SearchCommunityListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import binder.BaseBinder
import recycler.BinderAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import report.ReportPopup
import content.action.ContentItemRouter
import io.reactivex.rxjava3.schedulers.Schedulers

class SearchAllFragment : BaseFragment(), SearchCommunityListener<HomeRecommendBean> {

    companion object {
        /**
         * The keys written here must match the ones the keyWord, type and from lazies read back.
         */
        fun newInstance(type: Int, keyWord: String, from: Int): SearchAllFragment {
            val fragment = SearchAllFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("keyWord", keyWord)
            bundle.putInt("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Being lateinit, reading it before initData assigns it throws
     * UninitializedPropertyAccessException, so createContentView and initView rely on initData
     * having run first.
     */
    private lateinit var binding: RecyclerRefreshBinding

    private val homeViewModel: HomeVM by viewModels()
    val newsViewModel: NewsViewModel by viewModels()

    val keyWord: String? by lazy {
        arguments?.getString("keyWord")
    }

    /**
     * Null only when the fragment has no arguments at all; a Bundle without the key makes getInt
     * return 0, not null. The lazy caches the first read.
     */
    val type: Int? by lazy {
        arguments?.getInt("type")
    }

    val from: Int? by lazy {
        arguments?.getInt("from")
    }

    /**
     * Built with the fragment; each search result clears its ITEM and FOOT sections before
     * rendering, so a refresh replaces rather than appends.
     */
    private val binderAdapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun createContentView(): View {
        return binding.root
    }

    override fun clickBadge(badge: HomeRecommendBean) {

    }

    override fun clickToDetail(bean: HomeRecommendBean) {
        // TOP-labelled items go through the generic content router after tagging their source and,
        // when skipCommunities is non-empty, copying it over communities; every other item is
        // routed by type in openDetail.
        if (bean.showLabel == "TOP") {
            bean.from = "首页发现"
            val skipCommunities = bean.skipCommunities
            if (skipCommunities != null && skipCommunities.isNotEmpty()) {
                bean.communities = bean.skipCommunities
            }
            ContentItemRouter.openContentItem(requireActivity(), bean)
        } else {
            openDetail(bean)
        }
    }

    override fun clickToUser(bean: HomeRecommendBean) {
        // Only an author id of exactly 0 shows the toast; a null author makes the comparison null
        // == 0 false, so it still opens the user center.
        if (bean.author?.userId == 0) {
            "TA很神秘 空间暂未开放".toast()
        } else {
            val intent = Intent(requireContext(), UserCenterActivity::class.java)
            intent.putExtra("user_id", bean.author?.userId)
            startActivity(intent)
        }
    }

    override fun close(
        bean: HomeRecommendBean,
        position: Int,
        view: View,
        recyclerBinder: BaseBinder<BinderSampleViewType>
    ) {
        // The report popup is anchored at the tapped view; the bean, position and binder arguments
        // are not used.
        ReportPopup().showPopup(view, true)
    }

    override fun collectClick(bean: HomeRecommendBean, position: Int) {

    }

    override fun commentClick(bean: HomeRecommendBean, position: Int) {

    }

    override fun follow(
        communityId: SearchCommunityResp,
        position: Int,
        adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>
    ) {

    }

    override fun initView() {
        binding.recyclerView.apply {
            // Stable ids must be set before the adapter gets observers, which swapAdapter
            // registers, or RecyclerView throws.
            binderAdapter.setHasStableIds(true)
            swapAdapter(binderAdapter, true)
            layoutManager = LinearLayoutManager(requireContext())
            setItemViewCacheSize(20)
            setHasFixedSize(true) // 如果item在RecyclerView内容改变是不会变化的话则设置他能够提升性能 - -
        }
        // Type 1 turns off load-more; for other types a load-more gesture reruns the whole search.
        if (type == 1) {
            binding.refreshLayout.setEnableLoadMore(false)
        }
        // The first search starts as soon as the views are configured.
        loadSearchData()
        binding.contentFrame.setBackgroundColor(Color.parseColor("#ffffff"))
        (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Assumes the recycler's parent supplies MarginLayoutParams; any other params type
            // makes this cast throw.
            topMargin = DensityUtils.dpToPx(18)
        }
        binding.progressWidget.setEmptyText("没找到哦，换个词试试吧~", R.id.switcher_tv_text)
        binding.progressWidget.setEmptyTextColor(Color.parseColor("#A5A5A5"), R.id.switcher_tv_text)
        binding.progressWidget.setEmptyTextSize(16, R.id.switcher_tv_text)
        binding.progressWidget.setEmptyImage(2131690081, R.id.switcher_iv_image)
    }

    fun showGameTypes(list: List<WrapperGameTypeBean>) {
        // Results arrive asynchronously, so this guard drops them if the fragment is no longer
        // attached.
        if (isAdded) {
            binderAdapter.setBinder(
                BinderSampleSection.ITEM,
                HotGoodsBinder(list)
            )
        }
    }

    fun showNews(list: List<NewsDetailsBean>) {
        if (isAdded) {
            binderAdapter.setBinder(
                BinderSampleSection.ITEM,
                SearchNewsListBinder(list, onTap = {
                    val mActivity = activity
                    if (mActivity is SearchActivity) {
                        // The tap switches the host SearchActivity to tab 3; in any other host
                        // activity it does nothing.
                        mActivity.selectTabByType(3)
                    }
                })
            )
        }
    }

    fun showCommunityList(list: List<HomeRecommendBean>) {
        if (isAdded) {
            binderAdapter.setBinder(
                BinderSampleSection.ITEM,
                SearchCommunityListNoFollowBinder(list, this@SearchAllFragment, onTap = {
                    val mActivity = activity
                    if (mActivity is SearchActivity) {
                        // Same pattern as the news binder, but switches to tab 10.
                        mActivity.selectTabByType(10)
                    }
                })
            )
        }
    }

    override fun initData() {
        // Creates the binding that createContentView returns and every other method uses.
        binding = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // All four listeners end up calling loadSearchData, so refresh, load-more and retry taps
        // behave the same.
        binding.refreshLayout.setOnRefreshListener(::onRefreshAction)
        binding.refreshLayout.setOnLoadMoreListener(::onLoadMoreAction)
        binding.progressWidget.setOnErrorViewClickListener(::onErrorViewClick)
        binding.progressWidget.setOnEmptyViewClickListener(::onEmptyViewClick)
    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        loadSearchData()
    }

    private fun onLoadMoreAction(refreshLayout: RefreshLayout) {
        loadSearchData()
    }

    private fun onErrorViewClick(view: View) {
        loadSearchData()
    }

    private fun onEmptyViewClick(view: View) {
        loadSearchData()
    }

    // Both searches run together; a failed request becomes an error bean so the zip still emits.
    fun loadSearchData() {
        // Both sources observe on the main thread, so the zip callback below can touch views
        // directly; keyWord is passed as is, even when null.
        val gameSearch = AppRepository.getInstance().getGameApi().searchGame(keyWord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ErrorGameTypeBeanMapper)
        val communitySearch = AppRepository.getInstance().getGameApi().searchCommunity(keyWord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ErrorNewsBeanMapper)
        val disposable = Observable
            .zip(gameSearch, communitySearch, PairCombiner)
            .subscribe(
                {
                    val (gameResult, communityResult) = it
                    // Both indicators are stopped because the same callback serves refresh and
                    // load-more.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binderAdapter.clearSection(BinderSampleSection.ITEM)
                    binderAdapter.clearSection(BinderSampleSection.FOOT)
                    // Stays false unless at least one section received non-empty data.
                    var ok = false
                    val gameTypeBeans: List<WrapperGameTypeBean>? = gameResult.data
                    if (gameResult.isSuccess && gameTypeBeans != null && gameTypeBeans.isNotEmpty()) {
                        ok = true
                        showGameTypes(gameTypeBeans)
                    }

                    val search: SearchCommunityNewsBean? = communityResult.data
                    // News and community posts come from one response but are each shown only when
                    // their own list is non-empty.
                    if (communityResult.isSuccess && search != null) {
                        val newsDetailsBeans = search.newList
                        if (newsDetailsBeans != null && newsDetailsBeans.isNotEmpty()) {
                            ok = true
                            showNews(newsDetailsBeans)
                        }
                        val searchCommunityBeans = search.communityPostList
                        if (searchCommunityBeans != null && searchCommunityBeans.isNotEmpty()) {
                            ok = true
                            showCommunityList(searchCommunityBeans)
                        }
                    }

                    if (ok) {
                        binding.progressWidget.showContent()
                    } else {
                        // Error only when both searches failed; for example a failed game search
                        // plus a successful community search with empty lists shows the empty
                        // view.
                        if (!gameResult.isSuccess && !communityResult.isSuccess) {
                            binding.progressWidget.showError()
                        } else {
                            binding.progressWidget.showEmpty()
                        }
                    }
                },
                {
                    // Reached only by failures not turned into beans by the mappers, such as an
                    // exception thrown inside the success handler.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.progressWidget.showError()
                }
            )
        // Registered with the base fragment's disposables so the subscription is not left
        // dangling.
        addDisposable(disposable)
    }

    override fun shareClick(bean: HomeRecommendBean, position: Int) {
    }

    override fun zanClick(bean: HomeRecommendBean, position: Int) {
        // likeFlag 0 sends a like; any other value, not just 1, sends a cancel.
        when (bean.likeFlag) {
            0 -> {
                // A missing id or type is sent as 0; if the view model returns null, nothing is
                // subscribed.
                val call = newsViewModel.likeArticle(bean.id?.toLong() ?: 0, bean.type ?: 0)
                call?.subscribe(
                    LikeSuccessConsumer(bean),
                    LikeErrorConsumer
                )?.let {
                    addDisposable(it)
                }
            }
            else -> {
                // Mirrors the like branch, with consumers that set likeFlag back to 0 and lower
                // likeNum.
                val call = newsViewModel.cancelLikeArticle(bean.id?.toLong() ?: 0, bean.type ?: 0)
                call?.subscribe(
                    UnlikeSuccessConsumer(bean),
                    UnlikeErrorConsumer
                )?.let {
                    addDisposable(it)
                }
            }

        }
    }

    override fun onClickCommunity(communityId: Long) {
        Intent(requireContext(), CommunityActivity::class.java).apply {
            putExtra("Community_id", communityId.toString())
            // The from argument is forwarded as the position extra.
            putExtra("position", from)
        }.let {
            startActivity(it)
        }
    }

    fun openDetail(bean: HomeRecommendBean) {
        // Branches are tried top to bottom, so a ContentType.NEWS.type equal to one of the literal
        // values would be caught by the earlier branch.
        when (bean.type) {
            0, 1 -> {
                Intent(requireContext(), CommunityArticleDetailActivity::class.java).apply {
                    putExtra("id", bean.id)
                    putExtra("type", bean.type ?: 0)
                    putExtra("from", "首页发现列表")
                }.let {
                    startActivity(it)
                }
            }
            2, 14 -> {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", bean.webUrl)
                intent.putExtra("title", bean.title)
                startActivity(intent)
            }
            // Type 99 is deliberately matched and does nothing, as do unknown types in else.
            99 -> {
            }
            3 -> {
                Intent(context, VideoDetailsActivity::class.java).apply {
                    putExtra("videoId", bean.id?.toLong())
                }.let {
                    startActivity(it)
                }
            }
            ContentType.NEWS.type -> {
                Intent(context, NewsDetailsActivity::class.java).also {
                    // A missing id is sent as 0 through the putLong extension.
                    it.putLong("aid", bean.id?.toLong() ?: 0)
                    it.putExtra("showType", bean.type ?: 0)
                    it.putExtra("webView", bean.contentSource)
                }.let {
                    startActivity(it)
                }
            }
            else -> {

            }
        }
    }

}

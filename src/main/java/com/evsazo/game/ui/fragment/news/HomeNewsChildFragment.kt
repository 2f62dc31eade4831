/*
 * Shows a paged news list for one category in a RecyclerView, with a progress widget that switches
 * between content, empty and error states. The first load and refreshes go through loadNews, whose
 * success callback fills the ITEM section with articles and inserts recommend and topic rows at
 * fixed positions. Next pages and error retries go through fetchNewsList, and the
 * articleListLiveData observer renders them. The shared page counter tells that observer whether
 * to replace the list and whether an empty result shows the empty state. bind and mAdapter are
 * lateinit and created in initData, so the other overrides rely on it having run first.
 */
package com.evsazo.game.ui.fragment.news

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ProgressListBinding as FragmentHomeNewsChildBinding
import com.blankj.utilcode.util.SizeUtils
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.viewmodel.NewsViewModel
import app.ext.addVerticalSpacing as addListSpacing
import app.init.BaseFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.hometopic.TopicBinder as HotTopicItem
import resource.Resource as UiResult
import com.evsazo.game.ui.fragment.news.NewsOnePicBinder as SingleNewsItem
import com.evsazo.game.ui.fragment.news.MultiPicNewsBinder as ThreeImageNewsItem
import com.evsazo.game.ui.fragment.news.HotRecommendGameBinder as HotRecommendItem
import recycler.BinderAdapter

class HomeNewsChildFragment : BaseFragment() {

    companion object {

        /**
         * Stores the category id under "Type"; typeArg reads it back, defaulting to 1 when the key
         * is absent.
         */
        fun newInstance(type: Int): HomeNewsChildFragment {
            val fragment = HomeNewsChildFragment()
            val bundle = Bundle()
            bundle.putInt("Type", type)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * This is null only when arguments are missing, and every caller then falls back to 1 (ALL).
     */
    private val typeArg: Int? by lazy { arguments?.getInt("Type", 1) }        // 资讯默认为首页推荐1
    private val viewModel by viewModels<NewsViewModel>()

    lateinit var bind: FragmentHomeNewsChildBinding
    lateinit var mAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>


    /**
     * The current page for fetchNewsList. Value 1 means the next result replaces the list instead
     * of appending.
     */
    private var page = 1

    private fun loadPage(pageIndex: Int) {
        // Each page requests 20 items.
        viewModel.fetchNewsList(pageIndex, 20, typeArg ?: 1)
    }
    private fun loadNews() {
        // The section is cleared before the request, so a refresh does not duplicate rows.
        mAdapter.clearSection(BinderSampleSection.ITEM)
        viewModel.loadHomeNews(newsType = typeArg ?: 1,
            failed = {
                bind.progressWidget.showError()
            }, success = { articles, hot, topItem ->
                if (articles != null) {
                    for (article in articles.content.orEmpty()) {
                        // Exactly three files selects the three-image row; null, zero, one or four
                        // files all get the single-image row.
                        if (article.files != null && (article.files?.size ?: 0) == 3) {
                            mAdapter.addItem(
                                BinderSampleSection.ITEM,
                                ThreeImageNewsItem(bean = article) {
                                    newsClick(it)
                                }
                            )
                        } else {
                            mAdapter.addItem(
                                BinderSampleSection.ITEM,
                                SingleNewsItem(bean = article) {
                                    newsClick(it)
                                }
                            )
                        }

                    }
                }
                if (hot != null) {
                    // This is inserted after all articles were added, at position 2, i.e. below
                    // the first two articles.
                    mAdapter.insertItem(
                        BinderSampleSection.ITEM,
                        HotRecommendItem(hot),
                        index = 2
                    )
                }

                if (topItem != null) {
                    // The topic row appears only when more than one topic came back, at position
                    // 12 of the section.
                    if (topItem.size > 1) {
                        mAdapter.insertItem(
                            BinderSampleSection.ITEM,
                            HotTopicItem(topItem),
                            index = 12
                        )
                    }
                }
                bind.progressWidget.showContent()
            }
        )
    }

    private fun loadNextPage(finish: () -> Unit) {
        // Pre-increment: the first call after a refresh requests page 2. finish runs right away,
        // not when the data arrives.
        loadPage(++page)
        finish()
    }

    private fun newsClick(entity: NewsDetailsBean) {
        reportNewsEvent()
        val intent = Intent(requireContext(), NewsDetailsActivity::class.java)
        intent.putExtra("showType", entity.type)
        intent.putExtra("webView", entity.contentSource)
        intent.putExtra("aid", entity.id)
        // This is true only for the ALL category (id 1).
        intent.putExtra("isFromHome", typeArg == Type.ALL.id)
        startActivity(intent)
    }
    private fun reportNewsEvent(){
        MobclickAgent.onEvent(requireContext(),"sy_zx_pc_nrxqlb")
    }

    private fun refreshPage(finish: () -> Unit) {
        // Resets paging so later loadNextPage calls continue from page 2.
        page = 1
        loadNews()
        finish()
    }


    private fun initDataObserver() {


        // Receives fetchNewsList results, meaning next pages and retries, not the loadNews
        // callback.
        viewModel.articleListLiveData.observe(viewLifecycleOwner) {
            if (it is UiResult.Success) {
                val data = it.data
                if (data?.content.isNullOrEmpty()) {
                    // An empty later page leaves the existing list as it is; only an empty first
                    // page shows the empty state.
                    if (page == 1) {
                        bind.progressWidget.showEmpty()
                    }
                } else {
                    bind.progressWidget.showContent()
                    if (page == 1) {
                        // A page-1 result, e.g. after an error retry, replaces the whole section.
                        mAdapter.clearSection(BinderSampleSection.ITEM)
                    }
                    for (article in data!!.content.orEmpty()) {
                        if (article.files != null && (article.files!!.size) == 3) {
                            mAdapter.addItem(
                                BinderSampleSection.ITEM,
                                ThreeImageNewsItem(bean = article) {
                                    newsClick(it)
                                }
                            )
                        } else {
                            mAdapter.addItem(
                                BinderSampleSection.ITEM,
                                SingleNewsItem(bean = article) {
                                    newsClick(it)
                                }
                            )
                        }

                    }
                    // Only on page 1 of the ALL category is a recommend list requested with
                    // argument 2, and it is inserted at position 2 to match the loadNews layout.
                    if (data.size >= 2 && page == 1) {
                        if (typeArg == Type.ALL.id) {
                            viewModel.getRecommendList(2).onEach {
                                if (it is UiResult.Success) {
                                    it.data?.let { data ->
                                        mAdapter.insertItem(
                                            BinderSampleSection.ITEM,
                                            HotRecommendItem(data),
                                            index = 2
                                        )
                                    }
                                }
                            }.launchIn(lifecycleScope).start()

                        }
                    }
                }
            } else if (it is UiResult.Error) {
                // If a list is already shown, an error only toasts, so loaded items stay visible.
                if (!bind.progressWidget.isShowingContent()){
                    bind.progressWidget.showError()
                }
                it.error.errorMsg.toast()

            }
        }
    }

    override fun createContentView(): View {
        return bind.root
    }

    override fun initView() {
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // RecyclerView requires stable ids to be set before the adapter is attached; it throws
            // once the adapter has observers.
            mAdapter.setHasStableIds(true)
            this.adapter = mAdapter
            // Keeps 20 off-screen item views cached.
            setItemViewCacheSize(20)  //缓存20个布局
            setHasFixedSize(true)
            //初始化间距
            addListSpacing(SizeUtils.dp2px(8.0F))

        }

    }

    override fun initData() {
        // The binding is inflated here, so createContentView only returns its root.
        bind = FragmentHomeNewsChildBinding.inflate(layoutInflater)
        mAdapter = BinderAdapter()
    }

    override fun loadData() {
        // Retry goes through loadPage(1), so its result is rendered by the observer.
        bind.progressWidget.setOnErrorViewClickListener ( ::onErrorRetryClick )
        loadNews()
        // The observer is registered after loadNews starts; the first load reports through its
        // callback instead.
        initDataObserver()
    }

    private fun onErrorRetryClick(view: View) {
        // Resetting to 1 makes the observer clear the list and allows the empty state.
        page=1
        loadPage(page)
    }

    /**
     * These ids are passed as the news type; this file compares only against ALL.
     */
    enum class Type(val id: Int) {
        ALL(1), //首页推荐
        ORIGIN(2), //原创
        GAME(3),
        HARDWARE(4),
        FUN(5),
        TEST(6);

        companion object
    }


}

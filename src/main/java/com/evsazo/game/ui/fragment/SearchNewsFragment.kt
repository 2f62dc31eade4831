/*
 * Shows paged news search results for a keyword passed in the fragment arguments. Pull-to-refresh
 * and the empty or error retry taps reset page to 1, and load-more advances it. Each of these then
 * calls loadNews, which hands the request to the view model. Results come back through
 * newsListData into handleSearchResult, which updates the adapter, the status views and
 * totalPages. Both the request side and the result handler read and change page, so a result is
 * always interpreted against the current page value. The lateinit binding must be inflated by
 * initData before any other method uses it.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import app.ui.binding.RefreshListBinding3
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.ArticleListBean
import com.evsazo.game.busibase.pop.http.body.resp.NewsDetailsBean
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.listener.view.SearchItemListener
import com.evsazo.game.ui.fragment.news.NewsDetailAdapter
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import resource.Resource

class SearchNewsFragment : BaseFragment(),SearchItemListener {

    /**
     * Read lazily from the arguments set by newInstance; loadNews asserts it non-null, so loading
     * throws if the fragment was created without a keyWord.
     */
    private val keyWord:String? by lazy { arguments?.getString("keyWord") }
    private val type:Int? by lazy { arguments?.getInt("type") }
    private lateinit var bind:RefreshListBinding3
    private var page = 1                //新闻当前页码
    private val pageSize = 20  //新闻分页大小
    /**
     * Set only from a first-page result and compared with page to stop further load-more.
     */
    private var totalPages = 0 //新闻分页总共
    private val viewModel:SearchFragmentVm by viewModels()
    private val newsAdapter:NewsDetailAdapter by lazy {
        NewsDetailAdapter().apply {
            // Opens NewsDetailsActivity with the tapped item's type, contentSource and id; the
            // casts expect every adapter item to be a NewsDetailsBean.
            setOnItemClickListener { adapter, view, position->
                val intent = Intent(requireContext(), NewsDetailsActivity::class.java)
                intent.putExtra("showType",(data[position] as NewsDetailsBean).type)
                intent.putExtra("webView",(data[position] as NewsDetailsBean).contentSource)
                intent.putExtra("aid",(data[position] as NewsDetailsBean).id)
                startActivity(intent)
            }
        }
    }


    override fun createContentView(): View {
        return bind.root
    }

    /**
     * 下拉刷新
     */
    private fun SearchNewsFragment.onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadNews()
    }

    /**
     * 上拉加载
     */
    private fun SearchNewsFragment.onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; handleSearchResult steps it back if that
        // request fails.
        page += 1
        loadNews()
    }
    /**
     * 数据异常点击重试
     */
    private fun SearchNewsFragment.onErrorRetryClick(view: View) {
        page = 1
        loadNews()
    }

    /**
     * 数据空点击重试
     */
    private fun SearchNewsFragment.onEmptyRetryClick(view: View) {
        page = 1
        loadNews()
    }
    /**
     * 加载 搜索新闻资讯数据
     */
    private fun loadNews() {
        // Nothing is returned here; the result arrives later through newsListData.
        viewModel.fetchNewsList(keyWord!!,page, pageSize)
    }

    /**
     * 处理 搜索新闻资讯 请求结果
     */
    private fun handleSearchResult(e: Resource<ArticleListBean?>?) {
        // Both indicators are stopped whichever gesture started the request.
        bind.refresh?.finishRefresh()
        bind.refresh?.finishLoadMore()
        if (e is Resource.Success) {
            Log.d("alder", "searchNewsListLiveData=$page")
            // The empty view appears only for an empty first page; an empty later page leaves the
            // existing list showing.
            if (page == 1) {
                if (e.data?.content.isNullOrEmpty()){
                    bind.progress?.showEmpty()
                }else{
                    bind.progress?.showContent()
                }
            } else {
                bind.progress?.showContent()
            }

            // Example: a first page reporting totalPages 3 clears the list and stores 3, and after
            // two load-mores page equals 3. A missing totalPages defaults to 1, so the first page
            // also ends load-more.
            if (page == 1) {
                newsAdapter.data.clear()
                newsAdapter.notifyDataSetChanged()
                totalPages = e.data?.totalPages ?: 1
            }
            e.data?.content?.let {
                newsAdapter.addData(it)
            }
            // The exact-equality check turns off load-more on the last page.
            if (page == totalPages) {
                bind.refresh?.finishLoadMoreWithNoMoreData()
            }
        } else if (e is Resource.ErrorState) {
            e.error.errorMsg?.let { it.toast() }
            // Example: a failed request for page 3 resets page to 2, so the next load-more asks
            // for page 3 again; page never drops below 1.
            if (page > 1) {
                page -= 1
            }

            // The error view replaces only a screen without content, so a failed load-more keeps
            // the items already shown.
            if (!bind.progress.isShowingContent()) {
                bind.progress.showError()
            }
        }
    }


    override fun initData() {
        bind=RefreshListBinding3.inflate(layoutInflater)
    }

    override fun loadData() {
        //listener
        bind.refresh.setOnRefreshListener {    //下拉刷新
            onRefresh(it)
        }
        bind.refresh.setOnLoadMoreListener {   //加载更多
            onLoadMore(it)
        }
        bind.progress.setOnErrorViewClickListener {//点击加载异常
            onErrorRetryClick(it)
        }
        bind.progress.setOnEmptyViewClickListener { //点击加载数据为空
            onEmptyRetryClick(it)
        }
        //业务触发
        //新闻资讯
        viewModel.newsListData.observe(this, Observer {
            handleSearchResult(it)
        })
    }

    override fun initView() {
            bind.list.adapter = newsAdapter
            bind.list.layoutManager=LinearLayoutManager(requireContext())
            bind.list.setItemViewCacheSize(20)
            bind.list.setHasFixedSize(true)
            // Starts the first request with page still at 1.
            loadNews()
        bind.progress.setEmptyText("没找到哦，换个词试试吧~",com.netease.yunxin.kit.chatkit.ui.R.id.switcher_tv_text)
        bind.progress.setEmptyImage(R.mipmap.kongsearch,com.netease.yunxin.kit.chatkit.ui.R.id.switcher_iv_image)
    }

    override fun onClickGameGl(pkgid: Long) {

    }

    override fun onClickCommunity(tid: Long) {

    }

    override fun onClickNews(arcurl: String, index: Int, webviewurl: String) {
    }

    override fun onClickGl(type: Int) {
    }

    companion object{
        /**
         * Puts type and keyWord into the arguments that the lazy fields read later.
         */
        fun newInstance(type:Int,keyWord:String): SearchNewsFragment {
            val fragment = SearchNewsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("keyWord", keyWord)
            fragment.arguments=bundle
            return fragment
        }
    }
}

/*
 * Shows a paged, pull-to-refresh article list for one community, loading articles by tag or as a
 * plain list depending on the "type" argument. loadData wires refresh, load-more and error-retry
 * callbacks, and each one sets the shared page counter before calling loadPage. Results come back
 * through the view model's LiveData observer, which reads page to decide whether to record
 * totalPages and replace the list or append to it. Tapping an item opens the detail activity for
 * that article.
 */
package com.evsazo.game.community.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseFragment
import app.ui.binding.RefreshListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evsazo.game.R
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.ui.fragment.news.NewsDetailAdapter
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.utils.UiUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.umeng.analytics.MobclickAgent
import util.DensityUtils

class CommunityCommunityNewsFragment : BaseFragment() {
    private lateinit var binding: RefreshListBinding
    private val viewModel : CommunityVM by viewModels()

    /**
     * These keys must match the ones written in newInstance; with no arguments bundle, both values
     * are null and loadPage sends no request.
     */
    private val communityId by lazy { arguments?.getString("Community_id") }
    private val type by lazy { arguments?.getInt("type") }

    /**
     * This counter is shared by the request side and the observer, so it has to hold the page
     * being requested before loadPage runs.
     */
    var page = 1

    //新闻
    private val newsAdapter by lazy {
            NewsDetailAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    MobclickAgent.onEvent(requireContext(), if(type== 0){"sqxqy_djxwlb"}else{"sqxqy_djgllb"})
                    val intent = android.content.Intent(requireContext(), NewsDetailsActivity::class.java)
                    intent.putExtra("showType", data[position].type)
                    intent.putExtra("webView", data[position].contentSource)
                    intent.putExtra("aid", data[position].id)
                    intent.putExtra("isFromHome",false)
                    startActivity(intent)
                }
            }
    }

    override fun createContentView(): View {
        binding = RefreshListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun loadData() {
        observeArticles()
        binding.progressWidget.setOnErrorViewClickListener { onErrorViewClick(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        loadPage()
    }

    override fun initData() {

    }

    private fun observeArticles(){
        viewModel.articleListLiveData.observe(this){ newsDetailsBeanArticleBeans->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            newsDetailsBeanArticleBeans?.let{
                // totalPages is captured only from the first page's response, because later pages
                // reuse it. With 3 pages, loading more up to page 3 disables further load-more.
                if(page == 1) totalPages = it.totalPages
                // A totalPages of zero or less shows the empty state, even if content is present.
                if(totalPages<=0) binding.progressWidget.showEmpty() else binding.progressWidget.showContent()
                if(page == totalPages) binding.refreshLayout.finishLoadMoreWithNoMoreData()

                //特殊处理list
                it.content?.forEach{ item ->
                    if (item.files?.size==3) item.itemType=1
                }
                // Page 1 replaces the existing rows, which handles both refresh and first load;
                // later pages are appended.
                if (page == 1) {
                    newsAdapter.data.clear()
                    newsAdapter.notifyDataSetChanged()
                }
                newsAdapter.addData(it.content!!)
            }
        }
    }



    private fun loadPage(){
        // A type other than 0 or 1, or a null community id, sends no request, so the observer
        // never fires and the refresh indicators are not finished.
        when(type){
            0 -> communityId?.let{viewModel.loadArticlesByTag(it,page)}
            1 -> communityId?.let{viewModel.loadArticleList(it,page)}
        }
    }


    private fun onRefresh(it: RefreshLayout) {
        page=1
        loadPage()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The counter is raised before the request so the observer appends the result and compares
        // this new value with totalPages.
        page+=1
        loadPage()
    }

    /**
     * Retrying reloads the current page without changing the counter.
     */
    private fun onErrorViewClick(it: View) {
        loadPage()
    }

    override fun initView() {
        binding.run {
            progressWidget.setBackgroundResource(R.drawable.bg_rounded_while_16)
            val mRecyclerView = recyclerView
            mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            val adapter: BaseQuickAdapter<*, *> = newsAdapter
            adapter.apply {
                setHasStableIds(true)
            }
            // Passing true removes and recycles any views already bound to a previous adapter.
            mRecyclerView.swapAdapter(adapter, true)
            mRecyclerView.setItemViewCacheSize(20)
            mRecyclerView.setHasFixedSize(true)
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        }
    }

    /**
     * This value is written by the observer only when page is 1, and read on every response.
     */
    var totalPages : Int =0

    companion object{
        /**
         * The community id may be null, and then the fragment loads nothing.
         */
        fun newInstance(communityId: String?,type : Int): CommunityCommunityNewsFragment {
            val fragment = CommunityCommunityNewsFragment()
            val bundle = Bundle()
            bundle.putString("Community_id", communityId)
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }

        //进度控件左右两侧的外边距(dp)
        const val PADDING = 8
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies PADDING dp as left and right margins around the progress widget.
        UiUtils.setMargins(binding.progressWidget,DensityUtils.dpToPx(PADDING),0,DensityUtils.dpToPx(PADDING),0)
    }

}

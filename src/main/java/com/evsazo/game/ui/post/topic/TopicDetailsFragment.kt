/*
 * Shows one topic's posts a page at a time. load() asks HomeVM for the page held in page, and the
 * topicDetails observer either replaces the list (page 1) or appends to it. It then sets the
 * empty, error or content state and whether more pages can load. Refresh resets page to 1, and
 * load-more raises it before asking. Row taps route through the SearchCommunityListener methods,
 * and like and collect toggles update the post's flags and counts after the server agrees.
 */
package com.evsazo.game.ui.post.topic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.community.binder.CommunityMultiPicBinder
import app.community.binder.CommunityOnePicBinder2
import app.community.binder.HomeRecommendBinder
import app.community.listener.SearchCommunityListener
import app.init.BaseFragment
import app.ui.binding.RefreshListBinding
import binder.BaseBinder
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.busibase.bean.SearchCommunityResp
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.viewmodel.NewsViewModel
import content.action.ContentItemRouter
import recycler.BinderAdapter
import report.ReportPopup

/**
 * 话题详情的内容列表：type 0 最热，1 最新，每页 10 条
 */
class TopicDetailsFragment : BaseFragment(), SearchCommunityListener<HomeRecommendBean> {
    companion object {
        /**
         * type and topicId are read back by load() on each request.
         */
        fun newInstance(type: Int, topicId: Long) = TopicDetailsFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putLong("topicId", topicId)
            }
        }

        /** The row of a post by its pictures: none or one, two, three or more. */
        fun postBinder(item: HomeRecommendBean, listener: SearchCommunityListener<HomeRecommendBean>): BaseBinder<BinderSampleViewType> =
            when (item.files?.size ?: 0) {
                0, 1 -> CommunityOnePicBinder2(item, listener)
                2 -> HomeRecommendBinder(item, listener)
                else -> CommunityMultiPicBinder(item, listener)
            }
    }

    private lateinit var binding: RefreshListBinding
    private val homeVM: HomeVM by viewModels()
    private val newsViewModel: NewsViewModel by viewModels()
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    private var page = 1

    override fun initData() {
        binding = RefreshListBinding.inflate(layoutInflater)
    }

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        // Each answer ends both the refresh and the load-more spinners, whichever one started it.
        homeVM.topicDetails.observe(this) { bean ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (bean == null) {
                // A failed later page rolls page back, so the next pull-up asks for it again: if
                // page 3 fails, page returns to 2 and the next load-more asks for 3.
                if (page == 1) binding.progressWidget.showError() else page--
                return@observe
            }
            // Only page 1 clears the list; later pages append.
            if (page == 1) adapter.clearSection(BinderSampleSection.ITEM)
            bean.content.forEach { item ->
                // 话题页的帖子显示发布时间
                item.topicPage = 1
                adapter.add(BinderSampleSection.ITEM, postBinder(item, this))
            }
            if (page == 1 && bean.content.isEmpty()) binding.progressWidget.showEmpty() else binding.progressWidget.showContent()
            // With totalPages 4, pages 1 to 3 allow load-more and page 4 turns it off.
            binding.refreshLayout.setEnableLoadMore(page < bean.totalPages)
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            load()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before load() because load() reads page.
            page++
            load()
        }
        // Retry asks again for the current page.
        binding.progressWidget.setOnErrorViewClickListener { load() }
        load()
    }

    private fun load() {
        val args = requireArguments()
        homeVM.loadTopicList(args.getLong("topicId"), args.getInt("type"), page, 10)
    }

    override fun clickToDetail(data: HomeRecommendBean) {
        ContentItemRouter.openContentItem(requireActivity(), data)
    }

    override fun clickToUser(data: HomeRecommendBean) {
        // The extra is null when the post has no author.
        startActivity(Intent(requireContext(), UserCenterActivity::class.java).putExtra("user_id", data.author?.userId))
    }

    override fun onClickCommunity(communityId: Long) {
        // CommunityActivity receives the id as a string.
        startActivity(Intent(requireContext(), CommunityActivity::class.java).putExtra("Community_id", communityId.toString()))
    }

    override fun close(bean: HomeRecommendBean, childPosition: Int, iv: View, binder: BaseBinder<BinderSampleViewType>) {
        ReportPopup().showPopup(iv, true)
    }

    override fun zanClick(data: HomeRecommendBean, position: Int) {
        // A missing id becomes 0, and a missing type becomes 0.
        val id = data.id?.toLong() ?: 0
        // 0 为未点赞：点赞，否则取消
        val call = if (data.likeFlag == 0) newsViewModel.likeArticle(id, data.type ?: 0)
        else newsViewModel.cancelLikeArticle(id, data.type ?: 0)
        // A failed or errored call changes nothing; the error handler is empty.
        call?.subscribe({
            if (it.isSuccess) {
                // The count is computed from the old flag, so it changes before the flag flips:
                // likeFlag 0 with likeNum 5 becomes likeNum 6 and likeFlag 1.
                data.likeNum += if (data.likeFlag == 0) 1 else -1
                data.likeFlag = if (data.likeFlag == 0) 1 else 0
            }
        }, {})?.let { addDisposable(it) }
    }

    /**
     * The same toggle as zanClick, applied to collectFlag and collectNum.
     */
    override fun collectClick(data: HomeRecommendBean, position: Int) {
        val id = data.id?.toLong() ?: 0
        val call = if (data.collectFlag == 0) newsViewModel.collectArticle(id, data.type ?: 0)
        else newsViewModel.cancelCollectArticle(id, data.type ?: 0)
        call?.subscribe({
            if (it.isSuccess) {
                data.collectNum += if (data.collectFlag == 0) 1 else -1
                data.collectFlag = if (data.collectFlag == 0) 1 else 0
            }
        }, {})?.let { addDisposable(it) }
    }

    /**
     * Comment taps open the post the same way a row tap does.
     */
    override fun commentClick(data: HomeRecommendBean, position: Int) = clickToDetail(data)

    override fun shareClick(data: HomeRecommendBean, position: Int) {}

    override fun clickBadge(badge: HomeRecommendBean) {}

    override fun follow(bean: SearchCommunityResp, childPosition: Int, adapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>) {}
}

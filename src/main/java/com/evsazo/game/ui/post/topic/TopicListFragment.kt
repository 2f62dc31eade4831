/*
 * A shared base for both topic lists, holding the view binding, a fragment-scoped TopicViewModel,
 * an activity-scoped one for cross-tab updates, the page counter and a lazily built TopicAdapter.
 * initData inflates the binding. initView attaches the adapter, then calls observeViewModels and
 * refreshData, and loadData wires pull-to-refresh, load-more and error retry to page and
 * refreshData. Tapping a row opens TopicDetailsActivity. Tapping its follow button sends a follow
 * or cancel request; the followResult handler then flips that item's flag, posts it to the shared
 * view model and lets the subclass update its rows.
 */
package com.evsazo.game.ui.post.topic

import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import app.init.BaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.decoration.SimpleItemDecoration
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toast
import app.ui.binding.RefreshListBinding5
import resource.Resource

/**
 * desc   : 话题列表，全部话题和已有话题，都继承这个基类
 */
abstract class TopicListFragment : BaseFragment() {
    /**
     * Created in initData; because it is lateinit, any access before that throws.
     */
    lateinit var mViewBinding: RefreshListBinding5
    /**
     * Scoped to this fragment, so each list has its own request LiveData.
     */
    val viewModel by viewModels<TopicViewModel>()

    //与组内的另一个fragment共享的ViewModel
    val activityViewModel: TopicViewModel by lazy { getActivityViewModel(TopicViewModel::class.java) }
    /**
     * A 1-based page index: reset to 1 on refresh, retry and login, and incremented on load-more.
     */
    var page = 1

    /**
     * Built on first access. The listeners read data[position] at click time, so they act on the
     * row currently shown at that position.
     */
    val adapter: BaseQuickAdapter<AddTopicBean, BaseViewHolder> by lazy {
        val topicAdapter = TopicAdapter()
        topicAdapter.setOnItemClickListener { _, _, position ->
            Log.d("dev_tag", "点击了话题" + topicAdapter.data[position].id)
            requireActivity().startActivityEx(
                TopicDetailsActivity::class.java,
                "id" to topicAdapter.data[position].id
            )
        }
        //设置关注按钮的点击逻辑
        topicAdapter.addChildClickViewIds(R.id.followed)
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.followed) {
                // Flag 0 means not followed. The outcome of the request arrives later through
                // followResult, not here.
                if (topicAdapter.data[position].followFlag == 0) {
                    //未关注，则关注
                    viewModel.followTopic(topicAdapter.data[position].id)
                } else {
                    //已关注，则取消关注
                    viewModel.followCancelTopic(topicAdapter.data[position].id)
                }
            }
        }
        topicAdapter
    }

    override fun createContentView(): View {
        return mViewBinding.root
    }

    open fun observeViewModels() {
        // The row whose id equals the result's first value has its flag inverted, for example 0
        // becomes 1 after a follow succeeds.
        viewModel.followResult.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    var index = -1
                    adapter.data.forEachIndexed { i, it ->
                        if (it.id == result.data?.first) {
                            index = i
                            return@forEachIndexed
                        }
                    }
                    if (index != -1) {
                        adapter.data[index].followFlag =
                            if (adapter.data[index].followFlag == 0) 1 else 0
                        //两个fragment可以让activityViewModel感知到这个数据的变化，从而之间联动
                        activityViewModel.selectedTopic.postValue(
                            Pair(if (this is FollowedTopicListFragment) 1 else 0,
                                adapter.data[index])
                        )
                        // Called after the flag is flipped and posted, so the subclass sees the
                        // new value when it decides whether to redraw or remove the row.
                        onFollowChanged(index)
                    }
                    // Runs even when no row matched, so the empty view always follows the current
                    // row count.
                    updateEmptyView()
                }
                is Resource.ErrorState -> {
                    result.error.errorMsg.toast()
                }
                else -> {}
            }
        }
    }

    abstract fun onFollowChanged(index: Int)
    /**
     * Shows content when the adapter has rows and the empty view otherwise. The subclasses call it
     * after their own inserts and removals.
     */
    fun updateEmptyView() {
        if (adapter.data.isNotEmpty()) {
            mViewBinding.progressWidget.showContent()
        } else {
            mViewBinding.progressWidget.showEmpty()
        }
    }

    abstract fun refreshData()
    override fun initView() {
        mViewBinding.recyclerView.adapter = adapter
        mViewBinding.recyclerView.addItemDecoration(
            SimpleItemDecoration.getInstance(this.requireContext()).setDividerSize(0.5f)
                .setOrientation(1)
                .setShowLast(false)
                .setDividerColor(com.netease.yunxin.kit.conversationkit.ui.R.color.color_e8e8e8)
        )
        // Observers are attached before the first request is made.
        observeViewModels()
        refreshData()
        // Item animations are turned off, so notifyItemChanged redraws rows without a change
        // animation.
        mViewBinding.recyclerView.itemAnimator = null
    }

    override fun initData() {
        mViewBinding = RefreshListBinding5.inflate(layoutInflater)
    }

    override fun loadData() {
        // Each listener sets page before calling refreshData, which reads it: refresh and retry
        // restart at 1, and load-more asks for the next page.
        mViewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            refreshData()
        }
        mViewBinding.refreshLayout.setOnLoadMoreListener {
            page++
            refreshData()
        }
        mViewBinding.progressWidget.setOnErrorViewClickListener {
            page = 1
            refreshData()
        }
    }
}

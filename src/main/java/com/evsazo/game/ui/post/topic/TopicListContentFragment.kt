package com.evsazo.game.ui.post.topic

import android.util.Log
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.constant.EventMessage
import org.greenrobot.eventbus.Subscribe
import resource.Resource

/*
 * 全部话题
 */
class TopicListContentFragment : TopicListFragment() {
    companion object FACTORY {
        fun newInstance() = TopicListContentFragment()
    }

    override fun keepsVisibilityOnPause(): Boolean {
        return true
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Only changes posted by the followed list (first == 1) are applied, because this list
        // already toggled its own items.
        activityViewModel.selectedTopic.observe(this) { data ->
            if (data.first == 1) {
                adapter.data.forEachIndexed { index, item ->
                    if (item.id == data.second.id) {
                        item.followFlag = data.second.followFlag
                        adapter.notifyItemChanged(index)
                    }
                }
                updateEmptyView()
            }
        }
        viewModel.topicList.observe(this) { result ->
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            when (result) {
                is Resource.Success -> {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        adapter.data.clear()
                    }
                    val content = result.data?.content
                    if (content.isNullOrEmpty()) {
                        if (page == 1) {
                            mViewBinding.progressWidget.showEmpty()
                        } else if (page >= (result.data?.totalPages ?: 0))
                            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        mViewBinding.progressWidget.showContent()
                        adapter.addData(content)
                    }
                }
                is Resource.ErrorState -> {
                    result.error.errorMsg.toast()
                    // A failure on any page, load-more included, switches to the error view, and
                    // its retry restarts from page 1.
                    if (!mViewBinding.progressWidget.isErrorShowing()) {
                        mViewBinding.progressWidget.showError() // 加载失败
                    }
                }
                else -> {}
            }
        }

    }

    override fun refreshData() {
        // Requests pages of 20 items.
        viewModel.loadTopics(page, 20)
    }

    override fun onFollowChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        Log.d("dev_tag", "all topic event message receive: action=${event.action}")
        // A "Login" event reloads the list from the first page; other actions are ignored.
        when (event.action) {
            "Login" -> {
                page = 1
                refreshData()
            }
            else -> {}
        }
    }
}

/*
 * Two topic lists are built on TopicListFragment: one pages through all topics twenty at a time,
 * and the other loads the followed-topic list in a single request. Each one observes its own
 * fragment view model's result LiveData, fills the inherited adapter, and switches the progress
 * widget between content, empty and error. Both also observe the activity-scoped selectedTopic
 * pair. The all-topics list applies changes tagged 1 by the followed list, and the followed list
 * applies those tagged 0 by the all-topics list, so the two tabs stay in step. A "Login"
 * EventMessage reloads either list.
 */
package com.evsazo.game.ui.post.topic

import android.util.Log
import androidx.lifecycle.Observer
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.utils.AppUtils
import app.ext.showLoginPrompt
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
        // Only pairs tagged 1 come from FollowedTopicListFragment. Matching rows take the new
        // followFlag and are redrawn. Rows are matched by id because the two lists hold different
        // positions.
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
                    // Page 1 means a fresh load (initial load, pull-to-refresh, error retry or
                    // login), so the old rows are dropped before the new content is appended.
                    if (page == 1) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                    }
                    val content = result.data?.content
                    // On page 1, an empty page shows the empty state. On a later page, it ends
                    // load-more once page has reached totalPages: with totalPages 3 and page 4
                    // returning nothing, 4 >= 3 marks no more data. A null totalPages counts as 0,
                    // which ends paging on any later page.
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
                    // The error view is shown only when it is not already showing, so repeated
                    // failures do not show it again.
                    if (!mViewBinding.progressWidget.isErrorShowing()) {
                        mViewBinding.progressWidget.showError() // 加载失败
                    }
                }
                else -> {}
            }
        }

    }

    override fun refreshData() {
        // Requests the current page with a page size of 20. The value of page is set beforehand by
        // the refresh, load-more and retry listeners or by the login handler.
        viewModel.getTopicList(page, 20)
    }

    /**
     * In this list a follow toggle only changes the row's button, so the row is redrawn in place.
     */
    override fun onFollowChanged(index: Int) {
        adapter.notifyItemChanged(index)
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        Log.d("dev_tag", "all topic event message receive: action=${event.action}")
        when (event.action) {
            "Login" -> {
                // A Login event restarts paging from page 1 and reloads the list.
                page = 1
                refreshData()
            }
            else -> {}
        }
    }
}

/*
 * 我的话题
 */
class FollowedTopicListFragment : TopicListFragment() {
    
    companion object Factory {
        fun create(): FollowedTopicListFragment {
            return FollowedTopicListFragment()
        }
    }
    
    override fun observeViewModels() {
        super.observeViewModels()
        // Only pairs tagged 0 come from the all-topics list. A topic now followed (flag 1) is
        // inserted at the top and the list scrolls there. An unfollowed topic is removed if its id
        // is present in this list.
        activityViewModel.selectedTopic.observe(
            this, Observer<Pair<Int, AddTopicBean>> { (requestCode, data) ->
                if (requestCode == 0) {
                    // idxToDel ends as the last index whose id matches, or stays -1 when the topic
                    // is not in this list.
                    var idxToDel = -1
                    adapter.data.withIndex().forEach {
                        if (it.value.id == data.id) {
                            idxToDel = it.index
                        }
                    }
                    
                    if (data.followFlag == 1) {
                        adapter.addData(0, data)
                        // The scroll is posted, so it runs on a later pass of the UI thread after
                        // the insert has been handled.
                        mViewBinding.recyclerView.post {
                            mViewBinding.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        if (idxToDel != -1) {
                            adapter.removeAt(idxToDel)
                        }
                    }
                    updateEmptyView()
                }
            }
        )
        viewModel.followTopicList.observe(this, Observer<Resource<List<AddTopicBean>>> { res ->
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            when (res) {
                is Resource.Success -> {
                    // This list is fetched whole, so every success replaces all rows rather than
                    // appending.
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    if (!res.data.isNullOrEmpty()) {
                        mViewBinding.progressWidget.showContent()
                        adapter.addData(res.data!!)
                    } else {
                        mViewBinding.progressWidget.showEmpty()
                    }
                }
                is Resource.ErrorState -> {
                    res.error.errorMsg.toast()
                    // The error view is skipped while the progress widget reports that it is still
                    // loading.
                    if (!mViewBinding.progressWidget.isLoading()) {
                        mViewBinding.progressWidget.showError()
                    }
                }
                else -> {}
            }
        })
    }
    
    override fun refreshData() {
        // Signed-out users get a login prompt and load-more is turned off; the request is made
        // only when logged in. Pull-to-refresh is disabled in both cases.
        if (!AppUtils.isLoggedIn(requireContext())) {
            mViewBinding.progressWidget.showLoginPrompt()
            mViewBinding.refreshLayout.setEnableLoadMore(false)
        } else {
            viewModel.getAllFollowTopicList()
        }
        mViewBinding.refreshLayout.setEnableRefresh(false)
    }
    
    /**
     * A row that is still followed is redrawn, and an unfollowed one leaves this list. For
     * example, with 5 rows and position 2, the row is removed, leaving 4. Then positions 2 and 3
     * are rebound so the rows after it get their new indices.
     */
    override fun onFollowChanged(position: Int) {
        if (adapter.data[position].followFlag == 1) {
            adapter.notifyItemChanged(position)
        } else {
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.data.size - position)
        }
    }
    
    override fun keepsVisibilityOnPause(): Boolean {
        return true
    }
    
    @Subscribe
    fun onEvent(event: EventMessage) {
        Log.d("dev_tag", "event message receive: action=${event.action}")
        if (event.action == "Login") {
            // Load-more is turned back on, since refreshData disabled it while signed out, before
            // the followed topics are fetched.
            mViewBinding.refreshLayout.setEnableLoadMore(true)
            refreshData()
        }
    }

}

package com.evsazo.game.ui.post.topic

import android.util.Log
import androidx.lifecycle.Observer
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.utils.AppUtils
import app.ext.showLoginPrompt
import org.greenrobot.eventbus.Subscribe
import resource.Resource

class TopicListContentFragment : TopicListFragment() {
    
    companion object Factory {
        fun create(): TopicListContentFragment {
            return TopicListContentFragment()
        }
    }
    
    override fun observeViewModels() {
        super.observeViewModels()
        getFollowViewModel().getFollowResult().observe(
            this, Observer<Pair<Int, AddTopicBean>> { (requestCode, data) ->
                if (requestCode == 0) {
                    // -1 means the topic is not in the list; if the id appears more than once, the
                    // last index wins.
                    var idxToDel = -1
                    adapter.data.withIndex().forEach {
                        if (it.value.id == data.id) {
                            idxToDel = it.index
                        }
                    }
                    
                    if (data.followFlag == 1) {
                        adapter.addData(0, data)
                        // Posting defers the scroll until the row inserted at 0 has been laid out.
                        mViewBinding.recyclerView.post {
                            mViewBinding.recyclerView.scrollToPosition(0)
                        }
                    } else {
                        if (idxToDel != -1) {
                            adapter.removeAt(idxToDel)
                        }
                    }
                    refreshFollowState()
                }
            }
        )
        viewModel.getTopicList().observe(this, Observer<Resource<List<AddTopicBean>>> { res ->
            mViewBinding.refreshLayout.finishRefresh()
            mViewBinding.refreshLayout.finishLoadMore()
            when (res) {
                is Resource.Success -> {
                    // A success replaces the whole list rather than appending; a null or empty
                    // payload leaves it empty and shows the empty state.
                    adapter.data.clear()
                    if (!res.data.isNullOrEmpty()) {
                        mViewBinding.progressWidget.showContent()
                        adapter.addData(res.data!!)
                    } else {
                        mViewBinding.progressWidget.showEmpty()
                    }
                }
                is Resource.ErrorState -> {
                    res.error.errorMsg.toast()
                    // The error view is shown only when the progress widget is not in its loading
                    // state.
                    if (!mViewBinding.progressWidget.isLoading()) {
                        mViewBinding.progressWidget.showError()
                    }
                }
                else -> {}
            }
        })
    }
    
    override fun refreshData() {
        // Logged-out users get the login prompt with load-more turned off. Pull-to-refresh is
        // disabled either way.
        if (!AppUtils.isLoggedIn(requireContext())) {
            mViewBinding.progressWidget.showLoginPrompt()
            mViewBinding.refreshLayout.setEnableLoadMore(false)
        } else {
            viewModel.loadTopicList()
        }
        mViewBinding.refreshLayout.setEnableRefresh(false)
    }
    
    override fun onFollowChanged(position: Int) {
        // Rows still followed are redrawn in place; unfollowed rows are dropped from the list.
        if (adapter.data[position].followFlag == 1) {
            adapter.notifyItemChanged(position)
        } else {
            adapter.data.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeRemoved(position, adapter.data.size)
        }
    }
    
    override fun keepsVisibilityOnPause(): Boolean {
        return true
    }
    
    @Subscribe
    fun onEvent(event: EventMessage) {
        Log.d("dev_tag", "event message receive: action=${event.action}")
        // Login turns load-more back on, since a logged-out refresh disabled it, and then reloads.
        if (event.action == "Login") {
            mViewBinding.refreshLayout.setEnableLoadMore(true)
            refreshData()
        }
    }

}

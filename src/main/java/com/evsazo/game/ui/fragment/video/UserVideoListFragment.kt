/*
 * Shows one user's published videos in the shared video pager. newInstance stores the launch
 * values in the fragment arguments. initData observes the publish-list LiveData, and each
 * non-empty result is appended through applyVideoList. A first-page result replaces the list,
 * stops the player and selects page 0 again. An empty result ends load-more, and a null result
 * steps currentPage back.
 */
package com.evsazo.game.ui.fragment.video

import android.os.Bundle
import utils.ListUtils
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import app.util2.ToastUtils2

class UserVideoListFragment : VideoDetailsFragment() {

    companion object {

        /**
         * Each value goes in under a fixed string key; sourceType is stored as a Serializable
         * under "mode".
         */
        fun newInstance(
            videoId: Long,
            sourceType: VideoSourceType,
            userId: Int,
            page: Int,
            index: Int
        ): UserVideoListFragment {
            val fragment = UserVideoListFragment()
            val bundle = Bundle()
            bundle.putLong("videoId", videoId)
            bundle.putInt("userId", userId)
            bundle.putInt("page", page)
            bundle.putInt("index", index)
            bundle.putSerializable("mode", sourceType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun applyVideoList(list: List<VideoDetailsBean>) {
        // Page 1 is a fresh load, so the old rows are removed before the new ones are added.
        if (currentPage == 1) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        adapter.addData(list)
        // Each bean plays its first attached file
        for (bean in list) {
            // getOrNull gives null when the files list is empty, leaving the bean with no playable
            // file.
            bean.file = bean.files?.let { ListUtils.getOrNull(it, 0) }
            bean.itemType = 0 // creation entries (type 1) show as the pager's video page
        }
        if (currentPage == 1) {
            // Resetting the index and stopping playback clears the old first-page state; the
            // selection is posted so it runs after the current data change is handled.
            currentIndex = -1
            videoView.stopPlayback()
            videoView.tag = null
            videoView.post { pageChangeCallback.onPageSelected(0) }
        }
    }

    override fun initData() {
        communityVM.userPublishLiveData.observe(this) { c ->
            if (null != c) {
                val content = c.content
                if (content.isNullOrEmpty()) {
                    // The toast appears only when the empty page came from a load-more, not from a
                    // refresh.
                    if (viewBinding.refreshLayout.isLoading()) ToastUtils2.showDefaultToast("没有更多数据了~")
                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    applyVideoList(content)
                }
            } else if (currentPage > 1) currentPage--
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
        }
        // The observer is registered before the parent's initData runs.
        super.initData()
    }
}

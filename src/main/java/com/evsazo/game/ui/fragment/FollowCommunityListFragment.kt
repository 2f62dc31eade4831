/*
 * Shows a paged, pull-to-refresh list of the communities a user follows, and lets each row be
 * followed or unfollowed. loadData wires the refresh, load-more and error-retry triggers, which
 * all go through loadPage; loadPage asks the view model for the page held in `page` and hands the
 * result to showItems. Row callbacks (addFollow, removeFollow, clickItem) arrive through the
 * FollowListener passed to each FollowCommunityBinder. `page` and `totalPage` are shared by every
 * load path, and `bind` must be inflated in initData before anything else touches it.
 */
package com.evsazo.game.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import app.ui.binding.RecyclerRefreshBinding
import binders.FollowCommunityBinder
import com.evsazo.game.api.beans.my.FollowCommunityBean
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2
import recycler.BinderAdapter

/**
 * 粉丝、关注-社区
 */
class FollowCommunityListFragment : BaseFragment(), FollowListener<FollowCommunityBean.Data.CommunityBean> {


    /**
     * Read once from the bundle written by newInstance, with 0 as the default when the key is
     * missing.
     */
    private val userId by lazy {
        arguments?.getInt("user_id", 0)
    }

    override fun createContentView(): View = bind.root

    override fun addFollow(data: FollowCommunityBean.Data.CommunityBean, position: Int) {

        // On success the row's binder is rebuilt at the same position so it shows the followed
        // state; on failure the row is left unchanged and only a toast appears.
        addDisposable(viewModel.observeCommunityFollow(data.id.toString())
            .subscribe({
                data.hasFollow = true
                adapter.update(BinderSampleSection.ITEM, FollowCommunityBinder(data, this), position)

            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                it.printStackTrace()
            })
        )
    }

    override fun clickItem(data: FollowCommunityBean.Data.CommunityBean) {
        val intent = Intent(context, CommunityActivity::class.java)
        // The community id goes in as a string extra, together with a fixed position of 1.
        intent.putExtra("Community_id", "${data.id}").putExtra("position", 1)
        startActivity(intent)
    }

    companion object {
        fun newInstance(userId: Int): FollowCommunityListFragment {
            val fragment = FollowCommunityListFragment()
            val bundle: Bundle = Bundle()
            // Stored under the same "user_id" key that the lazy userId reads.
            bundle.putInt("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var bind: RecyclerRefreshBinding

    private val viewModel: FansAndFollowVm by viewModels()

    /**
     * Pages start at 1; totalPage is only taken from a page-1 response.
     */
    private var page = 1
    private var totalPage = 0

    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()
    override fun initView() {
        bind.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FollowCommunityListFragment.adapter
        }
    }

    override fun initData() {
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    override fun loadData() {

        bind.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request; if it fails, loadPage's error branch steps
            // it back.
            page++
            loadPage()
        }
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        bind.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadPage()
        }

        loadPage()
    }


    private fun finishRefreshAndLoad() {
        bind.refreshLayout.finishRefresh()
        bind.refreshLayout.finishLoadMore()
    }

    @SuppressLint("CheckResult")
    private fun loadPage() {
        addDisposable(viewModel.getFollowCommunities(
            userId.toString(),
            page
        )
            .doFinally {
                // Runs after both success and error, so neither the refresh nor the load-more
                // spinner stays stuck.
                finishRefreshAndLoad()

            }.subscribe(
                { it ->
                    if (page == 1) totalPage = it.data.totalPage
                    // The empty view appears only when page 1 is empty; an empty later page still
                    // shows content.
                    if (page == 1 && it.data.content.isEmpty()) bind.progressWidget.showEmpty() else bind.progressWidget.showContent()
                    showItems(it.data.content)
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    // A failure on page 3 sets page back to 2, so the next load-more asks for page
                    // 3 again. A failure on page 1 shows the error view, whose click retries page
                    // 1.
                    if (page == 1) bind.progressWidget.showError() else page--
                    it.printStackTrace()
                }))


    }

    private fun showItems(list: List<FollowCommunityBean.Data.CommunityBean>) {
        // Clearing on page 1 makes a refresh replace the list instead of adding to it.
        if (page == 1) adapter.clear(BinderSampleSection.ITEM)
        if (totalPage > 0) {
            val binderList = mutableListOf<FollowCommunityBinder>()
            list.forEach {
                // Every row is marked followed, since this list only holds followed communities.
                it.hasFollow = true
                binderList.add(FollowCommunityBinder(it, this))
            }

            // Skips the adapter update if the response arrives after the fragment was detached.
            if (isAdded) {
                adapter.addAll(BinderSampleSection.ITEM, binderList)
            }

            // With totalPage 3, load-more turns off once page reaches 3.
            if (totalPage == page) bind.refreshLayout.setEnableLoadMore(false) else bind.refreshLayout.setEnableLoadMore(
                true
            )
        } else {
            // A totalPage of 0 means there is nothing to page through.
            bind.refreshLayout.setEnableLoadMore(false)
        }

    }

    override fun removeFollow(data: FollowCommunityBean.Data.CommunityBean, position: Int) {
        // Mirrors addFollow, but clears hasFollow on success.
        addDisposable(viewModel.observeCommunityUnfollow(data.id.toString())
            .subscribe({
                data.hasFollow = false
                adapter.update(BinderSampleSection.ITEM, FollowCommunityBinder(data, this), position)

            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                it.printStackTrace()
            })
        )
    }


}

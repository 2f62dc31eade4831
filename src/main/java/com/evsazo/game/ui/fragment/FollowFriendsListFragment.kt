/*
 * Shows a paged list of the users that a given user follows, with pull-to-refresh, load-more,
 * follow and unfollow buttons, and taps that open a user page. The shared page counter drives the
 * flow: refresh and load-more set it and call fetchPage, and the followsData observer later reads
 * it to decide between resetting the list and appending to it. The bind field is lateinit, so
 * initData must inflate it before any other member touches the views.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.personalCenter.UserFollowsBean
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import app.ui.binding.RecyclerRefreshBinding
import app.init.BaseFragment
import com.hjq.toast.Toaster
import app.feed.FollowUserBinder
import resource.Resource
import recycler.BinderAdapter

/**
 * 好友列表
 */
class FollowFriendsListFragment : BaseFragment(),FollowListener<UserFollowsBean.Content> {
    private val viewModel by viewModels<FansAndFollowVm>()
    /**
     * One-based index of the page last requested; the observer rolls it back when a later page
     * fails.
     */
    private var page = 1

    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()


    /**
     * Read once from the argument set by newInstance, and 0 when that key is missing.
     */
    private val userId by lazy { arguments?.getInt("user_id", 0) }

    /**
     * On success the row at position is rebuilt from the changed bean so it redraws; on failure
     * only a toast appears and the row stays as it was.
     */
    override fun addFollow(data: UserFollowsBean.Content, position: Int) {
        viewModel.follow(data.uid) {
            it.onSuccess {
                data.followFlag=1
                adapter.replace(BinderSampleSection.ITEM,FollowUserBinder(data,this), position)
            }
                .onFailure {
                    Toaster.show(AppUtils.getErrorMessage(it))
                }
        }
    }

    /**
     * Logs an analytics event before the request, then mirrors addFollow with followFlag set to 0.
     */
    override fun removeFollow(data: UserFollowsBean.Content, position: Int) {
        MobclickAgent.onEvent(requireContext(), "wd_gzlb_qxgz")
        viewModel.cancel(data.uid) {
            it.onSuccess {
                data.followFlag=0
                adapter.replace(BinderSampleSection.ITEM,FollowUserBinder(data,this), position)
            }.onFailure {
                Toaster.show(AppUtils.getErrorMessage(it))
            }
        }
    }


    /**
     * A user with an empty nickname gets a toast instead of opening the user page.
     */
    override fun clickItem(user: UserFollowsBean.Content) {
        if(user.nickname.isEmpty()){
            Toaster.show("TA很神秘 空间暂未开放")
        }else {
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra("user_id",user.uid)
            startActivity(intent)
        }
    }



    override fun createContentView(): View = bind.root

    override fun initView() {
        bind.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FollowFriendsListFragment.adapter
        }

        fetchPage()

    }

    /**
     * Asks for 20 items per page; the result arrives through the followsData observer rather than
     * a return value.
     */
    private fun fetchPage() {
        if (userId==0){
            bind.progressWidget.showError()
            return
        }
        viewModel.getUserFollowList(userId!!, page,20)

    }


    override fun initData() {
        bind = RecyclerRefreshBinding.inflate(layoutInflater)
    }

    /**
     * Set only when page 1 arrives, and later pages are compared against it.
     */
    private var totalPages = 0

    override fun loadData() {
        viewModel.followsData.observe(this) {
            finishRefresh()
            when (it) {
                is Resource.ErrorState -> if (page > 1) page-- else bind.progressWidget.showError()
                is Resource.Success -> {
                    val followsPage = it.data
                    if (followsPage != null) {
                        // Only the first page decides between the empty view and the content view.
                        if (page == 1) {
                            //第一页需要设置底部。
                            totalPages = followsPage.totalPages
                            if (followsPage.content.isEmpty()) {
                                bind.progressWidget.showEmpty()
                            } else {
                                bind.progressWidget.showContent()
                            }
                        }
                        showContent(followsPage.content)
                    } else {
                        if (page == 1) {
                            bind.progressWidget.showEmpty()
                        }
                    }
                }
                else -> {}
            }
        }

        bind.refreshLayout.setOnLoadMoreListener {
            page++
            fetchPage()
        }

        bind.refreshLayout.setOnRefreshListener {
            page = 1
            fetchPage()
        }

        bind.progressWidget.setOnErrorViewClickListener {
            page = 1
            fetchPage()
        }
    }

    private fun finishRefresh() {
        bind.refreshLayout.finishLoadMore()
        bind.refreshLayout.finishRefresh()
    }


    /**
     * Page 1 clears the section before appending. With totalPages 3, load-more turns off on page 3
     * and stays on for pages 1 and 2. When totalPages is 0, nothing is added and load-more is
     * turned off.
     */
    private fun showContent(list: List<UserFollowsBean.Content>) {
        if (page == 1) {
            adapter.clearSection(BinderSampleSection.ITEM)
        }
        if (totalPages > 0) {
            val items = ArrayList<FollowUserBinder>()
                for (s in list) {
                    items.add(FollowUserBinder(s,this))
                }
            // 仅在 Fragment 已添加时更新列表
            if (isAdded) {
                adapter.addAll(BinderSampleSection.ITEM,items)
            }
            if (totalPages == page) {
                bind.refreshLayout.setEnableLoadMore(false)
            } else {
                bind.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            bind.refreshLayout.setEnableLoadMore(false)
        }
    }

    private lateinit var bind: RecyclerRefreshBinding

    companion object{

        /**
         * The given id is stored under the "user_id" key that userId reads back.
         */
        fun newInstance(user_id: Int) =
            FollowFriendsListFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", user_id)
                }
            }
    }
}

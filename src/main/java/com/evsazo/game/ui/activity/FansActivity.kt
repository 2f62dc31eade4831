/*
 * Shows a paged list of the fans of the user whose id arrives in the "user_id" intent extra, with
 * pull-to-refresh, load-more and per-row follow actions. initView observes the view model's
 * fansData, wires the refresh listeners and requests the first page. Each result stops both
 * indicators and then fills the adapter through showFans or shows an empty or error state. The
 * shared page counter decides whether rows replace or extend the list, and follow changes rewrite
 * one row in place.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.personalCenter.UserFansBean
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import app.ui.binding.TitledListBinding2
import app.init.BaseActivity2
import app.feed.UserFansBinder
import app.util2.ToastUtils2
import recycler.BinderAdapter
import resource.Resource
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FansActivity : BaseActivity2(),
    FollowListener<UserFansBean.Content> {
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    private val userId by lazy { intent.getIntExtra("user_id", 0) }
    private var page = 1
    /**
     * Set only from a page-one response, so later pages reuse the count from the last refresh.
     */
    private var totalPages = 0
    private lateinit var binding: TitledListBinding2
    private val viewModel by viewModels<FansAndFollowVm>()
    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun initListener() {
        binding.imageView40.setOnClickListener(this::onBackClick)
    }

    /**
     * binding is assigned here, so touching it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initView() {
        binding = TitledListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.text = "粉丝"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.fansData.observe(this, Observer {
            stopRefreshAndLoad()
            when (it) {
                is Resource.ErrorState -> if (page > 1) page-- else binding.progress.showError()
                is Resource.Success -> if (it.data != null) {
                    if (page == 1) {
                        totalPages = it.data.totalPages
                        if (it.data.content.isEmpty()) {
                            binding.progress.showEmpty()
                        } else {
                            binding.progress.showContent()
                            showFans(it.data.content)
                        }
                    } else {
                        showFans(it.data.content)
                    }
                } else {
                    // A null body on a later page changes nothing on screen.
                    if (page == 1) binding.progress.showEmpty()
                }
                else -> {}
            }
        })
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        loadFans()
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun onBackClick(it: View?) {
        finish()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // The page is raised before the request because the observer reads it to choose between
        // appending and replacing.
        page++
        loadFans()
    }

    private fun onRefresh(it: RefreshLayout) {
        page = 1
        loadFans()
    }

    override fun clickItem(data: UserFansBean.Content) {
        //跳转个人空间。。
        if (data.nickname.isEmpty()) {
            ToastUtils2.showDefaultToast("TA很神秘 空间暂未开放")
        } else {
            startActivity(Intent(this, UserCenterActivity::class.java).apply {
                putExtra("user_id", data.uid)
            })
        }
    }


    override fun removeFollow(data: UserFansBean.Content, position: Int) {
        viewModel.cancel(data.uid) {
            if (it.isSuccess) {
                // The flag is set to 2 here and to 3 in addFollow, in both cases only after the
                // call succeeds.
                data.followFlag = 2
                // Row position is rebound with a fresh binder so the changed follow flag is redrawn.
                adapter.updateItem(BinderSampleSection.ITEM, UserFansBinder(data, this), position)
            }
            // A failure leaves the row untouched and only toasts the error text.
            it.exceptionOrNull()?.let { ex ->
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(ex))
            }
        }
    }

    private fun showFans(data: List<UserFansBean.Content>) {
        // Page one clears the section, so a refresh replaces the rows instead of appending to
        // them.
        if (page == 1) adapter.clearSection(BinderSampleSection.ITEM)
        // With totalPages 0 no rows are added. Otherwise load-more stays on until page equals
        // totalPages, so with 3 pages it turns off once page 3 is shown.
        if (totalPages > 0) {
            adapter.addItems(BinderSampleSection.ITEM, arrayListOf<UserFansBinder>().apply {
                for (i in data) {
                    add(UserFansBinder(i, this@FansActivity))
                }
            })
            if (totalPages == page) binding.refreshLayout.setEnableLoadMore(false)
            else binding.refreshLayout.setEnableLoadMore(true)
        } else {
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun addFollow(data: UserFansBean.Content, position: Int) {
        //添加关注
        MobclickAgent.onEvent(this, "wd_fslb_gz")
        viewModel.follow(data.uid) {
            if (it.isSuccess) {
                data.followFlag = 3
                adapter.updateItem(BinderSampleSection.ITEM, UserFansBinder(data, this), position)
            }
            it.exceptionOrNull()?.let { ex ->
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(ex))
            }
        }
    }


    private fun loadFans() {
        // Requests 20 rows per page.
        if (userId != 0) viewModel.getUserFansList(userId, page, 20)
        else binding.progress.showError()
    }

    /**
     * Both are finished because the same observer serves refresh and load-more.
     */
    private fun stopRefreshAndLoad() {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

}

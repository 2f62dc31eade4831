/*
 * Shows a paged, pull-to-refresh list of follow records and lets the user follow or unfollow each
 * entry or open that user's page. initView builds the layout and registers one observer on the
 * conversation view model's follow-record data. loadPage only sends a request, and every result
 * comes back through that observer, which renders rows or shows empty or error states. The page
 * and totalPages fields are shared by the listeners, the observer and renderList, so page must be
 * set before loadPage runs.
 */
package com.evsazo.game.message.chat

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import app.ui.binding.TitledListBinding2
import binder.FollowItemBinder
import com.evsazo.game.busibase.bean.MessageFollowListBean
import com.evsazo.game.listener.view.FollowListener
import com.evsazo.game.message.ConversationViewModel
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import recycler.BinderAdapter
import resource.Resource
import app.util2.ToastUtils2

class FollowSingleActivity : BaseActivity2(), FollowListener<MessageFollowListBean.Content> {

    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    private val userId by lazy { intent.getIntExtra("user_id", 0) }

    private lateinit var binding: TitledListBinding2

    private val conversationVm: ConversationViewModel by viewModels()

    private val fansFollowVm: FansAndFollowVm by viewModels()

    private val adapter = BinderAdapter<BinderSampleSection, BinderSampleViewType>()

    override fun addFollow(data: MessageFollowListBean.Content, position: Int) {
        // On success the flag is set on the same data object and only the row at position is
        // rebound; failures just show a toast.
        fansFollowVm.follow(data.uid) {
            it.onSuccess {
                data.followFlag = 3
                adapter.replace(BinderSampleSection.ITEM, FollowItemBinder(data, this), position)
            }
            it.onFailure {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }

    override fun clickItem(data: MessageFollowListBean.Content) {
        // An empty nickname blocks opening the user page.
        if (data.nickname.isEmpty()) {
            ToastUtils2.showDefaultToast("TA很神秘 空间暂未开放")
        } else {
            val intent = Intent(this, UserCenterActivity::class.java)
            intent.putExtra("user_id", data.uid)
            startActivity(intent)
        }
    }

    override fun initListener() {
        // Retrying from the error view reloads the current page without resetting it.
        binding.progress.setOnErrorViewClickListener { loadPage() }
        binding.imageView40.setOnClickListener { finish() }
    }

    override fun initView() {
        binding = TitledListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.text = "关注"
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@FollowSingleActivity)
            adapter = this@FollowSingleActivity.adapter
        }
        // Both refresh and load-more indicators are finished first, whatever the outcome.
        conversationVm.getFollowRecords().observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is Resource.Success -> {
                    val content = it.data?.content
                    if (!content.isNullOrEmpty()) {// 有数据
                        if (page == 1) {
                            // totalPages is only taken from the first page's response.
                            totalPages = it.data?.totalPages ?: 0
                        }
                        renderList(content)
                        binding.progress.showContent()
                    } else {
                        if (page == 1) binding.progress.showEmpty() else binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
                is Resource.ErrorState -> {
                    // The error view replaces the list only when nothing is shown yet, so a failed
                    // load-more keeps the rows already loaded.
                    if (!binding.progress.isShowingContent()) {
                        binding.progress.showError()
                    }
                    if (page > 1) {
                        // Rolls page back so the next load-more asks for the same page again, e.g.
                        // a failed page 3 sets page to 2, and the next pull asks for 3 again.
                        page--
                    }
                    ToastUtils2.showDefaultToast(it.error.message)
                }
                else -> {}
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadPage()
        }
        loadPage()
    }

    private var page = 1
    private var totalPages = 0
    fun loadPage() {
        AppUtils.getAccessToken(this)
        val uid = AppUtils.getCurrentUid()
        // With no current uid no request is sent, so the observer never fires and the indicators
        // are not finished.
        if (uid != null) {
            conversationVm.getFollowRecordList(page, 20)
        }
    }

    private fun renderList(list: List<MessageFollowListBean.Content>) {
        if (page == 1) {
            adapter.clear(BinderSampleSection.ITEM)
        }
        // With a known total, load-more stays on until page reaches it, e.g. totalPages 3 leaves
        // it on for pages 1 and 2 and turns it off at page 3.
        if (totalPages > 0) {
            adapter.addAll(BinderSampleSection.ITEM, list.map {
                FollowItemBinder(it, this)
            })
            if (totalPages == page) {
                binding.refreshLayout.setEnableLoadMore(false)
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
            }
        } else {
            // An unknown total of 0 disables load-more after any batch.
            adapter.addAll(BinderSampleSection.ITEM, list.map { FollowItemBinder(it, this) })
            binding.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun removeFollow(data: MessageFollowListBean.Content, position: Int) {
        // Mirrors addFollow, resetting the flag to 0 and rebinding only that row.
        fansFollowVm.cancel(data.uid) {
            it.onSuccess {
                data.followFlag = 0 // 未关注
                adapter.replace(BinderSampleSection.ITEM, FollowItemBinder(data, this), position)
            }
            it.onFailure {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }
}

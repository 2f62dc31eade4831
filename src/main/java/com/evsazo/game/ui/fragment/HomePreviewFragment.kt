/*
 * Shows a paged list of preview items in a pull-to-refresh list and opens a details screen when an
 * item is tapped. createContentView builds the binding and adapter, and initView sets the list
 * layout and the progress widget's offset. loadData then subscribes to the view model's preview
 * data and connects refresh, load-more and error-retry to loadPage, which asks for 20 items of the
 * current page. Each result records the total page count, ends the refresh or load-more animation,
 * renders rows and shows the content. A failed request steps the page counter back and shows the
 * error view.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseFragment
import recycler.BinderAdapter
import com.blankj.utilcode.util.SizeUtils
import app.util2.StatusBarUtils
import util.DensityUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.PreviewListBean
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.adapter.binder.BinderSampleSection
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.news.NewsDetailsActivity
import com.evsazo.game.utils.UiUtils
import app.ui.binding.RefreshRecyclerBinding
import app.ext.addVerticalSpacing
import app.util2.UserManager
import viewmodel.HomePreviewViewModel
import viewmodel.HomePreviewViewModelFactory

class HomePreviewFragment : BaseFragment() {
    private var binding: RefreshRecyclerBinding? = null
    private lateinit var mAdapter: BinderAdapter<BinderSampleSection, BinderSampleViewType>

    /**
     * Non-null accessor that is only valid between createContentView and onDestroyView; after the
     * view is destroyed it throws on the null binding.
     */
    private val bind: RefreshRecyclerBinding get() = binding!!

    override fun createContentView(): View {
        binding = RefreshRecyclerBinding.inflate(layoutInflater)
        mAdapter = BinderAdapter()
        return bind.root
    }

    private val viewModel: HomePreviewViewModel by viewModels { HomePreviewViewModelFactory() }

    override fun initData() {

    }
    /**
     * One-based page counter that is changed before each request and stepped back if that request
     * fails.
     */
    private var page = 1
    /**
     * Stays 0 until the first response arrives.
     */
    private var totalPages = 0

    override fun initView() {
        // Posted so the parent's top bar has already been measured when its height is read.
        bind.progressWidget.post{
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
            // Place the progress widget below the status bar and the parent's top bar
            runCatching {
                // A missing parent view or top bar throws, which sends control to the fallback
                // margin in onFailure.
                requireParentFragment().view?.findViewById<View>(R.id.topBarWrapper)?.measuredHeight
                    ?: throw Exception("topBar no found")
            }.onSuccess {
                UiUtils.setTopMargin(bind.progressWidget, statusBarHeight + it + DensityUtils.dpToPx(requireContext(), 45f).toInt())
            }.onFailure {
                // The fallback adds a fixed 110 dp (60 * 2 - 10) instead of the measured top bar
                // height plus 45 dp.
                UiUtils.setTopMargin(bind.progressWidget, statusBarHeight + DensityUtils.dpToPx(requireContext(), 60f*2-10f).toInt())
            }
        }
        bind.run {
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mAdapter
                addVerticalSpacing(SizeUtils.dp2px(8f))
            }
        }
    }

    override fun loadData() {
        UserManager.getInstance().observeLoginState(this.viewLifecycleOwner, LoginStateObserver)
        viewModel.run {
            // Tied to the view lifecycle owner, so the observer is dropped with the view and added
            // again when the view is recreated.
            previewData().observe(this@HomePreviewFragment.viewLifecycleOwner) {
                totalPages = it.totalPages
                bind.refreshLayout.finishRefresh()
                bind.refreshLayout.finishLoadMore()
                renderList(it.content)
                bind.progressWidget.showContent()
            }
        }
        bind.run {
            refreshLayout.setOnRefreshListener {
                page = 1
                // Turns load-more back on, because renderList may have switched it off on the last
                // page.
                bind.refreshLayout.setEnableLoadMore(true)
                loadPage()
            }
            refreshLayout.setOnLoadMoreListener {
                // Incremented before the request; if the request fails, loadPage's error callback
                // decrements it again.
                page++
                loadPage()
            }
            progressWidget.setOnErrorViewClickListener {
                page = 1
                loadPage()
            }
            loadPage()
        }
    }

    object LoginStateObserver : Observer<LoginState?> {
        override fun onChanged(value: LoginState?) {
            when (value) {
                LoginState.LOGIN -> Unit
                LoginState.VISITOR -> Unit
                else -> Unit
            }
        }
    }

    private fun loadPage() {
        viewModel.loadPreviewList(page, 20, {
            // Undoes the load-more increment so a retry asks for the same page; page 1 is never
            // lowered.
            if (page > 1) page--
            binding?.progressWidget?.showError()
            // Safe calls skip these updates when binding is null because the view has been
            // destroyed.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
        })
    }

    private fun renderList(list: List<PreviewListBean.Content>) {
        // Page 1 means a first load or a refresh, so the old rows are removed before the new ones
        // are added.
        if (page == 1) {
            mAdapter.clear(BinderSampleSection.ITEM)
        }
        for (content in list) {
            mAdapter.add(BinderSampleSection.ITEM, PreviewItemBinder(content, ::itemClick))
        }
        // For example, with totalPages 3, reaching page 3 disables load-more; a response reporting
        // 0 pages also disables it.
        if (page == totalPages || totalPages == 0) {
            bind.refreshLayout.setEnableLoadMore(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前页码
        outState.putInt("page", page)
    }

    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        if (saved != null) {
            saved.getInt("page", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; any later use of bind throws.
        binding = null
    }

    private fun itemClick(content: PreviewListBean.Content) {
        startActivity(Intent(requireContext(), NewsDetailsActivity::class.java).apply {
            // The details screen receives the item's contentId under the "aid" extra.
            putExtra("aid", content.contentId)
        })
    }
}

/*
 * Shows a list of topic tags above a list of communities and lets the user pick a tag, page
 * through its communities, follow or unfollow them, and open or choose one. loadData wires
 * listeners and observers and asks CommunityVM for the whole square. squareLiveData fills the tags
 * and the selected tag's embedded communities, while squareTypeLiveData delivers paged communities
 * of one tag fetched by loadCommunities. page, selectedIndex and the two lazily built adapters are
 * shared state that tag clicks, refresh, load-more and both observers read and reset.
 */
package com.evsazo.game.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import app.init.BaseFragment
import app.community.binder.CommunitySquareAdapter
import app.community.binder.TopicTagAdapter
import app.ui.binding.ListRefreshBinding
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.custom.SlidingScaleTabLayout
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import util.DensityUtils
import app.community.listener.CommunityListener
import app.util2.StatusBarUtils
import app.util2.ToastUtils2

/**
 * fromType 1 is picking mode and any other value is browsing mode; id is the community already
 * chosen in picking mode, which cannot be chosen again.
 */
class CommunitySquareFragment(val fromType: Int? = 0, private val id: Long? = 0) :
    BaseFragment(), CommunityListener {

    private val communityVM: CommunityVM by viewModels()
    lateinit var viewBinding: ListRefreshBinding
    /**
     * Index into both tagAdapter.data and the latest beanItems; only a tag click changes it.
     */
    var selectedIndex = 0
    var beanItems: List<CommunitySquareBeanItem>? = null
    /**
     * 1-based page of the selected tag's paged list: reset to 1 by tag click, refresh and error
     * retry, advanced by load-more, and compared with totalPages by the squareTypeLiveData
     * observer.
     */
    var page = 1
    /**
     * Rebuilt as (tag, id) pairs on every square update; a tag whose id is 0 is never fetched by
     * page, because loadCommunities falls back to loadSquare for it.
     */
    private val pairList: MutableList<Pair<String, Long>> = mutableListOf()


    /**
     * Built on first access, which also attaches it to recyclerType. A click resets page to 1 and
     * scrolls to the top before reloading, so the new tag starts from its first page.
     */
    private val tagAdapter by lazy {
        TopicTagAdapter().apply {
            viewBinding.recyclerType.adapter = this
            setOnItemClickListener { _, _, position ->
                page = 1
                viewBinding.firstRecycler.scrollToPosition(0)
                setShowHot(true)
                this@CommunitySquareFragment.selectedIndex = position
                setSelectedIndex(position)
                onTabSelected(data[position].first)
            }
        }
    }
    /**
     * Change animations are turned off so refreshItem after a follow toggle redraws the row in
     * place without a cross-fade.
     */
    private val communityAdapter: CommunitySquareAdapter by lazy {
        CommunitySquareAdapter(fromType != 1, this)
            .apply {
                (viewBinding.firstRecycler.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                (viewBinding.firstRecycler.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
                viewBinding.firstRecycler.itemAnimator?.setChangeDuration(0)
                viewBinding.firstRecycler.adapter = this
            }
    }

    override fun createContentView(): View {
        return viewBinding.root
    }

    /**
     * Uses the paged endpoint with page size 20 when the selected tag has a non-zero id, otherwise
     * reloads the whole square. Example: tags [(A,0),(B,7)] with selectedIndex 1 and page 2
     * request tag 7, page 2; with selectedIndex 0 the whole square is fetched.
     */
    private fun loadCommunities() {
        if (tagAdapter.data.isNotEmpty() && tagAdapter.data[selectedIndex].second != 0L) {
            communityVM.loadSquareType(
                tagAdapter.data[selectedIndex].second,
                tagAdapter.data[selectedIndex].first,
                page,
                20,
            )
        } else {
            communityVM.loadSquare()
        }
    }

    /**
     * Stamps each community with its tag name, refreshes the tags, then fills the list for the
     * selected tag: its embedded communities if any, else a paged fetch if the tag has an id, else
     * an empty list. selectedIndex must lie within beanItems.
     */
    private fun updateRecyclerView(beanItems: List<CommunitySquareBeanItem>) {
        pairList.clear()
        beanItems.forEach { item ->
            pairList.add(Pair(item.tag, item.id))
            item.communityList?.forEach {
                it.tagName = item.tag
            }
        }
        tagAdapter.setList(pairList)
        if (beanItems[selectedIndex].communityList != null && beanItems[selectedIndex].communityList!!.isNotEmpty()) {
            communityAdapter.setList(beanItems[selectedIndex].communityList!!.toMutableList())
        } else if (beanItems[selectedIndex].id != 0L) {
            loadCommunities()
        } else {
            communityAdapter.setList(mutableListOf())
        }
    }

    /**
     * Picking mode posts the community to the activity-scoped postVM unless it matches id, which
     * only shows a toast; browsing mode reports the click to Umeng and the BI tracker, then opens
     * CommunityActivity with the id as a string and position 1.
     */
    override fun onCommunityDetail(community: CommunitySquareBeanItem.Community) {
        if (fromType == 1) {
            if (id == null || id != community.id) {
                postVM.community.postValue(community)
            } else {
                ToastUtils2.showDefaultToast("不能重复选择哦~")
            }
        } else {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqlb")
            BiTrackReporter.EventBuilder()
                .withItem(BITrackItem.SQ)
                .withPage(BITrackPage.GC)
                .withEvent(BITrackEvent.CLICK)
                .withExtra(community.toJson())
                .send()

            requireActivity().startActivityEx(
                CommunityActivity::class.java,
                "Community_id" to community.id.toString(), "position" to 1
            )
        }
    }

    override fun initView() {
        // Deferred with post so it runs after layout, when the parent's tab layout height can be
        // read. Only fromType 0 gets a top margin: 45dp plus tab height plus status bar, or 110dp
        // plus status bar without a tab layout; a 120px tab and 72px status bar give
        // dp2px(45)+192.
        viewBinding.progressWidget.post {
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
            if (fromType == 0) {
                val tabView: SlidingScaleTabLayout? =
                    parentFragment?.view?.findViewById(R.id.slideLayout)
                if (tabView != null) {
                    UiUtils.setTopMargin(
                        viewBinding.refreshLayout,
                        DensityUtils.dp2px(45) + tabView.height + statusBarHeight
                    )
                } else {
                    UiUtils.setTopMargin(
                        viewBinding.refreshLayout,
                        DensityUtils.dp2px(110) + statusBarHeight
                    )
                }
            }
        }
        viewBinding.progressWidget.showContent()
    }

    private fun onTabSelected(item: String) {
        // A square response always turns load-more off, so it is turned back on before each tag's
        // paged load.
        viewBinding.refreshLayout.setEnableLoadMore(true)
        loadCommunities()
    }

    /**
     * 关注
     */
    override fun onCommunityFollow(community: CommunitySquareBeanItem.Community, position: Int) {
        // Logged-out users are sent to login and nothing is followed.
        if (!AppUtils.isLoggedIn(requireContext())) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }
        MobclickAgent.onEvent(requireContext(), "sq_gc_gz")
        BiTrackReporter.trackWithExtra(
            BITrackItem.FOLLOW,
            BITrackPage.GC,
            BITrackEvent.CLICK,
            mapOf("title" to "关注").toJson()
        )
        // Success marks the local model as followed and rebinds only that row, with no reload;
        // errors show a toast.
        addDisposable(communityVM.followCommunity(community.id.toString())
            .subscribe({
                community.follow = 1
                communityAdapter.refreshItem(position)
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                it.printStackTrace()
            })
        )
    }

    override fun initData() {
        // viewBinding is lateinit, so this inflation must happen before createContentView,
        // initView or any adapter access.
        viewBinding = ListRefreshBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // Observers are attached first; refresh, retry and load-more then all funnel into
        // loadCommunities after resetting or advancing page.
        initObserver()
        viewBinding.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadCommunities()
        }
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            loadCommunities()
        }
        viewBinding.refreshLayout.setOnLoadMoreListener {
            page++
            loadCommunities()
        }
        viewBinding.progressWidget.setOnErrorViewClickListener {
            page = 1
            loadCommunities()
        }
        // Returns false so the touch still scrolls the list; any touch clears the tag adapter's
        // hot flag, which a tag click sets again.
        viewBinding.firstRecycler.setOnTouchListener { _, _ ->
            tagAdapter.setShowHot(false)
            false
        }
        communityVM.loadSquare()
    }

    /**
     * 取关
     */
    override fun onCommunityZan(community: CommunitySquareBeanItem.Community, position: Int) {
        if (!AppUtils.isLoggedIn(requireContext())) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }
        BiTrackReporter.trackWithExtra(
            BITrackItem.FOLLOW,
            BITrackPage.GC,
            BITrackEvent.CLICK,
            mapOf("title" to "已关注").toJson()
        )
        // Mirrors the follow flow: success sets follow to 0 and rebinds that row, errors show a
        // toast.
        addDisposable(communityVM.unfollowCommunity(community.id.toString())
            .subscribe({
                community.follow = 0
                communityAdapter.refreshItem(position)
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                it.printStackTrace()
            })
        )
    }

    /**
     * Scoped to the activity, so a community posted in picking mode is seen by anything else
     * obtaining this ViewModel from the same activity.
     */
    private val postVM: PostActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PostActivityViewModel::class.java)
    }

    private fun initObserver() {
        // Every full-square result ends refresh and load-more and then disables load-more, since
        // this list is not paged; a null or empty list hides the tags and shows the error view
        // unless it is already shown.
        communityVM.squareLiveData.observe(this) {
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            beanItems = it
            if (!it.isNullOrEmpty()) {
                viewBinding.progressWidget.showContent()
                viewBinding.recyclerType.visible()
                updateRecyclerView(it)
            } else {
                viewBinding.recyclerType.gone()
                if (!viewBinding.progressWidget.isErrorShowing()) {
                    viewBinding.progressWidget.showError()
                }
            }
            viewBinding.refreshLayout.setEnableLoadMore(false)
        }
        // Page 1 replaces the list and later pages append; an empty page 1 shows the empty view,
        // while an empty later page changes nothing.
        communityVM.squareTypeLiveData.observe(this) {
            viewBinding.refreshLayout.finishRefresh()
            viewBinding.refreshLayout.finishLoadMore()
            if (it != null) {
                if (it.content.isNotEmpty()) {
                    viewBinding.progressWidget.showContent()
                    if (page == 1) {
                        communityAdapter.setList(it.content.toMutableList())
                    } else {
                        communityAdapter.addData(it.content.toMutableList())
                    }
                } else {
                    if (page == 1) {
                        viewBinding.progressWidget.showEmpty()
                    }
                }
                // 判断是否还有下一页数据
                if (page == it.totalPages) {
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                if (!viewBinding.progressWidget.isErrorShowing()) {
                    viewBinding.progressWidget.showError()
                }
            }
        }
    }
}

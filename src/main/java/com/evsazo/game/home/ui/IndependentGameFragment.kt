/*
 * Builds a home-screen tab with a top banner carousel, a horizontally scrolling card row, a tag
 * strip over a paged two-column grid, and a sliding AI chat entry. initData inflates the binding
 * and creates the adapters, createContentView wraps the root in a multi-state container shown as
 * loading, initView wires the recycler views, and loadData observes the view-model streams and
 * starts the first loads. These methods read binding and the adapters, so initData must run before
 * the other three. mPage and mTagId are shared by the refresh, load-more, tab and event paths,
 * while _aiEnabled, _aiHidden and _animating decide when the AI panel or its small head is shown.
 */
package com.evsazo.game.home.ui

import app.util2.UserManager
import ui.independent.HorizontalCardAdapter
import ui.independent.IndependentPageAdapter
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseFragment
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.evsazo.game.api.beans.game.IndependentHorizontalBean
import com.evsazo.game.api.beans.game.IndependentPageBean
import com.evsazo.game.api.beans.game.IndependentTag
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.ext.putInt
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.dialog.IndependentTagDialogFragment
import com.evsazo.game.ui.liaoliao.chat.dialog.ChatDialogFragment
import com.evsazo.game.ui.state.DmErrorState
import com.evsazo.game.ui.state.DmLoadingState
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState
import app.ui.binding.BannerListBinding
import event.TagSelectEvent
import com.zy.multistatepage.bindMultiState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import content.action.ContentItemRouter
import resource.Resource
import util.DensityUtils
import independent.vm.IndependentViewModel
import app.util2.StatusBarUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 首页- 独立游戏 fragment
 */
class IndependentGameFragment : BaseFragment() {

    /**
     * Created in initData and read by setupTopBanner, so initData must run before
     * createContentView.
     */
    private lateinit var topBannerAdapter: NewsBannerAdapter
    private lateinit var horizontalAdapter: HorizontalCardAdapter
    private lateinit var independentAdapter: IndependentPageAdapter
    /**
     * Set in initData and cleared in onDestroyView; the binding getter throws if it is read before
     * the first or after the second.
     */
    private var mBinding: BannerListBinding? = null
    private lateinit var multiStateContainer: MultiStateContainer
    /**
     * One-based page number for the grid. Refresh, tab selection and TagSelectEvent reset it to 1,
     * load-more increments it, and the page observer uses it to choose between replacing and
     * appending items.
     */
    private var mPage = 1
    private val mViewModel: IndependentViewModel by viewModels()
    /**
     * Tag id sent with every page request; it stays empty until bindTags picks the first tag.
     */
    private var mTagId = ""
    /**
     * Copied from the bootstrap result; the scroll listener does nothing while it is false.
     */
    private var _aiEnabled = false
    /**
     * showAiLayout sets this to true and showAiHead sets it to false. The scroll listener
     * collapses the panel only while it is true.
     */
    private var _aiHidden = true
    /**
     * Blocks a new AI animation from starting while one is still running.
     */
    private var _animating = false

    private val binding get() = mBinding!!
    private val viewModel get() = mViewModel

    override fun createContentView(): View {
        // The container wraps the inflated root and is returned as the content view, starting in
        // the loading state until a stream reports success.
        multiStateContainer = binding.root.bindMultiState()
        multiStateContainer.show(DmLoadingState())
        setupTopBanner()
        return multiStateContainer
    }

    override fun initData() {
        mBinding = BannerListBinding.inflate(layoutInflater)
        // Posted, so the margin is applied on a later main-thread pass rather than during
        // initData.
        binding.refreshLayout.post { applyTopMargin() }
        topBannerAdapter = NewsBannerAdapter(
            requireContext(),
            arrayListOf(),
            textVisible = true,
            leftRightMargin = DensityUtils.dp2px(5),
            textGravity = Gravity.START
        )
        // Each banner click is sent to ContentItemRouter with the clicked item.
        topBannerAdapter.setOnBannerListener { data, _ -> onBannerItemClick(data) }

        horizontalAdapter = HorizontalCardAdapter { infos ->
            clickHorizontalGameCard(infos)
        }
        independentAdapter = IndependentPageAdapter { content ->
            clickGameCard(content)
        }
    }

    private fun setupTopBanner() {
        // The indicator config reached through the chain is styled as follows: margins of 8dp on
        // the right and 9dp at the bottom; dots 4dp tall with a 2dp radius, 7dp wide when selected
        // and 4dp otherwise; white when selected and semi-transparent white otherwise.
        binding.banner.setIndicator(
            RectangleIndicator(requireContext()),
            true
        )
            .setAdapter(topBannerAdapter)
            .setIndicator(RectangleIndicator(binding.banner.context))
            .indicator.indicatorConfig
            .setMargins(
                IndicatorConfig.Margins(
                    0,
                    0,
                    DensityUtils.dp2px(8),
                    DensityUtils.dp2px(9)
                )
            )
            .setSelectedWidth(DensityUtils.dp2px(7))
            .setNormalWidth(DensityUtils.dp2px(4))
            .setHeight(DensityUtils.dp2px(4))
            .setSelectedColor(Color.WHITE)
            .setNormalColor(Color.parseColor("#80FFFFFF"))
            .setRadius(DensityUtils.dp2px(2))
        binding.banner.setIndicatorSpace(DensityUtils.dp2px(3))
        // Auto-scrolls every 4000 ms.
        binding.banner.setLoopTime(4000L)
        binding.banner.setIndicatorSelectedColor(Color.WHITE)
        binding.banner.setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
        binding.banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
    }

    override fun loadData() {
        // An error hides the AI entry. A success with data records the enabled flag, shows or
        // hides the entry, sets its text and tries to slide the panel open. Loading and empty
        // states change nothing.
        viewModel.bootStrap.asLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    binding.llAiChat.visibility = View.GONE
                }
                is Resource.LoadingState, is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    val bootStrap = it.data
                    if (bootStrap != null) {
                        _aiEnabled = bootStrap.enabled
                        binding.llAiChat.visibility =
                            if (bootStrap.enabled) View.VISIBLE else View.GONE
                        binding.tvAiEntry.text = bootStrap.entry?.actionText
                        showAiLayout()
                    }
                }
            }
        }

        // An error replaces the whole container with an error page whose retry reloads only the
        // banner. A success shows the content whether or not there are banner items.
        viewModel.contentLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    DmErrorState().also { state ->
                        multiStateContainer.show(state)
                        state.setErrorMsg(it.error.errorMsg)
                        state.retry {
                            viewModel.loadBanner()
                        }
                    }
                }
                is Resource.LoadingState -> {
                }
                is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    val contentItems = it.data
                    if (contentItems.isNotEmpty()) {
                        binding.banner.visibility = View.VISIBLE
                        // The received items are copied into a list for the adapter; an empty
                        // result hides the banner instead.
                        topBannerAdapter.setDatas(contentItems.toList())
                    } else {
                        binding.banner.visibility = View.GONE
                    }
                    multiStateContainer.show(SuccessState())
                }
            }
        }

        // Only a non-empty result switches the container to success. An empty one hides the card
        // section and clears the adapter.
        viewModel.horizontalListLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    DmErrorState().also { state ->
                        multiStateContainer.show(state)
                        state.setErrorMsg(it.error.errorMsg)
                        state.retry {
                            viewModel.loadHorizontal()
                        }
                    }
                }
                is Resource.LoadingState -> {
                }
                is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    val horizontalArray = it.data
                    if (horizontalArray.isNotEmpty()) {
                        binding.independentVerticalLayout.visibility = View.VISIBLE
                        binding.rcFollowConfig.visibility = View.VISIBLE
                        // Only the first configuration in the result is displayed.
                        bindHorizontalBean(horizontalArray[0])
                        multiStateContainer.show(SuccessState())
                    } else {
                        binding.independentVerticalLayout.visibility = View.GONE
                        binding.rcFollowConfig.visibility = View.GONE
                        horizontalAdapter.clearItems()
                    }
                }
            }
        }

        // bindTags also starts the first page load, so an empty tag result leaves the grid
        // unloaded and turns off load-more.
        viewModel.tagLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    DmErrorState().also { state ->
                        multiStateContainer.show(state)
                        state.setErrorMsg(it.error.errorMsg)
                        state.retry {
                            viewModel.loadTags()
                        }
                    }
                }
                is Resource.LoadingState -> {
                }
                is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    val tags = it.data
                    if (tags.isNotEmpty()) {
                        bindTags(tags)
                        multiStateContainer.show(SuccessState())
                    } else {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
            }
        }

        // Refresh and load-more indicators are stopped on every emission, including loading.
        // Errors use the inner multiState view, not the outer container, and its retry repeats the
        // request for the current mPage and mTagId.
        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            when (it) {
                is Resource.Error -> {
                    binding.multiState.showError()
                    binding.multiState.setOnErrorViewClickListener {
                        viewModel.loadIndependentPage(mPage, mTagId)
                    }
                }
                is Resource.LoadingState -> {
                }
                is Resource.EmptyState -> {
                }
                is Resource.Success -> {
                    binding.refreshLayout.setEnableLoadMore(true)
                    val pageBean = it.data
                    // For example, page 1 with 10 items clears the list and then adds the 10
                    // items, while page 3 with 4 items only appends them.
                    if (pageBean.content.isNotEmpty()) {
                        binding.refreshLayout.setNoMoreData(false)
                        binding.multiState.showContent()
                        if (mPage == 1) {
                            independentAdapter.clearItems()
                            independentAdapter.appendItems(pageBean.content)
                        } else {
                            independentAdapter.appendItems(pageBean.content)
                        }
                    } else {
                        // An empty page 1 clears the list, shows the empty view and turns off
                        // load-more. An empty later page keeps the loaded items and only marks
                        // that no more data remains.
                        if (mPage == 1) {
                            independentAdapter.clearItems()
                            binding.multiState.showEmpty()
                            binding.refreshLayout.setEnableLoadMore(false)
                        }
                        binding.refreshLayout.setNoMoreData(true)
                    }
                }
            }
        }

        // The grid is not requested here; it loads once the tags arrive and bindTags runs.
        viewModel.loadBanner()
        viewModel.loadHorizontal()
        viewModel.loadTags()

        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore() }

        // Each time the observed state becomes LOGIN, the banner, cards and tags are reloaded,
        // which also reloads page 1 through bindTags.
        UserManager.getInstance().observeLoginState(viewLifecycleOwner) {
            if (it == LoginState.LOGIN) {
                viewModel.loadBanner()
                viewModel.loadHorizontal()
                viewModel.loadTags()
            }
        }
    }

    override fun initView() {
        DensityUtils.prepareRecyclerView(binding.rcFollowConfig)
        binding.rcFollowConfig.setHasFixedSize(true)
        binding.rcFollowConfig.adapter = horizontalAdapter
        binding.rcFollowConfig.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        binding.rcFollowConfig.addItemDecoration(HorizontalSpacingDecoration())

        DensityUtils.prepareRecyclerView(binding.rcList)
        binding.rcList.setHasFixedSize(true)
        binding.rcList.adapter = independentAdapter
        // FeaturedSpanLookup makes positions 0, 7, 14 and so on span both columns.
        val spanCount = 2
        binding.rcList.layoutManager =
            GridLayoutManager(requireContext(), spanCount).apply {
                spanSizeLookup = FeaturedSpanLookup()
            }
        binding.rcList.addItemDecoration(GridSpacingDecoration())

        binding.ivAiHelp.setOnClickListener { onAiHeadClick(it) }
        binding.btnAiChat.setOnClickListener { onAiChatClick(it) }
        binding.ivAiClose.setOnClickListener { onAiLayoutClick(it) }

        // For example, when the last visible position reaches 14 while the panel is open, the
        // panel collapses to the head. Nothing happens while AI is off or while an animation is
        // running.
        binding.rcList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!_aiEnabled) return
                if (_animating) return
                val layoutManager = binding.rcList.layoutManager as? GridLayoutManager
                    ?: return
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                if (lastVisible >= 14 && _aiHidden) {
                    showAiHead()
                } else if (lastVisible < 14 && !_aiHidden) {
                    // Scrolling back up leaves the AI views as they are.
                }
            }
        })
    }

    /**
     * Pins the refresh layout to the parent's top and bottom, with a top margin of 110dp plus the
     * status bar height. The cast requires the parent to be a ConstraintLayout.
     */
    private fun applyTopMargin() {
        val params = binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.setMargins(
            0,
            DensityUtils.dpToPx(requireContext(), 110f).toInt() + StatusBarUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )
        binding.refreshLayout.layoutParams = params
    }


    /**
     * 绑定游戏类型
     */
    private fun bindTags(tags: Array<IndependentTag>) {
        // A missing name becomes an empty title, so titles stay index-aligned with tags for the
        // tags[position] lookups below.
        val tabs = tags.map { it.tagName ?: "" }
        binding.stl.setTitleData(tabs)

        // Selecting a tab restarts from page 1, clears the no-more-data flag and loads that tag.
        binding.stl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mPage = 1
                binding.refreshLayout.setNoMoreData(false)
                mTagId = tags[position].tagId.toString()
                viewModel.loadIndependentPage(mPage, mTagId)
            }

            override fun onTabReselect(position: Int) {}
        })
        binding.stl.setCurrentTab(0)
        // The caller passes only non-empty arrays, so tags[0] exists; the first tag's page is
        // requested directly here.
        mTagId = tags[0].tagId.toString()
        mPage = 1
        viewModel.loadIndependentPage(mPage, mTagId)
        // Opens the tag dialog with the full tag list.
        binding.ivGameType.setOnClickListener { onGameTypeClick(tags, it) }
    }

    /**
     * 绑定可横向滚动卡片配置
     */
    private fun bindHorizontalBean(bean: IndependentHorizontalBean) {
        // The loaded logo becomes a 15dp left drawable. setCompoundDrawables uses the drawable's
        // own bounds, so those bounds are set first, and mBinding?. makes a callback that arrives
        // after onDestroyView do nothing.
        Glide.with(requireContext()).asDrawable().load(bean.logoUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    resource.setBounds(
                        0,
                        0,
                        SizeUtils.dp2px(15F),
                        SizeUtils.dp2px(15F)
                    )
                    mBinding?.tvConfigFollow?.setCompoundDrawables(resource, null, null, null)
                }
            })
        binding.tvConfigFollow.text = bean.configName
        // Old cards are cleared before the new list is submitted.
        horizontalAdapter.clearItems()
        horizontalAdapter.submitList(bean.gameCardInfos)
        binding.llConfigMore.setOnClickListener { onConfigClick(bean, it) }
    }

    /**
     * 展开游戏类型 ，弹窗选择
     */
    private fun onGameTypeClick(tags: Array<IndependentTag>, it: View?) {
        // Passes the tags as an ArrayList together with the currently selected tab index.
        IndependentTagDialogFragment
            .newInstance(tags.toCollection(ArrayList()), binding.stl.currentTab)
            .show(childFragmentManager, "gameTypeSelectDialog")
    }

    /**
     * 跳转到 更多配置
     */
    private fun onConfigClick(bean: IndependentHorizontalBean, it: View?) {
        // Opens the screen for this configuration, passing its name and id.
        GameConfigActivity.start(requireContext(), bean.configName, bean.configId)
    }

    private fun clickHorizontalGameCard(cardInfo: IndependentHorizontalBean.GameCardInfos) {
        val context = requireContext()
        // Opens the community screen for the tapped game, with position 0.
        val communityIntent = Intent(requireContext(), CommunityActivity::class.java)
        communityIntent.putInt("gameId", cardInfo.gameId)
        communityIntent.putInt("position", 0)
        ContextCompat.startActivity(context, communityIntent, null)
    }

    private fun onBannerItemClick(item: ContentItem) {
        ContentItemRouter.openContentItem(requireActivity(), item)
    }

    private fun clickGameCard(contentBean: IndependentPageBean.Content) {
        val context = requireContext()
        val communityIntent = Intent(requireContext(), CommunityActivity::class.java)
        communityIntent.putInt("gameId", contentBean.gameId)
        communityIntent.putInt("position", 0)
        ContextCompat.startActivity(context, communityIntent, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; later reads of binding would throw.
        mBinding = null
    }

    /**
     * Reloads the banner, cards, current tag's first page and the AI bootstrap. Tags are not
     * reloaded, so the selected tab and mTagId stay as they are.
     */
    private fun onRefresh() {
        binding.refreshLayout.setNoMoreData(false)
        mPage = 1
        viewModel.loadBanner()
        viewModel.loadHorizontal()
        viewModel.loadIndependentPage(mPage, mTagId)
        viewModel.loadAiBootStrap()
    }

    private fun onLoadMore() {
        // The page number is incremented before the request, so an error retry asks for this same
        // new page.
        mPage++
        viewModel.loadIndependentPage(mPage, mTagId)
    }

    private fun onAiHeadClick(it: View?) {
        showAiLayout()
    }

    private fun onAiChatClick(it: View?) {
        // Proceeds only when the bootstrap's current value is a Success whose data is present and
        // chat-ready; the click is then tracked and the chat dialog opens with that data.
        val bootStrap = viewModel.bootStrap.value as? Resource.Success ?: return
        val data = bootStrap.data ?: return
        if (!data.chatReady) return
        BiTrackReporter.track(
            BITrackItem.Ai,
            BITrackPage.INDEPENDENT_GAME,
            BITrackEvent.CLICK
        )
        ChatDialogFragment.newInstance(
            "GAME_RECOMMEND",
            data
        ).show(childFragmentManager, "ChatDialogFragment")
    }

    private fun onAiLayoutClick(it: View?) {
        showAiHead()
    }

    /**
     * Fades the head out and then sets it to GONE, while the panel slides back to translationX 0
     * at full opacity. Both end actions clear _animating, so the flag clears when the first of the
     * two animations finishes.
     */
    private fun showAiLayout() {
        if (_animating) return
        _animating = true
        _aiHidden = true

        binding.ivAiHelp.animate()
            .alpha(0f)
            .withEndAction {
                binding.ivAiHelp.visibility = View.GONE
                _animating = false
            }
            .start()

        binding.llAiChat.animate()
            .translationX(0f)
            .alpha(1f)
            .withEndAction { _animating = false }
            .start()
    }

    /**
     * Makes the head visible at alpha 0, then slides the panel 272dp to the right while fading it
     * out. The head fades in only after that, and _animating clears only when this second
     * animation ends.
     */
    private fun showAiHead() {
        if (_animating) return
        _animating = true
        _aiHidden = false

        binding.ivAiHelp.visibility = View.VISIBLE
        binding.ivAiHelp.alpha = 0f

        binding.llAiChat.animate()
            .translationX(SizeUtils.dp2px(272F).toFloat())
            .alpha(0f)
            .withEndAction {
                binding.ivAiHelp.animate()
                    .alpha(1f)
                    .withEndAction { _animating = false }
                    .start()
            }
            .start()
    }

    /**
     * Called on the main thread. It resets the page and clicks the tab title at the received
     * position, so onTabSelect performs the load; the position must be a valid tab index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun gameTagSelected(tagSelect: TagSelectEvent) {
        mPage = 1
        binding.stl.getTitleView(tagSelect.position).performClick()
    }
}

/**
 * 横向关注卡片布局 每个item之间的间隔距离
 */
private class HorizontalSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * First item: 11dp on the left and half of 9dp (rounded down in pixels) on the right. Last
     * item: the reverse. Middle items: half of 9dp on each side, so neighbours are about 9dp
     * apart. With a single item, the first-item branch wins and the right edge gets only the half
     * gap.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: return
        when (position) {
            0 -> {
                outRect.left = SizeUtils.dp2px(11F)
                outRect.right = SizeUtils.dp2px(9F) / 2
            }
            count - 1 -> {
                outRect.left = SizeUtils.dp2px(9F) / 2
                outRect.right = SizeUtils.dp2px(11F)
            }
            else -> {
                outRect.left = SizeUtils.dp2px(9F) / 2
                outRect.right = SizeUtils.dp2px(9F) / 2
            }
        }
    }
}

/**
 * With a stride of 7, each block is one full-width item followed by six half-width items, for
 * example 0 → 2 spans, 1 to 6 → 1 span, 7 → 2 spans.
 */
private class FeaturedSpanLookup : GridLayoutManager.SpanSizeLookup() {
    private val featuredStride = 7

    override fun getSpanSize(position: Int): Int {
        return if (position % featuredStride == 0) 2 else 1
    }
}

/**
 * Featured items at positions 0, 7, 14 get 11dp on both sides. For other items, an odd position
 * within the block is the left column and gets 11dp outside and 4dp inside (for example position 1
 * or 8), while an even one is the right column and gets the mirror image (for example position 2).
 * Every item gets half of 11dp on top and half of 13dp below, so rows end up about 12dp apart.
 */
private class GridSpacingDecoration : RecyclerView.ItemDecoration() {
    private val featuredStride = 7

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val pos = position % featuredStride
        val top = SizeUtils.dp2px(11F) / 2
        val bottom = SizeUtils.dp2px(13F) / 2
        val left = SizeUtils.dp2px(11F)
        val right = SizeUtils.dp2px(11F)
        val sideLeft = SizeUtils.dp2px(8F) / 2
        val sideRight = SizeUtils.dp2px(11F)
        if (pos == 0) {
            outRect.top = top
            outRect.right = right
            outRect.left = left
            outRect.bottom = bottom
        } else {
            outRect.top = top
            outRect.bottom = bottom
            val bodyPosition = if (position >= featuredStride) pos else position
            if (bodyPosition % 2 == 0) {
                outRect.right = right
                outRect.left = sideLeft
            } else {
                outRect.right = sideLeft
                outRect.left = sideRight
            }
        }
    }
}

/*
 * Builds the game home screen: a collapsing header with a search entry, an auto-playing banner
 * whose selected slide is shown blurred as the header background, a five-column grid of shortcut
 * tabs, and a child GameAllTabFragment below. initData must run first because it creates the
 * binding that createContentView and every later method reads. loadData wires pull-to-refresh, the
 * search click and the AppBarLayout offset listener, then calls loadBanners, which asks
 * NewsViewModel for banner and tab data. Banner results arrive through observeBanners' LiveData,
 * while tab results arrive through a Flow collected in loadBanners. The offset listener stores the
 * header offset that refreshPage reads, and also enables pull-to-refresh only when the header is
 * fully expanded.
 */
package com.evsazo.game.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.init.BaseEventFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.SearchActivity
import com.evsazo.game.ui.activity.SteamHotActivity
import com.evsazo.game.ui.fragment.banner.BannerSourceType
import com.evsazo.game.ui.fragment.game.GameAllTabFragment
import com.evsazo.game.ui.fragment.game.GameBannerTypeActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.UiUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import util.DensityUtils
import resource.Resource
import app.ui.binding.RefreshBannerBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import content.action.ContentItemRouter
import app.util2.DisplayUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.BlurTransformation

class GameFragmentNew : BaseEventFragment() {

    private lateinit var binding: RefreshBannerBinding
    private var allTabFragment: GameAllTabFragment? = null
    private val newsViewModel by viewModels<NewsViewModel>()
    private lateinit var viewModel: GameVM

    /**
     * Written to and read from the saved-state bundle under the key "position".
     */
    private var position = 0
    /**
     * Updated by the AppBarLayout offset listener and read by refreshPage: 0 when fully expanded,
     * down to -totalScrollRange when collapsed.
     */
    private var verticalOffset = 0
    private var totalScrollRange = 0

    /**
     * Lazy and built with requireContext, so the first access must come after the fragment is
     * attached; it starts with no slides until setBannerData fills it.
     */
    private val bannerAdapter: NewsBannerAdapter by lazy {
        NewsBannerAdapter(requireContext(), emptyList(), false).apply {
            setOnBannerListener { slide, _ ->
                // 埋点：页面元素点击（轮播图）
                BiTrackReporter.trackWithExtra(
                    item = BITrackItem.BANNER,
                    page = BITrackPage.ZYX,
                    event = BITrackEvent.CLICK,
                    extra = slide.toString()
                )
                // The clicked slide is first reported to tracking, then routed by
                // ContentItemRouter, then counted by MobclickAgent.
                ContentItemRouter.openContentItem(requireActivity(), slide)
                MobclickAgent.onEvent(requireContext(), "yxk_HBbanner")
            }
        }
    }
    /**
     * Lazy so the adapter is created on first use; it keeps this fragment so tab clicks can reach
     * requireContext and requireActivity.
     */
    private val tabAdapter: BaseQuickAdapter<ContentItem, BaseViewHolder> by lazy {
        GameTabAdapter(this)
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun refreshPage() {
        // If the helper reports true, a refresh is started with its animation; otherwise no
        // refresh runs, the header is expanded and the child tab fragment is marked not visible.
        val atTop = UiUtils.isScrollOffsetFullyCollapsed(totalScrollRange, verticalOffset)
        if (atTop) {
            binding.refreshLayout.autoRefresh()
        } else {
            binding.appBar.setExpanded(true)
            if (this.isAdded) {
                val fragment: GameAllTabFragment? = allTabFragment
                if ((fragment != null) && fragment.isAdded) {
                    // The child is marked visible again only by the flow collector in loadBanners,
                    // and only while the refresh layout is still refreshing.
                    allTabFragment?.setVisibleToUser(false)
                }
            }
        }
    }

    fun stopRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    override fun initData() {
        binding = RefreshBannerBinding.inflate(layoutInflater)
        // 使用 Activity 作用域的 ViewModel
        viewModel = ViewModelProvider(requireActivity()).get(GameVM::class.java)
    }

    override fun initView() {
        // After recreation the child fragment manager may already hold a GameAllTabFragment in the
        // container, so it is reused; a new one is added only when none is found, which keeps one
        // child in the container.
        val masterFragment = childFragmentManager.findFragmentById(binding.container.id) as? GameAllTabFragment
            ?: GameAllTabFragment().also { childFragmentManager.beginTransaction().add(binding.container.id, it).commit() }
        allTabFragment = masterFragment
        binding.recyclerView.apply {
            // Five tabs per grid row.
            layoutManager = GridLayoutManager(context, 5)
            adapter = tabAdapter
        }
        binding.banner.apply {
            setAdapter(bannerAdapter)
            setIndicator(RectangleIndicator(context))

            // The indicator uses 12dp-wide bars in both states, 4dp high with a 2dp radius, placed
            // 8dp above the banner's bottom edge.
            indicator.indicatorConfig.setMargins(IndicatorConfig.Margins(0, 0, 0, DisplayUtils.dpToPx(context, 8f).toInt())) // 距离底部 8dp
                .setSelectedWidth(DensityUtils.dp(12)) // 选中态长度
                .setNormalWidth(DensityUtils.dp(12))   // 未选中态长度
                .setHeight(DensityUtils.dp(4))         // 指示器高度
                .setSelectedColor(Color.WHITE)         // 选中 白色
                .setNormalColor("#80FFFFFF".toColorInt())  // 未选中 白色50%
                .setRadius(DensityUtils.dp(2))

            setIndicatorSpace(DensityUtils.dp(8))
            // Slides advance every 4000 ms.
            setLoopTime(4000)
            setIndicatorSelectedColor(Color.WHITE)
            setIndicatorNormalColor("#80FFFFFF".toColorInt())
            setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            // Ties the banner's playback to this fragment's lifecycle.
            addBannerLifecycleObserver(this@GameFragmentNew)

            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // 忽略
                }

                override fun onPageSelected(position: Int) {
                    // 获取当前选中页的数据
                    val item = bannerAdapter.getData(position)
                    // 取出 picUrl，模糊后加载到 imageBack
                    item.picUrl?.let { url ->
                        Glide.with(requireContext())
                            .load(url)
                            .centerCrop()
                            .useAnimationPool(true)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8))) // 模糊
                            .transition(DrawableTransitionOptions.withCrossFade()) // 淡入动画
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.imageBack)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // 忽略
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            position = it.getInt("position")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // position is written before calling super so the bundle holds it when the base class
        // saves its own state.
        outState.putInt("position", position)
        super.onSaveInstanceState(outState)
    }

    override fun loadData() {
        setupState()
        observeBanners()
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // A refresh can still be triggered while the fragment is detaching, so banners are
                // reloaded only while it is added.
                if (isAdded) {
                    loadBanners()
                }
            }
        }
        binding.actionText.setOnClickListener {
            // 埋点：页面元素点击
            BiTrackReporter.trackWithExtra(
                item = BITrackItem.GLOBAL_SEARCH,
                page = BITrackPage.ZYX,
                event = BITrackEvent.CLICK,
                extra = null
            )
            startActivity(
                Intent(requireContext(), SearchActivity::class.java)
                    .putExtra("from", 0)
            )
        }
        // 设置 AppBarLayout 的偏移监听器，仅在完全展开时允许下拉刷新
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            this.verticalOffset = verticalOffset
            this.totalScrollRange = appBar.totalScrollRange
            if (verticalOffset >= 0) binding.refreshLayout.setEnabled(true) else binding.refreshLayout.setEnabled(false)
        })
        // Initial load; later loads come only from pull-to-refresh.
        loadBanners()
    }

    /**
     * Each call starts another collection of the tab flow in lifecycleScope, which runs until the
     * fragment's lifecycle is destroyed.
     */
    private fun loadBanners() {
        // 触发加载游戏页的 Banner 数据
        newsViewModel.loadBanner(BannerSourceType.GAME)

        newsViewModel.getGameRecommendList()
            .onEach { state ->
                // 仅在下拉刷新时才收起刷新动画与复原可见性
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                    if (allTabFragment?.isAdded == true) {
                        allTabFragment?.setVisibleToUser(true)
                    }
                }

                // Content is shown for every emitted state, but the tab grid is replaced only when
                // the state is Success.
                binding.progress.showContent()
                if (state is Resource.Success) {
                    tabAdapter.setList(state.data)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun setBannerData(data: List<ContentItem>?) {
        bannerAdapter.setDatas(data)
    }

    private fun setupState() {
    }

    private fun observeBanners() {
        newsViewModel.getBannerPageLiveData().observe(this) { resource ->
            binding.progress.showContent()

            when (resource) {
                is Resource.Success -> {
                    val pageBean = resource.data
                    // Only a non-empty content list replaces the slides, so an empty page, like an
                    // error, leaves the current banner in place.
                    if (!pageBean?.content.isNullOrEmpty()) {
                        setBannerData(resource.data!!.content!!)
                    }
                }

                is Resource.ErrorState -> {
                    // 出错时不做处理
                }

                else -> {
                    // 保持现状
                }
            }
        }
    }

    fun onGameTypeClick(data: WrapperGameTypeBean) {
        // Id 37 opens SteamHotActivity without extras; every other id opens GameBannerTypeActivity
        // with its id, title, logo and isSc flag.
        if (data.id == 37) {
            startActivity(
                Intent(requireContext(), SteamHotActivity::class.java)
            )
        } else {
            startActivity(
                Intent(requireContext(), GameBannerTypeActivity::class.java)
                    .putExtra("id", data.id)
                    .putExtra("name", data.title)
                    .putExtra("logo", data.logo)
                    .putExtra("isCx", data.isSc)
            )
        }
    }

}

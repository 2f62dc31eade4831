/*
 * Shows a game tab page: a header with an auto-looping banner over a blurred backdrop, an optional
 * button image and a paged recommendation strip, above a child community fragment. The binding is
 * created in initData, so initData must run before createContentView, initView or loadData use it.
 * loadData wires the app bar, refresh and error listeners, starts observing the view model's
 * homeGame data, then requests it by the argument id. Each emission ends the pull-to-refresh,
 * shows or hides header parts by which lists are empty, and creates or reloads the community
 * fragment. App bar offsets are kept for refreshPage and posted with the tab index through
 * ViewPagerHelper.
 */
package com.evsazo.game.ui.fragment

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import content.action.ContentItemRouter
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.HomeGameBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.busibase.view.blur
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.community.ui.CommunityCommunityItemFragment
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.ui.fragment.news.NewsBannerAdapter
import com.evsazo.game.utils.UiUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.ui.binding.HomeMainBinding
import kotlin.math.abs
import helper.ViewPagerHelper
import app.init.BaseEventFragment
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.StatusBarUtils
import util.DensityUtils
import app.feed.PagedCardAdapter

class HomeGameFragment : BaseEventFragment() {
    /**
     * Scoped to this fragment, so the same HomeVM instance survives configuration changes while
     * the fragment exists.
     */
    private val viewModel by viewModels<HomeVM>()
    private lateinit var bind: HomeMainBinding
    private var bannerAdapter: NewsBannerAdapter? = null
    /**
     * Both written only by the app bar offset listener and read by refreshPage; they stay 0 until
     * the app bar first reports an offset.
     */
    private var scrollOffset = 0
    private var totalScrollRange = 0
    /**
     * Created on the first non-null emission when an id exists; later emissions call reloadData on
     * it instead of replacing it.
     */
    private var communityFragment: CommunityCommunityItemFragment? = null

    private val mArgumentId by lazy {
        arguments?.getString("id", "")
    }

    /**
     * Null only when there are no arguments, in which case loadData posts -1 as the index.
     */
    private val mArgumentIndex by lazy {
        arguments?.getInt("index")
    }

    override fun createContentView(): View {
        return bind.root
    }

    /**
     * When the header is fully collapsed, autoRefresh fires the refresh listener and reloads the
     * tab; otherwise the app bar is only expanded and no request is made. The community fragment
     * is refreshed in both cases.
     */
    override fun refreshPage() {
        val collapsed =
            UiUtils.isScrollOffsetFullyCollapsed(totalScrollRange, scrollOffset)

        communityFragment?.refreshPage()

        if (collapsed)
            bind.refreshLayout.autoRefresh()
        else
            bind.appBarLayout.setExpanded(true)
    }

    fun observeData() {
        // A null bean shows the empty state and hides the header; any other bean rebuilds the
        // header from its lists.
        viewModel.homeGame.observe(this) { homeGameBean ->
            bind.refreshLayout.finishRefresh()
            if (homeGameBean != null) {
                val homePageFragment = parentFragment
                if (homePageFragment is HomePageFragment) {
                    // The parent is told whether the banner list has items, so it can adapt its
                    // own tab display.
                    homePageFragment.onTabShown(!homeGameBean.gameBannerList.isNullOrEmpty())
                }

                // A null list does not count as empty here: with a null banner list, an empty
                // recommend list and no button, the app bar stays visible.
                if (homeGameBean.gameBannerList?.isEmpty() == true
                    && homeGameBean.gameRecommendList?.isEmpty() == true
                    && homeGameBean.button == null
                ) {
                    bind.appBarLayout.gone()
                } else {
                    bind.appBarLayout.visible()
                    UiUtils.setTopMargin(bind.flContainer, DensityUtils.dpToPx(8))
                }

                bind.topicBac.isVisible = !homeGameBean.gameBannerList.isNullOrEmpty()
                bind.ivCoverBac.isVisible = !homeGameBean.gameBannerList.isNullOrEmpty()

                //存在id打开指定游戏信息
                if (mArgumentId != null) {
                    // The lazy id never changes after its first read, so once non-null it stays
                    // non-null.
                    showCommunityFragment(mArgumentId!!)
                }

                bind.progress.showContent()
                // Rebuilds the banner adapter and listeners on every emission that has banner
                // items.
                showBannerState(homeGameBean.gameBannerList)
                bind.ivBtn.isVisible = homeGameBean.button != null
                ImageLoader.getInstance().loadPlain(homeGameBean.button?.picUrl, bind.ivBtn)
                // When the recommend list is null, no adapter is built and null is passed.
                bind.viewpager.bindPages(homeGameBean.gameRecommendList, true,
                    adapter = homeGameBean.gameRecommendList?.let {
                        PagedCardAdapter(
                            bind.viewpager.context,
                            it,
                            4
                        )
                    })

                // The click reads the button of this emission's bean; a later emission sets a new
                // listener.
                bind.ivBtn.setOnClickListener {
                    homeGameBean.button?.let { it1 ->
                        ContentItemRouter.openContentItem(
                            requireActivity(),
                            it1
                        )
                    }
                }

                hideCoverIfEmpty(homeGameBean)
            } else {
                bind.appBarLayout.gone()
                bind.progress.showEmpty()
                bind.ivCover.isVisible = false
            }
        }
    }

    private fun setupBanner(contentItemList: List<ContentItem>) {
        // Callers pass only non-empty lists, so index 0 exists; the backdrop starts from the first
        // item's picture.
        contentItemList.get(0).picUrl?.let { bind.topicBac.blur(it, 0.5f) }

        // Ten or more items get narrower indicators with wider gaps: for example 12 items give 6dp
        // indicators 8dp apart, while 5 items give 12dp indicators 4dp apart.
        val indicatorWidth = DensityUtils.dpToPx(if (contentItemList.size >= 10) 6 else 12)

        val indicatorSpace = DensityUtils.dpToPx(
            if (contentItemList.size >= 10) 8 else 4
        )

        bind.loopPage.apply {

            // The field is replaced by a new adapter each time the banner is set up.
            bannerAdapter = NewsBannerAdapter(context, contentItemList).apply {
                // Each click is tracked with the item's string form before the item is opened.
                setOnBannerListener { data, _ ->
                    BiTrackReporter.trackWithExtra(
                        BITrackItem.BANNER,
                        BITrackPage.SY_GAME_SPECIAL,
                        BITrackEvent.CLICK,
                        data.toString()
                    )
                    openItem(data)
                }
            }

            setAdapter(bannerAdapter)

            setIndicator(RectangleIndicator(context))
            indicator.indicatorConfig
                .setMargins(
                    IndicatorConfig.Margins(
                        0,
                        0,
                        0,
                        DisplayUtils.dpToPx(this.context, 8f).toInt()
                    )
                )
                .setSelectedWidth(indicatorWidth) //设置选中点的宽度
                .setNormalWidth(indicatorWidth) //设置未选中的点的宽度
                .setHeight(DensityUtils.dpToPx(4))
                .setSelectedColor(Color.WHITE)  //选中的点颜色
                .setNormalColor(Color.parseColor("#80FFFFFF")) //未选中的点颜色
                .setRadius(DensityUtils.dpToPx(2))

            setIndicatorSpace(indicatorSpace)

            // Pages advance every 4000 ms.
            setLoopTime(4000)

            setIndicatorSelectedColor(Color.WHITE)
            setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))

            setIndicatorGravity(IndicatorConfig.Direction.CENTER)

            // Ties the banner's automatic looping to this fragment's lifecycle.
            addBannerLifecycleObserver(this@HomeGameFragment)

            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // The backdrop follows the selected page, so position is used as an index into the
                // same list the adapter holds.
                override fun onPageSelected(position: Int) {
                    val picUrl = contentItemList.get(position).picUrl
                    picUrl?.let { bind.topicBac.blur(it, 0.5f) }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }


    /**
     * Only the first call adds the fragment to R.id.content; the commit is asynchronous.
     */
    private fun showCommunityFragment(id: String) {
        if (communityFragment == null) {
            communityFragment =
                CommunityCommunityItemFragment.newInstance(id, 1)
            childFragmentManager.beginTransaction().replace(R.id.content, communityFragment!!)
                .commit()
        } else {
            //游戏信息刷新时重新加载数据
            communityFragment?.reloadData()
        }
    }

    private fun loadGameTab() {
        // Without an id, no request is sent, so refresh and error-retry clicks do nothing.
        val id = mArgumentId ?: return
        viewModel.loadHomeGameTab(id)
    }


    /**
     * Only an empty list hides the banner; a null list leaves it visible and keeps the previous
     * adapter.
     */
    private fun showBannerState(bannerGames: List<ContentItem>?) {
        if (bannerGames?.isEmpty() == true) {
            bind.loopPage.gone()
            return
        }

        bind.loopPage.visible()

        if (!bannerGames.isNullOrEmpty()) {
            setupBanner(bannerGames)
        }
    }


    private fun openItem(contentItem: ContentItem) {
        ContentItemRouter.openContentItem(requireActivity(), contentItem)
    }

    /**
     * 没有按钮和推荐内容时隐藏封面
     */
    private fun hideCoverIfEmpty(homeGameBean: HomeGameBean) {
        // Hides the cover when empty and shows it again once there is content.
        bind.ivCover.isVisible =
            !(homeGameBean.button == null && homeGameBean.gameRecommendList.isNullOrEmpty())
    }

    override fun initView() {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Posted so the parent's container has been measured. The top margin is 45dp plus the
        // container height plus the status bar, or 110dp plus the status bar when there is no
        // container. A container inside the pager holding this page is another tab's (独立游戏's
        // list has one), not the parent's.
        bind.refreshLayout.post {
            val parentLayout = (parentFragment)?.view?.findViewById<View>(R.id.container)
                ?.takeUnless { generateSequence(it) { v -> v.parent as? View }.any { v -> v === bind.root.parent } }
            if (parentLayout != null) {
                val height = parentLayout.measuredHeight
                UiUtils.setTopMargin(
                    bind.refreshLayout,
                    (DisplayUtils.dpToPx(bind.refreshLayout.context, 45f) + height + statusBarHeight).toInt()
                )
            } else {
                UiUtils.setTopMargin(
                    bind.refreshLayout,
                    (DisplayUtils.dpToPx(bind.refreshLayout.context, 110f) + statusBarHeight).toInt()
                )
            }
        }

        // Only pull-to-refresh is used; this page has no paging to load more.
        bind.refreshLayout.setEnableLoadMore(false)
    }

    override fun initData() {
        // Must run before createContentView, which returns this binding's root.
        bind = HomeMainBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        bind.appBarLayout.addOnOffsetChangedListener { layout, verticalOffset ->
            scrollOffset = verticalOffset

            totalScrollRange = layout.totalScrollRange
            // The overlay's alpha grows linearly with scroll: at density 3, 150dp is 450px, so an
            // offset of -225 gives 0.5 and reaches 1 at -450.
            val alpha = (abs(verticalOffset.toDouble()) / DensityUtils.dpToPx(150)).toFloat()
            bind.vGena.visible()
            bind.vGena.alpha = alpha

            // The first report is always posted, even at 0, because lastScrollOffset starts at -1;
            // after that, only changes in magnitude are posted.
            if (abs(verticalOffset) != lastScrollOffset) {
                ViewPagerHelper.post(Pair(mArgumentIndex ?: -1, abs(verticalOffset)))
                lastScrollOffset = abs(verticalOffset)
            }
        }

        bind.refreshLayout.setOnRefreshListener {
            loadGameTab()
        }

        bind.progress.setOnErrorViewClickListener {
            loadGameTab()
        }

        // Observing starts before the request, so the first result is handled.
        observeData()
        loadGameTab()
    }

    /**
     * Although declared last, it is set to -1 at construction, before any offset listener runs.
     */
    private var lastScrollOffset = -1
}

/*
 * Shows a tabbed, paged list of games with price, label, rank and follow details, and keeps its
 * tab, filter, sort and page state in fields that every reload reads. loadData wires the adapters
 * and listeners, then loadTabs fetches the tabs and bindTabs picks a starting tab. selectTab
 * resets the filter and sort and calls resetAndReloadList, which calls loadGames. loadGames
 * replaces the list on page 1 and appends on later pages. convertData binds each row from those
 * fields and currentTab, and a row's follow button calls toggleFollow, whose callbacks update the
 * row in place. mViewBinding is lateinit, so initData must run before any other method touches the
 * view.
 */
package com.evsazo.game.ui.fragment.steam

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseEventFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tencent.mmkv.MMKV
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.splash.HomeHotGameType
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.ToCommentEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.ui.custom.ScrollLayout
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import app.util2.ClickThrottle
import util.DensityUtils
import app.util2.ImageLoader
import app.util2.PriceUtils
import app.util2.StatusBarUtils
import app.ui.binding.ListPageBinding4
import app.util.JsonParser
import kotlin.math.abs
import app.util2.ToastUtils2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import com.flyco.tablayout.listener.OnTabSelectListener

class HomeSteamFragment : BaseEventFragment() {

    private lateinit var mViewBinding: ListPageBinding4

    /**
     * Position of the selected tab in the tab list, and the index bindTabs uses to mark the first
     * selection.
     */
    private var tabIndex: Int = 0
    /**
     * Index into currentTab's sortList. selectTab resets it to 0 and selectSort advances it.
     */
    private var sortIndex: Int = 0
    /**
     * Index into currentTab's filtrationList that loadGames sends, and the tab shown as selected
     * in tabLayout.
     */
    private var filtrationIndex: Int = 0
    /**
     * Filter index passed in the arguments. selectTab uses it only for the first, non-user
     * selection of the tab passed in.
     */
    private var filterIndex: Int = 0
    /**
     * Stays -1 unless the fragment was opened with isNewAty. selectTab compares it with tabIndex
     * to decide whether filterIndex still applies.
     */
    private var savedTabIndex: Int = -1
    /**
     * Read from the arguments in initView. When true, the passed index replaces the stored-dot
     * logic, the top margin is not adjusted, and tab dots stay hidden.
     */
    private var isNewAty: Boolean = false

    private var gameAdapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    private var tabAdapter: BaseQuickAdapter<HomeHotGameType.Tab, BaseViewHolder>? = null

    /**
     * 1-based page number for loadGames. Any change of tab, filter or sort sets it back to 1, and
     * load-more increments it before the request.
     */
    private var page: Int = 1
    /**
     * Total page count from the last successful response. Reaching it stops further load-more.
     */
    private var totalPages: Int = 0
    /**
     * Holds only the latest list request, so loadGames can dispose of a request still running
     * before it starts a new one.
     */
    private var collectDisposable: Disposable? = null
    /**
     * Tab whose type, filters and sorts drive both loadGames and the row layout in convertData. It
     * stays null until the first selectTab.
     */
    private var currentTab: HomeHotGameType.Tab? = null

    private val gameViewModel: GameVM by viewModels()
    private val communityViewModel: CommunityVM by viewModels()

    /**
     * Binds one row. The result depends on the row's data and on currentTab.type, so a change of
     * tab changes how rows look.
     */
    private fun convertData(
        holder: BaseViewHolder,
        wrapper: WrapperGameTypeBean
    ) {
        holder.itemView.run {
            // Clicking a row reports a click event with the whole row serialized as JSON, then
            // opens the community screen at position 0.
            setOnClickListener {
                BiTrackReporter.trackWithExtra(
                    BITrackItem.GAME, BITrackPage.SY_STEAM,
                    BITrackEvent.CLICK, JsonParser.gson().toJson(wrapper)
                )
                val intent = Intent(requireContext(), CommunityActivity::class.java)
                intent.putExtra("gameId", wrapper.gameId)
                intent.putExtra("Community_id", wrapper.communityId.toString())
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            // Adds the strike-through flag on every bind. OR-ing the same flag again has no
            // effect, so recycled rows are not changed further.
            findViewById<TextView>(R.id.tv_price_origin).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

            // Price cases in order: free, no current price, discounted, plain price. The original
            // price and discount views are shown only in the discounted case.
            if (wrapper.free == 1) {
                findViewById<TextView>(R.id.tv_price).text = "免费开玩"
                findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(wrapper.currentPrice)) {
                    findViewById<TextView>(R.id.tv_price).text = "暂无价格"
                    findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                    findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
                } else if (!TextUtils.equals(
                        wrapper.currentPrice,
                        wrapper.originalPrice
                    ) && !TextUtils.isEmpty(wrapper.discount) && !TextUtils.equals(
                        wrapper.discount,
                        "0"
                    )
                ) {
                    findViewById<TextView>(R.id.tv_price).text =
                        "${wrapper.priceUnit}${wrapper.currentPrice}"
                    findViewById<TextView>(R.id.tv_price_origin).apply {
                        visibility =
                            if (TextUtils.isEmpty(wrapper.originalPrice)) View.GONE else View.VISIBLE
                        text = "${wrapper.priceUnit}${wrapper.originalPrice}"
                    }
                    findViewById<TextView>(R.id.tv_price_discount).apply {
                        visibility =
                            if (TextUtils.isEmpty(wrapper.discount)) View.GONE else View.VISIBLE
                        text = "-${wrapper.discount}%"
                    }
                } else {
                    findViewById<TextView>(R.id.tv_price).text =
                        "${wrapper.priceUnit}${wrapper.currentPrice}"
                    findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                    findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
                }
            }
            ImageLoader.getInstance().loadWithTransform(
                wrapper.faceUrl,
                2131689858,
                2131689857,
                findViewById(R.id.iv_cover),
                DensityUtils.dpToPx(4)
            )
            findViewById<TextView>(2131364170).text = wrapper.cname

            findViewById<ImageView>(R.id.iv_system).apply {
                // A null or empty logo URL hides the icon. The load is still called with that URL.
                visibility =
                    if (wrapper.sourceLogoUrl?.length ?: 0 > 0) View.VISIBLE else View.GONE
                ImageLoader.getInstance().loadPlain(wrapper.sourceLogoUrl, this)
            }

            val layout = findViewById<ScrollLayout>(R.id.rl_game_system)
            // The label strip is hidden only for tab type 2. A null currentTab counts as not 2, so
            // the strip shows.
            layout.visibility =
                if (currentTab?.type != 2) View.VISIBLE else View.GONE

            // Recycled rows still hold the previous game's labels, so the strip is cleared before
            // each bind.
            layout.clearPages()
            if (wrapper.published) {
                wrapper.gameLabels?.let {
                    // At most the first three labels are shown. Types 0 and 1 share the blue
                    // style, type 2 uses grey, and any other type keeps GameSystemView2's default
                    // look.
                    it.take(3).forEach { bean ->

                        val systemView = GameSystemView2(layout.context, null)

                        when (bean.type) {
                            0 -> {
                                systemView.getText()?.run {
                                    shapeDelegate?.setBackColor(Color.parseColor("#F3F8FF"))
                                        ?.update()
                                    setTextColor(Color.parseColor("#559FFF"))
                                }
                            }

                            1 -> {
                                systemView.getText()?.run {
                                    shapeDelegate?.setBackColor(Color.parseColor("#F3F8FF"))
                                        ?.update()
                                    setTextColor(Color.parseColor("#559FFF"))
                                }
                            }

                            2 -> {
                                systemView.getText()?.run {
                                    shapeDelegate?.setBackColor(Color.parseColor("#F4F4F4"))
                                        ?.update()
                                    setTextColor(Color.parseColor("#666666"))
                                }
                            }
                        }

                        val layoutParams =
                            ViewGroup.MarginLayoutParams(-2, -2).apply {
                                rightMargin = DensityUtils.dpToPx(6)
                            }
                        systemView.layoutParams = layoutParams
                        systemView.setText(bean.name)
                        layout.addPage(systemView)
                    }
                }
            } else {
                // An unpublished game shows a single chip with its publish-time text instead of
                // labels.
                val systemView = GameSystemView2(layout.context, null)

                val layoutParams =
                    ViewGroup.MarginLayoutParams(-2, -2)
                systemView.layoutParams = layoutParams
                systemView.setText(wrapper.showPublishTime)
                layout.addPage(systemView)
            }

            findViewById<TextView>(R.id.tv_playing).run {
                text = wrapper.currentPlayerNum
                // Shown only when the text is non-null and not "0".
                visibility = if (wrapper.currentPlayerNum?.equals("0") == false
                ) View.VISIBLE else View.GONE
            }
            findViewById<TextView>(R.id.tv_num).run {
                // A null tab counts as type 0. Types 0 and 2 show rate or rank for published games
                // and the follow count otherwise. All other types always show the follow count.
                val tabType = currentTab?.type ?: 0
                when {
                    tabType == 0 || tabType == 2 -> {
                        if (wrapper.published) {
                            // A new release shows its favorable rate as a percentage, for example
                            // 87 shows "87%", with the icon on the left.
                            if (wrapper.newRelease == true) {
                                text = "${wrapper.steamFavorableRate}%"

                                setCompoundDrawablesWithIntrinsicBounds(
                                    context.getDrawable(2131690003),
                                    null, null, null
                                )
                            } else {
                                // Shows only the size of the rank change. The sign picks the
                                // right-hand icon: a difference of -5 shows "5" with one icon, and
                                // 0 or any positive value uses the other.
                                text = abs(wrapper.saleRankDifference).toString()

                                // 排名下降与上升使用不同的箭头图标
                                setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    if (wrapper.saleRankDifference < 0) context.getDrawable(2131690000) else context.getDrawable(
                                        2131690006
                                    ),
                                    null
                                )
                            }
                        } else {
                            text = wrapper.steamFollowNum
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (wrapper.followStatus == 1) context.getDrawable(
                                    2131690001
                                ) else context.getDrawable(
                                    2131690005
                                ),
                                null, null, null
                            )
                        }
                    }

                    else -> {
                        text = wrapper.steamFollowNum
                        setCompoundDrawablesWithIntrinsicBounds(
                            if (wrapper.followStatus == 1) context.getDrawable(
                                2131690001
                            ) else context.getDrawable(
                                2131690005
                            ),
                            null, null, null
                        )
                    }
                }

                // The click reads the tab type again at click time. On tabs 0 and 2, a published
                // game opens comments only when gameLabel is 2, and other published games do
                // nothing.
                setOnClickListener {
                    val clickTabType = currentTab?.type ?: 0
                    when {
                        clickTabType == 0 || clickTabType == 2 -> {
                            if (wrapper.published) {
                                if (wrapper.gameLabel == 2) {
                                    openCommentPage(wrapper)
                                }
                            } else {
                                // The position is read when the click happens, so the follow
                                // callback rebinds the row's current position.
                                toggleFollow(wrapper, holder.adapterPosition)
                            }
                        }

                        else -> {
                            toggleFollow(wrapper, holder.adapterPosition)
                        }
                    }
                }
            }

            // The online player block is the opposite of the label strip: it shows only on tab
            // type 2.
            findViewById<View>(R.id.cons_online).visibility =
                if (currentTab?.type == 2) View.VISIBLE else View.GONE

            // 近一日玩家数
            findViewById<TextView>(R.id.tv_current).text = wrapper.lastDayPlayerNumStr
            // 历史最高玩家数
            findViewById<TextView>(R.id.tv_history).text =
                wrapper.historyMaxPlayerNumStr
        }
    }

    override fun initData() {
        // Must run before createContentView and initView, because both read the lateinit binding.
        mViewBinding = ListPageBinding4.inflate(layoutInflater)
    }

    override fun initView() {
        // With isNewAty, the tab and filter come from the arguments. savedTabIndex records the tab
        // so selectTab knows when the filter argument still applies.
        isNewAty = arguments?.getBoolean("isNewAty", false) ?: false

        if (isNewAty) {
            tabIndex = arguments?.getInt("index", 0) ?: 0
            savedTabIndex = tabIndex
            filterIndex = arguments?.getInt("filterIndex", 0) ?: 0
        }

        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        if (!isNewAty) {
            // Posted so that it runs after layout, when the parent's header has a measured height.
            // The top margin is 45dp plus the header height plus the status bar, or 110dp plus the
            // status bar when no header is found.
            mViewBinding.refreshLayout.post {
                val header =
                    parentFragment?.view?.findViewById<View>(R.id.rl_hot_list_header)
                if (header != null) {
                    UiUtils.setTopMargin(
                        mViewBinding.refreshLayout,
                        (DensityUtils.dpToPx(mViewBinding.refreshLayout.context, 45f) +
                                header.measuredHeight + statusBarHeight).toInt()
                    )
                } else {
                    UiUtils.setTopMargin(
                        mViewBinding.refreshLayout,
                        (DensityUtils.dpToPx(mViewBinding.refreshLayout.context, 110f) +
                                statusBarHeight).toInt()
                    )
                }
            }
        }
    }

    /**
     * Both adapters must exist before loadTabs, because bindTabs and loadGames write into them.
     */
    override fun loadData() {
        setupTabAdapter()
        setupGameAdapter()

        mViewBinding.sortText.setOnClickListener {
            // Only the page is reset here. selectSort does the scroll, the no-more-data reset and
            // the reload, and does nothing if no other sort is found.
            page = 1
            selectSort()
        }

        // The bottom error view is used only for tab loading, so clicking it retries the tab
        // request.
        mViewBinding.bottomProgress.setOnErrorViewClickListener {
            loadTabs()
        }

        // Pull-to-refresh goes back to page 1 and the first filter while keeping the current tab
        // and sort.
        mViewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            filtrationIndex = 0
            mViewBinding.tabLayout.currentTab = 0
            loadGames()
        }

        mViewBinding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request. loadGames decides between append and end
            // of data.
            page += 1
            loadGames()
        }

        loadTabs()
    }

    override fun createContentView(): View = mViewBinding.root

    private fun openCommentPage(wrapper: WrapperGameTypeBean) {
        val intent = Intent(requireContext(), CommunityActivity::class.java)
        intent.putExtra("gameId", wrapper.gameId)
        intent.putExtra("Community_id", wrapper.communityId.toString())
        intent.putExtra("position", 0)
        startActivity(intent)
        // Posted as a sticky event after startActivity, so a subscriber that registers once the
        // new screen is up still receives it.
        EventBus.getDefault().postSticky(ToCommentEvent())
    }

    private fun setupTabAdapter() {
        tabAdapter =
            object : BaseQuickAdapter<HomeHotGameType.Tab, BaseViewHolder>(
                2131559049
            ) {
                // The selected tab gets dark text, a white stroke and a background resource.
                // Unselected tabs get grey text and a light stroke.
                override fun convert(holder: BaseViewHolder, item: HomeHotGameType.Tab) {

                    val group = holder.getView<ShapeTextView>(R.id.tv_title)

                    group.run {

                        text = item.name
                        if (item.isSelect) {
                            setTextColor(Color.parseColor("#222222"))
                            shapeDelegate.setStrokeColor(Color.WHITE).update()
                            setBackgroundResource(2131690004)

                        } else {
                            setTextColor(Color.parseColor("#666666"))

                            shapeDelegate.setStrokeColor(Color.parseColor("#F6F6F6")).update()
                        }

                        // The dot is computed before the position is stored. The first bind of a
                        // defaulted tab whose position differs from the stored "key_steam_dot"
                        // shows the dot. The same bind writes the position, so a later rebind
                        // hides it. For example, with nothing stored and the default at 2, the dot
                        // shows and 2 is saved.
                        holder.getView<View>(R.id.v_dot).visibility =
                            if (item.isDefaulted && MMKV.defaultMMKV()
                                    .getInt("key_steam_dot", -1) != holder.adapterPosition && !isNewAty
                            )
                                View.VISIBLE else View.GONE
                        if (item.isDefaulted)
                            MMKV.defaultMMKV().putInt("key_steam_dot", holder.adapterPosition)

                    }


                }

            }

        // Disabling the item animator means the notifyItemChanged calls on selection redraw rows
        // without a change animation.
        mViewBinding.tabRecyclerView.apply {
            tabAdapter?.setHasStableIds(true)
            swapAdapter(tabAdapter, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    private fun setupGameAdapter() {
        gameAdapter =
            object :
                BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(
                    2131559057
                ) {
                override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
                    convertData(
                        holder, item
                    )
                }
            }

        mViewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            gameAdapter?.setHasStableIds(true)
            swapAdapter(gameAdapter, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    private fun loadTabs() {
        // Success shows the tabs. A failed response or an error shows the bottom error view, and
        // an error also shows a toast.
        gameViewModel.fetchHotGameType()?.subscribe({

            if (it.isSuccess) {
                mViewBinding.bottomProgress.showContent()
                bindTabs(it.data.tabList)
            } else {
                mViewBinding.bottomProgress.showError()
            }
        }, {
            mViewBinding.bottomProgress.showError()
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        })?.let(::addDisposable)
    }

    private fun bindTabs(list: List<HomeHotGameType.Tab>) {

        // The start tab is the first defaulted tab, or 0 if none is defaulted. If a dot position
        // is stored and equals that default, the list starts at tab 0 instead. For example, a
        // default at 2 with 2 stored starts at 0, and with -1 or 1 stored it starts at 2.
        if (!isNewAty) {
            val onceIndex = MMKV.defaultMMKV().getInt("key_steam_dot", -1)
            val defaultIndex = list.withIndex().find {
                it.value.isDefaulted
            }?.index ?: 0
            tabIndex = defaultIndex
            if (onceIndex >= 0) tabIndex = if (onceIndex == defaultIndex) {
                0
            } else defaultIndex
        }

        // list[tabIndex] throws if the passed or stored index is outside the list, and an empty
        // list fails the same way.
        list[tabIndex].isSelect = true

        tabAdapter?.setList(list)
        // On a click, the previous tab is unmarked and the clicked one is marked. Both rows are
        // rebound before the tab's data is loaded.
        tabAdapter?.setOnItemClickListener { _, _, position ->
            val index = tabIndex
            tabIndex = position

            val oldPosition = index.takeIf {
                it != -1
            }
            if (oldPosition != null) {
                tabAdapter?.getItem(oldPosition)?.isSelect = false
                tabAdapter?.notifyItemChanged(oldPosition)
            }
            tabAdapter?.getItem(position)?.isSelect = true
            tabAdapter?.notifyItemChanged(position)

            selectTab(list[position], true)

            val defaultIndex = list.withIndex().find {
                it.value.isDefaulted
            }?.index

            // Clicking the tab that is still defaulted starts the 3-second clearing of its default
            // mark.
            if (defaultIndex == position) {
                scheduleTabReset(list, position)
            }

        }

        // The first selection passes fromUser = false, so a filterIndex passed in can still apply.
        selectTab(list[tabIndex], false)

        scheduleTabReset(list, tabIndex)
    }

    // 3 秒后清除默认 tab 的标记
    private fun scheduleTabReset(list: List<HomeHotGameType.Tab>, position: Int) {
        mViewBinding.recyclerView.removeCallbacks(null)
        // Runs after 3 seconds on the list's main-thread queue.
        mViewBinding.recyclerView.postDelayed({
            restoreTabDefault(list, position)
        }, 3 * 1000L)
    }

    private fun restoreTabDefault(list: List<HomeHotGameType.Tab>, position: Int) {
        // Clearing isDefaulted and rebinding the row hides its dot. Later default lookups on this
        // list no longer find this tab.
        list[position].isDefaulted = false
        tabAdapter?.notifyItemChanged(position)
    }

    private fun selectTab(tab: HomeHotGameType.Tab, fromUser: Boolean) {
        this.currentTab = tab
        // A new tab always starts on its first sort, and the sort label shows sortList[0]. That
        // throws if the tab has no sorts.
        sortIndex = 0

        // For a user click, or for any tab other than the one passed in, the filter is the tab's
        // defaulted filtration or 0. Otherwise it is the filterIndex from the arguments.
        filtrationIndex = when {
            fromUser || savedTabIndex != tabIndex -> {
                tab.filtrationList.withIndex().find {
                    it.value.isDefaulted
                }?.index ?: 0
            }

            else -> {
                filterIndex
            }
        }

        mViewBinding.sortText.text = tab.sortList[0].name

        mViewBinding.tabLayout.setTabData(tab.filtrationList.mapNotNull {
            it.name
        }.toTypedArray())
        // The listener is replaced on each tab change. Selecting a filter resets to page 1 and
        // reloads, and reselecting does nothing.
        mViewBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                filtrationIndex = position
                resetAndReloadList()
            }

            override fun onTabReselect(position: Int) {

            }
        })

        mViewBinding.tabLayout.currentTab = filtrationIndex
        resetAndReloadList()
    }

    /**
     * Goes back to page 1, scrolls to the top, expands the app bar and clears the no-more-data
     * state so load-more works again, then reloads.
     */
    private fun resetAndReloadList() {
        page = 1
        mViewBinding.recyclerView.scrollToPosition(0)
        mViewBinding.appBar.setExpanded(true, true)
        mViewBinding.refreshLayout.setNoMoreData(false)
        loadGames()
    }

    private fun selectSort() {
        // Walks the sort list from the entry after the current one, skips any sort with the same
        // name as the current one, and applies the first other sort found. The index is taken with
        // indexOf on the sort list.
        val iter = PriceUtils.cyclicIterator(currentTab?.sortList, sortIndex + 1)
        while (iter?.hasNext() == true) {
            val sort = iter.next()
            if (sort.name == currentTab?.sortList?.get(sortIndex)?.name) {
                continue
            }

            mViewBinding.sortText.text = sort.name
            sortIndex = currentTab?.sortList?.indexOf(sort) ?: sortIndex
            mViewBinding.recyclerView.scrollToPosition(0)
            mViewBinding.appBar.setExpanded(true, true)
            mViewBinding.refreshLayout.setNoMoreData(false)
            loadGames()
            break
        }
    }

    private fun loadGames() {
        // Disposing first means only the latest request's result reaches the adapter, even if an
        // older one finishes later.
        collectDisposable?.dispose()
        collectDisposable = gameViewModel.fetchUserCollects(
            currentTab?.type, currentTab?.filtrationList?.get(filtrationIndex)?.filtration,
            currentTab?.sortList?.get(sortIndex)?.sort, page
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // Both finish calls run so that whichever of refresh or load-more started the request
            // stops its indicator.
            mViewBinding.refreshLayout.finishLoadMore()
            mViewBinding.refreshLayout.finishRefresh()

            if (it.isSuccess) {

                if (it.data != null) {
                    totalPages = it.data.totalPages
                    mViewBinding.topProgress.showContent()

                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        gameAdapter?.setList(it.data.content)
                    } else {
                        gameAdapter?.addData(it.data.content)
                    }
                } else {
                    // No data on page 1 shows the empty view. On a later page it ends load-more.
                    if (page == 1) {
                        mViewBinding.topProgress.showEmpty()
                    } else {
                        mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // When the last page arrives, load-more ends. For example, with totalPages 3 this
                // happens after page 3 loads.
                if (totalPages == page)
                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // Errors on later pages leave the list as it is. Only page 1 switches to the error
                // view.
                if (page == 1) {
                    mViewBinding.topProgress.showError()
                }
            }
        }, {
            mViewBinding.refreshLayout.finishLoadMore()
            mViewBinding.refreshLayout.finishRefresh()
            if (page == 1) {
                mViewBinding.topProgress.showError()
            }
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        })
    }

    /**
     * Login is checked before the click throttle. Follow state 0 sends followGame and any
     * other value sends unfollowGame.
     */
    private fun toggleFollow(wrapper: WrapperGameTypeBean, position: Int) {
        // Uses the refresh layout's context for the login check, and the host activity to open
        // login.
        val context = mViewBinding.refreshLayout.context

        if (!AppUtils.isLoggedIn(context)) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }

        if (ClickThrottle.isFastClickInClass())
            return
        if (wrapper.followStatus == 0) {
            addDisposable(
                communityViewModel.followGame(wrapper.gameId.toString())
                    .subscribe(FollowSuccessCallback(wrapper, this, position), FollowErrorCallback)
            )
        } else {
            addDisposable(
                communityViewModel.unfollowGame(wrapper.gameId.toString())
                    .subscribe(UnfollowSuccessCallback(wrapper, this, position), UnfollowErrorCallback)
            )
        }
    }


    /**
     * Marks the game as followed and rebinds its row so the follow icon updates. A failed response
     * shows the server message.
     */
    private class FollowSuccessCallback(
        private val wrapperGameTypeBean: WrapperGameTypeBean,
        private val homeSteamFragment: HomeSteamFragment,
        private val position: Int
    ) : Consumer<BaseBean> {
        override fun accept(baseBean: BaseBean) {
            if (baseBean.isSuccess) {
                wrapperGameTypeBean.followStatus = 1
                homeSteamFragment.gameAdapter?.notifyItemChanged(position)
            } else {
                ToastUtils2.showDefaultToast(baseBean.msg)
            }
        }
    }

    /**
     * Stateless, so one object is shared by every follow request.
     */
    private object FollowErrorCallback : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(throwable))
        }
    }

    /**
     * Marks the game as unfollowed and rebinds its row. A failed response shows the server
     * message.
     */
    private class UnfollowSuccessCallback(
        private val wrapperGameTypeBean: WrapperGameTypeBean,
        private val homeSteamFragment: HomeSteamFragment,
        private val position: Int
    ) : Consumer<BaseBean> {
        override fun accept(baseBean: BaseBean) {
            if (baseBean.isSuccess) {
                wrapperGameTypeBean.followStatus = 0
                homeSteamFragment.gameAdapter?.notifyItemChanged(position)
            } else {
                ToastUtils2.showDefaultToast(baseBean.msg)
            }
        }
    }

    /**
     * Stateless, so one object serves every unfollow request.
     */
    private object UnfollowErrorCallback : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(throwable))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The list request is held outside addDisposable, so it is disposed here when the view
        // goes away.
        collectDisposable?.dispose()
    }

    /**
     * When the list is already at the top, this starts the layout's refresh. Otherwise it only
     * scrolls to the top and expands the app bar, without reloading.
     */
    override fun refreshPage() {
        val scroll =
            mViewBinding.recyclerView.layoutManager as LinearLayoutManager
        if (scroll.findFirstVisibleItemPosition() == 0) {
            mViewBinding.refreshLayout.autoRefresh()
        } else {
            mViewBinding.recyclerView.scrollToPosition(0)
            mViewBinding.appBar.setExpanded(true, true)
        }
    }
}

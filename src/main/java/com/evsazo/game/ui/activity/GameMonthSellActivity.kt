/*
 * Shows game releases month by month, with a row of month tabs above a paged list.
 * gameVm.loadSellMonthList fills the tabs through sellMonthLiveData and bindMonthButtons, which
 * also requests the current month's entries. Each loadMonthData reply arrives on
 * monthDataLiveData, and appendMonthData turns it into adapter rows: at the head after
 * pull-to-refresh, at the tail after load-more. The shared isRefreshing flag picks the end, so it
 * must be set before each request goes out. A scroll listener keeps the checked tab in step with
 * the first visible row's month, and adapter callbacks open a game or toggle following it.
 */
package com.evsazo.game.ui.activity

import app.feed.GameSellMonthAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseActivity2
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameMonthDataBean
import com.evsazo.game.api.beans.game.GameMonthSellTypEntity
import com.evsazo.game.api.beans.game.GameSellMonthBean
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.listener.view.GameSellMonthListener
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import app.ui.binding.ActivityGameListBinding
import util.DensityUtils
import app.util2.ToastUtils2
import app.util2.TimeUtils

/**
 *
 *
 * 月度游戏看这
 *
 */
class GameMonthSellActivity : BaseActivity2(), GameSellMonthListener {

    /**
     * Inflated in initView; initListener and every later method read views through it, so initView
     * must run first.
     */
    private lateinit var bind: ActivityGameListBinding
    private val gameVm: GameVM by viewModels()
    private val communityVm: CommunityVM by viewModels()

    private var adapter: GameSellMonthAdapter? = null
    /**
     * Set by onRefreshTop and onLoadMore before they request data, and read later by
     * appendMonthData when the reply arrives.
     */
    private var isRefreshing = false
    /**
     * Position in monthList, and in tabGroup, of the checked tab; it drives the tab strip's scroll
     * offset.
     */
    private var selectedIndex = 0
    private var monthList: List<GameSellMonthBean>? = null
    private var ignoreScroll = false

    /**
     * Month and id of the row that each paging request is anchored on: the top pair for refresh,
     * the bottom pair for load-more.
     */
    private var topPublishYearMonth: String? = ""
    private var bottomPublishYearMonth: String? = ""
    private var topId: Int? = 0
    private var bottomId: Int? = 0

    override fun initView() {
        BarUtils.setStatusBarLightMode(this, true)
        bind = ActivityGameListBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun initListener() {
        adapter = GameSellMonthAdapter(this)
        // With the animator removed, rows inserted or cleared in bulk appear at once without item
        // animations.
        bind.recyclerList.itemAnimator = null
        bind.recyclerList.adapter = adapter
        bind.backIcon.setOnClickListener { onBackClicked(it) }
        bind.refreshLayout.setOnRefreshListener { onRefreshTop() }
        bind.refreshLayout.setOnLoadMoreListener { onLoadMore() }
        bind.loadingWidget.setOnErrorViewClickListener { view -> onErrorRetry(view) }
        bind.recyclerList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Maps the first visible row back to its month tab, so the tab strip follows the
                // list while scrolling.
                val layoutManager = bind.recyclerList.layoutManager as LinearLayoutManager? ?: return

                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (firstItemPosition < 0) return
                val monthAdapter = bind.recyclerList.adapter as GameSellMonthAdapter
                val result = monthAdapter.data[firstItemPosition]
                val resultData = result.data
                val publishYearMonth = resultData.publishYearMonth
                // Gives -1 when monthList is still null or the row's month has no tab; the check
                // below then leaves the tabs alone.
                val indexOfFirst = this@GameMonthSellActivity.monthList?.indexOfFirst { it.publishYearMonth == publishYearMonth } ?: -1
                if (indexOfFirst == selectedIndex || indexOfFirst < 0) {
                    return
                }
                selectedIndex = indexOfFirst
                ignoreScroll = false
                // Scrolls so the tab before the selected one is at the left edge, e.g. index 3
                // gives 3*48 - 48 = 96dp.
                bind.tabScroll.smoothScrollTo(DensityUtils.dp(48) * selectedIndex - DensityUtils.dp(48), 0)
                // Tab children were added in the same order as monthList, so the month index is
                // also the child index.
                val button = bind.tabGroup.getChildAt(indexOfFirst) as RadioButton
                button.isChecked = true
            }
        })
        isRefreshing = false
        observeData()
        gameVm.loadSellMonthList()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onErrorRetry(view: View) {
        gameVm.loadSellMonthList()
    }

    private fun onRefreshTop() {
        isRefreshing = true
        // The anchor is the first row, from the top, whose bean has type 1; if there is none, both
        // anchor values are null.
        val yearEntity = findTypeOne(adapter?.data as List<GameMonthSellTypEntity>, false)
        topPublishYearMonth = yearEntity?.data?.publishYearMonth
        topId = yearEntity?.data?.id
        // Refresh passes 1 and load-more passes 0 as the third argument.
        gameVm.loadMonthData(topPublishYearMonth, topId, 1, false)
    }

    private fun onLoadMore() {
        isRefreshing = false
        val yearEntity = findTypeOne(adapter?.data as List<GameMonthSellTypEntity>, true)
        bottomPublishYearMonth = yearEntity?.data?.publishYearMonth
        bottomId = yearEntity?.data?.id
        gameVm.loadMonthData(bottomPublishYearMonth, bottomId, 0, false)
    }

    private fun findTypeOne(
        items: List<GameMonthSellTypEntity>,
        reversed: Boolean,
    ): GameMonthSellTypEntity? {
        // asReversed returns a reversed view, so the search runs from the bottom without copying
        // the list.
        val source = if (reversed) items.asReversed() else items
        // Tests the bean's own type, not the adapter row type that appendMonthData assigns.
        return source.firstOrNull { it.data.type == 1 }
    }

    private fun observeData() {
        // A null, failed or empty month list shows the error view, whose click handler retries the
        // request.
        gameVm.sellMonthLiveData.observe(this) { response ->
            if (response != null && response.isSuccess) {
                val items = response.data
                if (!items.isNullOrEmpty()) {
                    bind.loadingWidget.showContent()
                    bindMonthButtons(items!!)
                    return@observe
                }
            }
            bind.loadingWidget.showError()
        }
        gameVm.monthDataLiveData.observe(this) { response ->
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (response != null && response.isSuccess) {
                val items = response.data
                if (!items.isNullOrEmpty()) {
                    bind.loadingWidget.showContent()
                    appendMonthData(items!!)
                } else {
                    // An empty page after rows already exist means the end was reached, so only
                    // load-more is turned off. With no rows at all, refresh is turned off and the
                    // empty view is shown.
                    val hasData = !adapter?.data.isNullOrEmpty()
                    if (hasData) {
                        bind.refreshLayout.setEnableLoadMore(false)
                    } else {
                        bind.refreshLayout.setEnableRefresh(false)
                        bind.loadingWidget.showEmpty()
                    }
                }
            } else {
                bind.loadingWidget.showError()
            }
        }
    }

    private fun bindMonthButtons(list: MutableList<GameSellMonthBean>) {
        // Stored so the scroll listener can find a tab index from a month.
        monthList = list
        // Cleared first so a retry does not leave two sets of tabs.
        bind.tabGroup.removeAllViews()
        for ((index, item) in list.withIndex()) {
            RadioButton(this).apply {
                id = View.generateViewId()
                text = "${item.publishMonth}月"
                tag = item.publishYearMonth
                setTextColor(
                    ContextCompat.getColorStateList(
                        this@GameMonthSellActivity,
                        R.color.main_color_27bdc4
                    )
                )
                textSize = 16f
                setButtonDrawable(null)
                setWidth(DensityUtils.dp(50))
                setHeight(DensityUtils.dp(34))
                gravity = Gravity.CENTER
                background = getDrawable(R.drawable.app_checkbox)
                bind.tabGroup.addView(this@apply)
                // Only the tab for the current year and month is checked and loaded; if no tab
                // matches, no month data is requested.
                if (TimeUtils.getCurrentMonth() == item.publishMonth && TimeUtils.getCurrentYear() == item.publishYear) {
                    isChecked = true
                    selectedIndex = index
                    gameVm.loadMonthData(item.publishYearMonth, null, null, false)
                }
                setOnClickListener { onMonthClicked(this@apply) }
            }
        }
        // Posted so the scroll runs after the new tabs have been laid out.
        bind.tabGroup.post { scrollToSelectedTab() }
    }

    private fun onMonthClicked(btn: RadioButton) {
        // Paging is enabled again because an earlier month may have switched it off at its end or
        // when it was empty.
        bind.refreshLayout.setEnableRefresh(true)
        bind.refreshLayout.setEnableLoadMore(true)
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        val yearMonth = btn.tag as String
        gameVm.loadMonthData(yearMonth, null, null, false)
    }

    private fun scrollToSelectedTab() {
        bind.tabScroll.scrollTo(DensityUtils.dp(48) * selectedIndex - DensityUtils.dp(48), 0)
    }

    private fun appendMonthData(list: MutableList<GameMonthDataBean>) {
        val combinedList = mutableListOf<GameMonthSellTypEntity>()
        var startIndex = 0

        // Removes overlap: after a refresh, an old head row of bean type 0 whose publishTime
        // equals the last incoming item's is removed, so the incoming copy takes its place.
        if (isRefreshing) {
            if (!adapter?.data.isNullOrEmpty()) {
                val firstData = adapter?.data?.first()
                if (firstData!!.data.type == 0 && TextUtils.equals(
                        list.last().publishTime,
                        firstData.data.publishTime
                    )
                ) {
                    adapter?.removeAt(0)
                }
            }
        } else {
            // For load-more, an incoming first item with the same publishTime as the current last
            // row is skipped through startIndex.
            val lastData = adapter?.data?.lastOrNull()
            if (!adapter?.data.isNullOrEmpty() && TextUtils.equals(
                    list.first().publishTime,
                    lastData!!.data.publishTime
                )
            ) {
                startIndex = 1
            }
        }

        // Bean types map to row types: 0 becomes 0, a 1 directly after a 0 becomes 3, any other 1
        // becomes 2, and 2 becomes 1. Other types are dropped. Example: beans 0, 1, 1, 2 become
        // rows 0, 3, 2, 1.
        var shouldSkipFirst = false
        list.subList(startIndex, list.size).forEach { item ->
            when (item.type) {
                0 -> {
                    combinedList.add(GameMonthSellTypEntity(0, item))
                    shouldSkipFirst = true
                }

                1 -> {
                    if (shouldSkipFirst) {
                        combinedList.add(GameMonthSellTypEntity(3, item))
                        shouldSkipFirst = false
                    } else {
                        combinedList.add(GameMonthSellTypEntity(2, item))
                    }
                }

                2 -> combinedList.add(GameMonthSellTypEntity(1, item))
            }
        }

        if (isRefreshing) {
            // The refresh block is inserted at index 0, above the rows already shown.
            adapter?.addData(0, combinedList)
        } else {
            adapter?.addData(combinedList)
        }
    }

    override fun toGameDetail(gameId: Int) {
        // Opens CommunityActivity for the tapped game, with position 0 as an extra.
        val intent = Intent(
            this@GameMonthSellActivity,
            CommunityActivity::class.java
        ).putExtra("gameId", gameId).putExtra("position", 0)
        startActivity(intent)
    }

    override fun collect(isCollect: Boolean, gameId: Int) {
        // isCollect true means the game is followed now, so this unfollows it; false follows it.
        if (isCollect) {
            val disposable = communityVm.unfollowGame(gameId.toString()).subscribe({ response ->
                if (!response.isSuccess) {
                    ToastUtils2.showDefaultToast(response.msg)
                }
            }, { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(throwable))
            })
            // Handed to addDisposable so the subscription is tracked by the base activity.
            addDisposable(disposable)
        } else {
            val disposable = communityVm.followGame(gameId.toString()).subscribe({ response ->
                if (!response.isSuccess) {
                    ToastUtils2.showDefaultToast(response.msg)
                }
            }, { throwable ->
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(throwable))
            })
            addDisposable(disposable)
        }
    }

}

/*
 * Shows a horizontal bar of sale months over a list of games on sale in each month, and keeps the
 * two in step. loadData wires the list and refresh callbacks, then asks GameVM for the month list;
 * its observer builds one radio button per month and loads the current month's games. Month data
 * comes back through monthDataLiveData and is merged by appendMonthData, which prepends on
 * pull-down and appends on load-more according to the shared refreshing flag. Scrolling the list
 * moves the checked month, and tapping a month clears the list and reloads it.
 */
package com.evsazo.game.ui.fragment.game

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseFragment
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameMonthDataBean
import com.evsazo.game.api.beans.game.GameMonthSellTypEntity
import com.evsazo.game.api.beans.game.GameSellMonthBean
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.listener.view.GameSellMonthListener
import com.evsazo.game.ui.activity.CommunityActivity
import app.feed.GameSellMonthAdapter
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.AppUtils
import app.ui.binding.FilterPageBinding
import util.DensityUtils
import app.util2.StatusBarUtils
import com.evsazo.game.utils.UiUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util2.TimeUtils
import app.util2.ToastUtils2

class GameMonthSellFragment : BaseFragment(), GameSellMonthListener {

    private val gameVm by viewModels<GameVM>()

    private val communityVm by viewModels<CommunityVM>()

    /**
     * Lateinit, so initData must inflate it before createContentView, initView or loadData touch
     * it.
     */
    private lateinit var binding: FilterPageBinding

    private var adapter: GameSellMonthAdapter? = null

    /**
     * Anchors of the last pull-down (first type-1 item) and load-more (last type-1 item); they are
     * null when no such item is in the list.
     */
    private var firstYearMonth: String? = ""
    private var firstId: Int? = 0
    private var lastYearMonth: String? = ""
    private var lastId: Int? = 0

    /**
     * Kept so the scroll listener can map a visible item's publishYearMonth back to a month index.
     */
    private var sellMonths: List<GameSellMonthBean>? = null

    /**
     * Index into sellMonths and radioGroup children of the checked month; it drives the bar's
     * scroll offset.
     */
    private var selectedIndex = 0

    private var skipScrollCheck = false

    override fun createContentView(): View {
        return binding.root
    }

    private fun showSellMonths(list: List<GameSellMonthBean>) {
        sellMonths = list
        binding.radioGroup.removeAllViews()
        list.forEachIndexed { index, bean ->
            val radioButton = RadioButton(requireContext())
            radioButton.id = View.generateViewId()
            radioButton.text = bean.publishMonth.toString() + "月"
            radioButton.tag = bean.publishYearMonth
            val colorStateList = ContextCompat.getColorStateList(
                requireContext(),
                R.color.selector_game_month_text_color
            )
            radioButton.setTextColor(colorStateList)
            radioButton.textSize = 16f
            radioButton.setButtonDrawable(null)
            radioButton.setWidth(DensityUtils.dp2px(50))
            radioButton.setHeight(DensityUtils.dp2px(34))
            radioButton.gravity = Gravity.CENTER
            radioButton.background = requireContext().getDrawable(R.drawable.selector_month)
            binding.radioGroup.addView(radioButton)
            // A month is selected and loaded only when both month and year match today; if none
            // matches, nothing is checked or loaded until the user taps a month.
            val currentMonth = TimeUtils.getCurrentMonth() == bean.publishMonth
            if (currentMonth) {
                //一定要是本年，不能是昨年
                val currentYear = TimeUtils.getCurrentYear() == bean.publishYear
                if (currentYear) {
                    selectedIndex = index
                    radioButton.isChecked = true
                    gameVm.loadMonthData(bean.publishYearMonth, null, null)
                }
            }

            radioButton.setOnClickListener {
                binding.refreshLayout.setEnableRefresh(true)
                binding.refreshLayout.setEnableLoadMore(true)
                // The old month's rows are cleared first, so the response is appended to an empty
                // list.
                adapter?.data?.clear()
                adapter?.notifyDataSetChanged()
                gameVm.loadMonthData(it.tag as String?, null, null)
                selectedIndex = index
                // Puts the chosen month one slot from the left edge: index 3 gives 3 × 48dp − 48dp
                // = 96dp.
                binding.scrollView.smoothScrollTo(selectedIndex * DensityUtils.dp2px(48) - DensityUtils.dp2px(48), 0)
            }
        }
        // Posted so the scroll runs after the new buttons have been laid out.
        binding.radioGroup.post {
            scrollToSelectedMonth()
        }
    }

    private fun scrollToSelectedMonth() {
        binding.scrollView.scrollTo(selectedIndex * DensityUtils.dp2px(48) - DensityUtils.dp2px(48), 0)
    }

    /**
     * Set by the pull-down and load-more handlers and read by appendMonthData to choose between
     * prepending and appending.
     */
    private var refreshing = false
    /**
     * Needs a non-empty list, since list.first() and list.last() throw on empty; the observer only
     * calls it with data.
     */
    private fun appendMonthData(list: List<GameMonthDataBean>) {
        val components = mutableListOf<GameMonthSellTypEntity>()
        var hasONLTHeader = false  // 标记是否已经有ONLT标题了

        var skip = 0
        if (refreshing) {
            val data = adapter?.data
            if (!data.isNullOrEmpty()) {
                val first = data.first()
                // On pull-down, a leading type-0 row whose publishTime equals that of the new
                // page's last item is removed, so that row is not shown twice at the join.
                if (first.data.type == 0) {
                    val lastEqual =
                        TextUtils.equals(list.last().publishTime, first.data.publishTime)
                    if (lastEqual) {
                        adapter?.removeAt(0)
                    }
                }
            }
        } else {
            //加载更多
            val data = adapter?.data
            if (!data.isNullOrEmpty()) {
                val last = data.last()
                // On load-more, a first new item sharing publishTime with the current last row is
                // skipped via skip = 1.
                val fisrtEqual =
                    TextUtils.equals(list.first().publishTime, last.data.publishTime)
                if (fisrtEqual) {
                    skip = 1
                }
            }
        }


        // Maps item types to view types: 0 becomes 0, 2 becomes 1, and 1 becomes 3 right after a
        // type-0 row and 2 otherwise. So types 0, 1, 1 give 0, 3, 2.
        list.drop(skip).forEach { item ->
            if (item.type == 0) {
                components.add(GameMonthSellTypEntity(0, item))
                hasONLTHeader = true  // 添加了ONLT标题
            }
            if (item.type == 1) {
                if (hasONLTHeader) {
                    components.add(GameMonthSellTypEntity(3, item))
                    hasONLTHeader = false  // 使用后重置标记
                } else {
                    components.add(GameMonthSellTypEntity(2, item))
                }
            }
            if (item.type == 2) {
                components.add(GameMonthSellTypEntity(1, item))
            }
        }

        if (refreshing) {
            // New rows go in at position 0 so older content keeps its order below them.
            adapter?.addData(0, components)
        } else {
            adapter?.addData(components)
        }
    }


    override fun collect(isFollow: Boolean, id: Int) {
        // isFollow tells the current state, so true unfollows and false follows; only failures are
        // reported, by toast.
        if (isFollow) {
            val removeFollowDisposable = communityVm.unfollowGame(id.toString())
                .subscribe({ bean ->
                    if (!bean.isSuccess) {
                        ToastUtils2.showDefaultToast(bean.msg)
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.formatError(it))
                })
            // Registered with addDisposable so the request's subscription is tracked by the base
            // fragment.
            addDisposable(removeFollowDisposable)
        } else {
            val addFollowDisposable =
                communityVm.followGame(id.toString()).subscribe({ bean ->
                    if (!bean.isSuccess) {
                        ToastUtils2.showDefaultToast(bean.msg)
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.formatError(it))
                })
            addDisposable(addFollowDisposable)
        }
    }

    override fun toGameDetail(gameId: Int) {
        val intent =
            Intent(requireContext(), CommunityActivity::class.java)
        intent.putExtra("gameId", gameId)
        // Opens the community screen with position 0 as the second extra.
        intent.putExtra("position", 0)
        startActivity(intent)
    }

    private fun onPullDownRefresh(layout: RefreshLayout) {
        refreshing = true
        // The first type-1 row is the anchor for loading newer data; the last type-1 row plays
        // that role for load-more.
        val find = adapter!!.data.find { it.data.type == 1 }
        firstYearMonth = find?.data?.publishYearMonth
        firstId = find?.data?.id
        // Unlike load-more, it passes a fourth argument, true.
        gameVm.loadMonthData(firstYearMonth, firstId, 1, true)
    }

    private fun onPullUpLoadMore(layout: RefreshLayout) {
        refreshing = false
        val find = adapter!!.data.findLast { it.data.type == 1 }
        lastYearMonth = find?.data?.publishYearMonth
        lastId = find?.data?.id
        gameVm.loadMonthData(lastYearMonth, lastId, 0)
    }

    override fun initView() {
        // Home's header lies over its pages: the month bar starts under it, at the status bar plus
        // 110dp as Home's other pages start theirs, with the dark band of the layout above it.
        UiUtils.setTopMargin(binding.scrollView, StatusBarUtils.getStatusBarHeight(requireContext()) + DensityUtils.dpToPx(requireContext(), 110f).toInt())
    }

    override fun initData() {
        binding = FilterPageBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        adapter = GameSellMonthAdapter(this)
        // Item animations are turned off, so inserts at 0 and removeAt(0) do not animate.
        binding.recycler.itemAnimator = null
        binding.recycler.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { onPullDownRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onPullUpLoadMore(it) }
        binding.progress.setOnErrorViewClickListener { onErrorRetry(it) }
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Keeps the month bar in step with whatever month is at the top of the list.
                val layoutManager = binding.recycler.layoutManager as LinearLayoutManager?
                layoutManager?.let { lm ->
                    // 获取当前可见的第一个item位置
                    val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()

                    // A negative position means nothing is laid out yet.
                    if (firstVisibleItemPosition < 0) return

                    // 从adapter中获取该位置对应的数据项
                    val adapter = binding.recycler.adapter as GameSellMonthAdapter
                    val visibleItemEntity = adapter.data[firstVisibleItemPosition]

                    val visibleYearMonth = visibleItemEntity.data.publishYearMonth

                    // 在sellMonths中查找对应的月份位置
                    val targetMonthIndex = sellMonths?.indexOfFirst { month ->
                        month.publishYearMonth == visibleYearMonth
                    } ?: -1
                    // Rows whose publishYearMonth matches no month leave the bar unchanged.
                    if (targetMonthIndex < 0) return

                    // Only a change of month moves the bar: scrolling from a March row to an April
                    // row at index 4 sets selectedIndex to 4 and scrolls to 144dp.
                    if (targetMonthIndex >= 0 && targetMonthIndex != selectedIndex) {
                        selectedIndex = targetMonthIndex

                        skipScrollCheck = false
                        binding.scrollView.smoothScrollTo(selectedIndex * DensityUtils.dp2px(48) - DensityUtils.dp2px(48), 0)

                        // 强制更新radioGroup的选中状态
                        val radioButton = binding.radioGroup.getChildAt(targetMonthIndex) as RadioButton
                        radioButton.isChecked = true
                    }
                }
            }
        })
        // Cleared so the first month's data is appended rather than prepended.
        refreshing = false
        initObserver()
        gameVm.loadSellMonthList()
    }

    /**
     * Reloads from the month list, which rebuilds the bar and reselects the current month.
     */
    private fun onErrorRetry(view: View) {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        gameVm.loadSellMonthList()
    }

    fun initObserver() {
        gameVm.apply {
            sellMonthLiveData.observe(this@GameMonthSellFragment) {
                val data = it?.data
                // A null, failed or empty month list shows the error view, whose click retries.
                if (it != null && it.isSuccess && !data.isNullOrEmpty()) {
                    binding.progress.showContent()
                    showSellMonths(it.data)
                } else {
                    binding.progress.showError()
                }
            }

            monthDataLiveData.observe(this@GameMonthSellFragment) {
                // Both spinners are stopped on every response, whichever one started the request.
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                if (it != null && it.isSuccess) {
                    val data = it.data
                    if (!data.isNullOrEmpty()) {
                        binding.progress.showContent()
                        appendMonthData(data)
                    } else {
                        // An empty page on an empty list disables pull-down and shows the empty
                        // view; load-more is disabled either way until a month tap enables both
                        // again.
                        if (adapter?.data?.isEmpty() == true) {
                            binding.refreshLayout.setEnableRefresh(false)
                            binding.progress.showEmpty()
                        }

                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    binding.progress.showError()
                }
            }
        }
    }
}

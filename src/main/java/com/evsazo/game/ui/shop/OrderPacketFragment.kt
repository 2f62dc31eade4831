/*
 * Hosts a tabbed ViewPager of four OrderPacketListFragment pages built from OrderPacketType ALL,
 * VACANT, EXCHANGE and DONE, with one filter button whose on/off state is stored per page. The
 * boolean "finish" argument decides which page opens first. initData inflates the binding, which
 * initView and loadData both need. initView builds the pager and wires filter clicks, and loadData
 * registers the page listener. A filter click toggles the current page's state, restyles the title
 * and makes that page reload with the new filter; page changes re-apply the stored style.
 */
package com.evsazo.game.ui.shop

import android.graphics.Color
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.feed.FragmentListPagerAdapter
import app.init.BaseFragment
import app.ui.binding.TabPagerBinding4
import com.evsazo.game.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.message.IMManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.DensityUtils

class OrderPacketFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    /**
     * Null when the fragment has no arguments; it is read lazily on first use in initViewPager,
     * and only true selects the last tab.
     */
    private val finishFlag: Boolean? by lazy { arguments?.getBoolean("finish", false) }

    lateinit var mViewBinding: TabPagerBinding4
    var filterStates = HashMap<Int, Boolean>()      // 存储每个子类的独立筛选状态

    private fun initViewPager() {
        mViewBinding.pager.adapter = FragmentListPagerAdapter(childFragmentManager, 1).apply {
            val tempFragment = listOf(
                OrderPacketListFragment.newInstance(OrderPacketType.ALL.type),
                OrderPacketListFragment.newInstance(OrderPacketType.VACANT.type),
                OrderPacketListFragment.newInstance(OrderPacketType.EXCHANGE.type),
                OrderPacketListFragment.newInstance(OrderPacketType.DONE.type),
            )
            fragments.addAll(tempFragment)
            setFragments(tempFragment.toList())
        }
        mViewBinding.pager.offscreenPageLimit = (mViewBinding.pager.adapter)!!.count
        mViewBinding.tabs.setViewPager(mViewBinding.pager, arrayOf("全部", "未交换", "交换中", "已完成"))
        // Tab strip and pager are both set so they agree; with finish true they open on index 3,
        // the DONE page.
        mViewBinding.tabs.currentTab = if (finishFlag == true) 3 else 0
        mViewBinding.pager.currentItem = if (finishFlag == true) 3 else 0
        mViewBinding.filterContainer.isVisible = true

        filterStates[0] = false
        filterStates[3] = false

        mViewBinding.filterContainer.clickFlow().throttleFirst(300L).onEach {
            val position = mViewBinding.pager.currentItem
            val currentState = filterStates[position] ?: false
            val newState = !currentState
            filterStates[position] = newState

            applyFilterStyle(newState)

            // Unlike the mall screen, the page is told to reload with the new state; for example,
            // toggling on page 3 from unset calls fragments[3].reloadWithFilter(true).
            fragments[position].reloadWithFilter(newState)
        }.launchIn(lifecycleScope)
    }

    /**
     * Filtered: clears the shaped background color and uses the selected-background image with
     * #fe5766 text. Unfiltered: restores the #f2f3f4 fill with a 5 dp radius and #474849 text.
     */
    private fun applyFilterStyle(isFiltered: Boolean) {
        if (isFiltered) {
            mViewBinding.title.shapeDelegate.setBackColor(Color.TRANSPARENT).update()
            mViewBinding.title.setBackgroundResource(R.mipmap.ic_order_filter_selected_bg)
        } else {
            mViewBinding.title.shapeDelegate.setBackColor("#f2f3f4".intColor())
                .setRadius(DensityUtils.dp2px(5)).update()
        }
        mViewBinding.title.setTextColor(
            (if (isFiltered) "#fe5766" else "#474849").intColor()
        )
    }


    private val fragments = ArrayList<OrderPacketListFragment>()


    override fun createContentView(): RelativeLayout {
        return mViewBinding.root
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // The filter button shows only on the ALL and DONE pages, matching the two positions
        // seeded in filterStates.
        mViewBinding.filterContainer.isVisible = position == 0 || position == 3
        applyFilterStyle(filterStates[position] ?: false)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun initView() {
        initViewPager()
    }

    override fun initData() {
        mViewBinding = TabPagerBinding4.inflate(layoutInflater)
    }

    override fun loadData() {
        mViewBinding.pager.addOnPageChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }

    }
}

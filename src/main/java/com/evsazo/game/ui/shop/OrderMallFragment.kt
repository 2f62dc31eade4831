/*
 * Hosts a tabbed ViewPager of five OrderListFragment pages (all, then statuses 1 to 4) with one
 * shared filter button whose on/off state is kept per page. initData inflates the binding,
 * initView builds the pager and wires the filter clicks, and loadData registers this fragment as
 * the page listener. The binding must exist before the other two run. A filter click toggles the
 * state for the current page, restyles the title and passes the new state to that page's fragment.
 * Switching pages re-applies the stored style for the new page.
 */
package com.evsazo.game.ui.shop

import android.graphics.Color
import android.view.View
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

class OrderMallFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    lateinit var mViewBinding: TabPagerBinding4
    /**
     * Keyed by pager position; a missing key reads as false, so pages never toggled count as
     * unfiltered.
     */
    var filterStates = HashMap<Int, Boolean>()      // 存储每个子类的独立筛选状态

    private fun initViewPager() {
        mViewBinding.pager.adapter = FragmentListPagerAdapter(childFragmentManager, 1).apply {
            val tempFragment = listOf(
                OrderListFragment.newInstance(-1),
                OrderListFragment.newInstance(1),
                OrderListFragment.newInstance(2),
                OrderListFragment.newInstance(3),
                OrderListFragment.newInstance(4),
            )
            // fragments keeps the same order as the pager pages, so fragments[position] is the
            // page at that pager index.
            fragments.addAll(tempFragment)
            setFragments(tempFragment.toList())
        }
        // Setting the limit to the page count keeps each child page retained once created rather
        // than destroyed when off screen.
        mViewBinding.pager.offscreenPageLimit = (mViewBinding.pager.adapter)!!.count
        mViewBinding.tabs.setViewPager(mViewBinding.pager, arrayOf("全部", "待付款", "已完成", "待发货", "退款"))
        mViewBinding.tabs.currentTab = 0
        mViewBinding.pager.currentItem = 0
        mViewBinding.filterContainer.isVisible = true
        filterStates[0] = false
        filterStates[2] = false

        // Collection runs in lifecycleScope, so it stops when the fragment is destroyed. Example:
        // on page 2 with no stored state, a click stores true, shows the selected background with
        // #fe5766 text and calls fragments[2].setFilterEnabled(true).
        mViewBinding.filterContainer.clickFlow().throttleFirst(300L).onEach {
            val position = mViewBinding.pager.currentItem
            val currentState = filterStates[position] ?: false
            val newState = !currentState
            filterStates[position] = newState

            applyFilterStyle(newState)

            fragments[position].setFilterEnabled(newState)
        }.launchIn(lifecycleScope)
    }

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

    private val fragments = ArrayList<OrderListFragment>()


    override fun createContentView(): View {
        return mViewBinding.root
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // The filter button is offered only on pages 0 and 2, the same pages seeded with false in
        // initViewPager.
        mViewBinding.filterContainer.isVisible = position == 0 || position == 2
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
        // Only when logged into IM, sets the SDK's chatting account to none so no conversation is
        // treated as open.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }

    }
}

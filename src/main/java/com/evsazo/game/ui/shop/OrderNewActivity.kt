/*
 * Hosts a two-tab order screen, mall orders and lucky-bag orders, in a ViewPager driven by a tab
 * strip, opening on the tab given by the "index" extra. `initView` inflates the binding, builds
 * the pages and then listens to `OrderListViewModel.loadingFlow`. On each throttled loading
 * signal, recommended games are fetched only while `hotRecommendGames` is still empty, and a
 * successful result is stored there. On destroy, the IM chatting account is cleared if the user is
 * logged in.
 */
package com.evsazo.game.ui.shop

import app.feed.FragmentListPagerAdapter
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.init.BaseActivity2
import app.init.BaseFragment
import app.ui.binding.TabbedViewPagerBinding
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.evsazo.game.busibase.view.ext.params
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.message.IMManager
import com.evsazo.game.ui.viewmodel.NewsViewModel
import com.evsazo.game.utils.AppUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource

/**
 * 订单页面
 */
class OrderNewActivity : BaseActivity2(), ViewPager.OnPageChangeListener {

    /**
     * Defaults to 0, the mall tab. Both the tab strip and the pager use it, so it should be 0 or 1
     * to match the two pages.
     */
    val mIndex by lazy { intent.getIntExtra("index", 0) }
    /**
     * Only forwarded to `OrderPacketFragment` as its "finish" parameter.
     */
    private val isFinish by lazy { intent.getBooleanExtra("finish", false) }

    private val newsViewModel: NewsViewModel by viewModels()
    private val orderListViewModel: OrderListViewModel by lazy {
        // Passing `this` as the owner scopes the instance to this activity's ViewModelStore, so
        // every access returns the same instance.
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[OrderListViewModel::class.java]
    }

    /**
     * Holds the same fragment instances that are handed to the adapter.
     */
    private val fragments = ArrayList<BaseFragment>()
    private lateinit var mViewBinding: TabbedViewPagerBinding

    override fun initView() {
        mViewBinding = TabbedViewPagerBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initViewPager()
        mViewBinding.viewPager.addOnPageChangeListener(this)
        // Emissions are throttled with 300 ms. Once `hotRecommendGames` holds a list, later
        // loading signals send no further requests.
        orderListViewModel.loadingFlow.throttleFirst(300L).onEach {
            if (orderListViewModel.hotRecommendGames.value == null) {
                getRecommendData()
            }
        }.launchIn(lifecycleScope)
    }

    fun initViewPager() {
        mViewBinding.viewPager.run {
            // 1: only the current fragment is resumed
            val adapter = FragmentListPagerAdapter(supportFragmentManager, 1)
            fragments.run {
                val list = listOf<BaseFragment>(
                    OrderMallFragment(),
                    OrderPacketFragment().apply { params("finish" to isFinish) }
                )
                addAll(list)
                adapter.setFragments(list.toMutableList())
            }
            this.adapter = adapter
            // With the limit equal to the page count (2), both pages stay alive, so switching tabs
            // does not recreate them.
            this.offscreenPageLimit = adapter.count
        }
        mViewBinding.tabLayout.run {
            setViewPager(
                mViewBinding.viewPager,
                arrayOf("商城订单", "福袋订单")
            )
            currentTab = mIndex
        }
        mViewBinding.viewPager.currentItem = mIndex
    }

    private fun getRecommendData() {
        newsViewModel.getRecommendList(3).onEach {
            // Only a Success with non-null data is stored. Other results leave the value null, so
            // the next loading signal fetches again.
            if (it is Resource.Success) {
                it.data?.also { list ->
                    orderListViewModel.hotRecommendGames.value = list
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun initListener() {
        mViewBinding.imageTwo.setOnClickListener { finish() }
        mViewBinding.imageOne.setOnClickListener { startActivity(Intent(this, OnlineServiceWebActivity::class.java)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chatting account is reset only when `IMManager` reports a logged-in user.
        if (IMManager.isLoggedIn()) {
            NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        }
    }

    /**
     * These page callbacks are registered in `initView` but perform no work.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }

}

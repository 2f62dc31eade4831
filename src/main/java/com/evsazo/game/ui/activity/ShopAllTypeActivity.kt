/*
 * Shows a buyer's orders as five swipeable tabs, one per order state. initView inflates the
 * layout, wraps its back button, tab strip and pager in a binding, and fills the pager with one
 * OrderListFragment per tab title. It then selects the tab given by the "type" extra. initListener
 * uses that binding, so it must run after initView. When the activity is reused, onNewIntent moves
 * to the requested tab and reloads that tab's list.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.feed.FragmentListPagerAdapter
import app.init.BaseActivity2
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.ui.custom.SlidingTabLayout
import com.evsazo.game.ui.shop.OrderListFragment
import com.evsazo.game.ui.viewmodel.ShopViewModel
import databinding.AddrManagerBinding

@NBSInstrumented
class ShopAllTypeActivity : BaseActivity2() {
    /**
     * Read once, on first use. A missing extra gives DEFAULT_TYPE, the first tab.
     */
    private val intentType by lazy {
        intent.getIntExtra("type", DEFAULT_TYPE)
    }

    private lateinit var binding: AddrManagerBinding
    private val fragments = mutableListOf<Fragment>()
    /**
     * The position of each title is its tab index and also its index in fragments, so the two must
     * stay in this order.
     */
    private val tabTitles = arrayOf("全部", "待付款", "待发货", "待收货", "退款/售后")

    override fun initView() {
        ViewModelProvider(this).get(ShopViewModel::class.java)
        // Inflated without a parent. Each required child is looked up by ID, and a missing one
        // throws a NullPointerException that names the resource.
        val view = layoutInflater.inflate(2131427405, null, false)
        val back = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231525))
        val tabLayout = ViewBindings.findChildViewById<SlidingTabLayout>(view, 2131231754)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131231754))
        val viewPager = ViewBindings.findChildViewById<ViewPager>(view, 2131232053)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131232053))
        // The cast requires the layout's root to be a LinearLayout.
        binding = AddrManagerBinding(view as LinearLayout, back, tabLayout, viewPager)
        setContentView(binding.root)
        // One fragment per order state tab
        fragments.clear()
        // Fragment i is built with index i, so a tab index is both the position in fragments and
        // the fragment's type argument (the order list's "all" is -1).
        for (i in tabTitles.indices) {
            // The first tab is built with -1 and every other tab with its own index: i = 0 gives
            // -1, and i = 3 gives 3.
            fragments.add(OrderListFragment.newInstance(if (i == 0) -1 else i))
        }
        val adapter =
            FragmentListPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = adapter
        // Setting the limit to 5 keeps every page alive, so swiping does not recreate the
        // fragments.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.adapter = adapter
        adapter.setFragments(fragments)
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
        // post defers the selection until the queued UI work after setViewPager has run, so the
        // tabs exist when currentTab is set.
        binding.tabLayout.post {
            binding.tabLayout.currentTab = intentType
        }
    }

    override fun initListener() {
        binding.back.setOnClickListener {
            this.finish()
        }
    }

    /**
     * The type must be between 0 and 4. For example, 2 selects the third tab and reloads
     * fragments[2]; a value outside that range makes fragments[type] throw.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            val type = it.getIntExtra("type", DEFAULT_TYPE)
            binding.tabLayout.post {
                binding.tabLayout.currentTab = type
            }
            // Reload the list of the selected tab
            (fragments[type] as OrderListFragment).loadOrderList()
        }
    }

    companion object {
        /**
         * ShopCancelOrderTypeActivity also sends this value to land on the first tab.
         */
        const val DEFAULT_TYPE: Int = 0
    }
}

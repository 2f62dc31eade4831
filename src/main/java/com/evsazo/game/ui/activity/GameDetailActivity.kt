/*
 * Builds a game detail screen from intent extras: initView checks aid and arcurl, packs them with
 * pic and showType into one Bundle, and builds a strategy tab, an optional tab chosen by showType,
 * a news tab and a community tab. initListener gives that list to a pager, picks three or four
 * titles to match its size, restyles the tab titles on each page change and jumps to the page in
 * the position extra. The favorite icon comes from GameDetailVm.getFavoriteState, and
 * RefreshAfterResultHandler calls loadFavoriteState again after an action. Full-screen web video
 * toggles fullWindowLayout through the OnWebviewWindowListener callback.
 */
package com.evsazo.game.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.feed.FragmentListPagerAdapter

import com.evsazo.game.R
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.OnWebviewWindowListener
import com.evsazo.game.ui.custom.SlidingTabLayout
import com.evsazo.game.ui.fragment.GameDetailCommunityFragment

import fragment.GameDetailStrategyFragment
import fragment.GameDetailGameFragment
import fragment.GameDetailNewsFragment
import fragment.GameDetailVideoFragment
import fragment.GameDetailModeFragment

import java.util.ArrayList

import app.init.BaseActivity2
import databinding.ActivityGameDetailBinding
import bc.CheckAllClickHandler
import bc.ClickListenerAdapter
import bc.TabSelectListener
import com.blankj.utilcode.util.BarUtils
import toast.ToastUtil

/**
 * Game detail screen. Tab fragments are built in initView and attached to the pager in
 * initListener.
 */
class GameDetailActivity : BaseActivity2(), OnWebviewWindowListener {
    private lateinit var binding: ActivityGameDetailBinding
    private val viewModel by viewModels<GameDetailVm>()
    /**
     * Set only from the favorite-state reply: true when the server's favorite field is 1, false
     * for any other value.
     */
    private var isFavorite = false
    /**
     * Four titles in pager order; when only three fragments exist, initListener drops index 1.
     */
    private val tabTitles: Array<String>
    /**
     * Filled once in initView, in the order strategy, optional showType tab, news, community;
     * initListener hands this same list to the adapter.
     */
    private val fragments: ArrayList<Fragment>
    /**
     * 0 is the "missing" value, and initView rejects it.
     */
    private val aid by lazy { intent.getIntExtra("aid", 0) }
    /**
     * Null or empty makes initView show a toast and finish before any view is built.
     */
    private val arcUrl by lazy { intent.getStringExtra("arcurl") }
    /**
     * May be null; it is only forwarded to the fragments in their arguments.
     */
    private val pic by lazy { intent.getStringExtra("pic") }
    /**
     * Selects the second tab in initView; the default 0 matches no case, so that tab is left out.
     */
    private val showType by
    lazy { intent.getIntExtra("showType", 0) }

    /**
     * Page opened first. The default 1 is the second tab: the showType tab when it exists,
     * otherwise the news tab.
     */
    private val position by lazy{ intent.getIntExtra("position", 1) }


    init {
        // Order follows the fragment order built in initView: strategy, showType tab, news,
        // community.
        tabTitles = arrayOf("攻略", "游戏", "新闻", "社区")
        fragments = ArrayList()
    }


    override fun initView() {
        // aid 0 is the default for a missing extra, and a missing arcurl extra comes back null;
        // returning right after finish stops the rest of setup from running with that data.
        if (aid == 0 || arcUrl.isNullOrEmpty()) {
            ToastUtil.show("数据错误，请退出重试！")
            finish()
            return
        }
        binding = ActivityGameDetailBinding.inflate(layoutInflater)
        // One Bundle instance is set as the arguments of every fragment, so all tabs get the same
        // aid, arcurl, pic and showType.
        val bundle = Bundle()
        bundle.putInt("aid", aid)
        bundle.putString("arcurl", arcUrl)
        bundle.putString("pic", pic)
        bundle.putInt("showType", showType)
        val strategyFragment = GameDetailStrategyFragment()
        strategyFragment.arguments = bundle
        fragments.add(strategyFragment)
        // Only showType 3, 17, 18, 19, 20 and 21 add a middle tab; any other value, such as the
        // default 0, leaves three fragments.
        when (showType) {
            3, 17 -> {
                val gameFragment = GameDetailVideoFragment()
                gameFragment.arguments = bundle
                fragments.add(gameFragment)
            }

            18, 20 -> {
                val gameFragment = GameDetailModeFragment()
                gameFragment.arguments = bundle
                fragments.add(gameFragment)
            }

            19, 21 -> {
                val gameFragment = GameDetailGameFragment()
                gameFragment.arguments = bundle
                fragments.add(gameFragment)
            }
        }
        val newsFragment = GameDetailNewsFragment()
        newsFragment.arguments = bundle
        fragments.add(newsFragment)
        val communityFragment = GameDetailCommunityFragment()
        communityFragment.arguments = bundle
        fragments.add(communityFragment)
        // Set only after the fragment list is complete, since initListener hands that list to the
        // adapter.
        setContentView(binding.getRoot())
        // true asks BarUtils for a light status bar, which means dark status bar icons.
        BarUtils.setStatusBarLightMode(this, true)
        // Runs only after binding is assigned, because the success callback writes to
        // binding.favoriteView.
        loadFavoriteState()
    }

    override fun initListener() {
        binding.backView.setOnClickListener(CheckAllClickHandler(this, 1))
        binding.favoriteView.setOnClickListener(ClickListenerAdapter(this, 3))
        val parentAdapter = FragmentListPagerAdapter(supportFragmentManager, 1)
        binding.viewPager.setAdapter(parentAdapter)
        // Five is more than the three or four pages this screen has, so each page stays alive once
        // created instead of being rebuilt on swipes.
        binding.viewPager.setOffscreenPageLimit(5)
        parentAdapter.setFragments(fragments)
        // With three fragments the titles are indexes 0, 2 and 3, which skips the showType tab's
        // title; for example, showType 0 gives three titles for strategy, news and community.
        binding.tabLayout1.setViewPager(
            binding.viewPager,
            if (fragments.size < tabTitles.size) arrayOf(tabTitles[0], tabTitles[2], tabTitles[3]) else tabTitles
        )

        binding.tabLayout1.setOnTabSelectListener(TabSelectListener(this, binding.tabLayout1))


        // Registered before setCurrentItem, so a jump to a different start page also runs
        // updateTabStyles.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                updateTabStyles(this@GameDetailActivity, binding.tabLayout1, position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // false moves to the page without the scroll animation.
        binding.viewPager.setCurrentItem(position,false)
    }

    /**
     * Reads accessToken from the Constant.userData preferences, which is null when it was never
     * stored, and asks for the state of arcUrl with commentId 0. On success it sets isFavorite,
     * swaps the icon and puts the raw favorite value in the view's tag. On error PrintErrorHandler
     * prints the stack trace and the icon keeps its previous image.
     */
    fun loadFavoriteState() {
        addDisposable(
            viewModel
                .getFavoriteState(
                    getSharedPreferences(
                        Constant.userData,
                        MODE_PRIVATE
                    ).getString("accessToken", null),
                    arcUrl,
                    0
                )
                .subscribe(
                    {
                        isFavorite = it.data.favorite == 1
                        binding.favoriteView.setImageResource(if (isFavorite) R.mipmap.ic_favorite else R.mipmap.ic_nonfavorite)
                        // The tag holds the server's int, not the boolean, so a value such as 2 is
                        // stored as 2 while the icon shows non-favorite.
                        binding.favoriteView.tag = it.data.favorite
                    },
                    PrintErrorHandler
                )
        )
    }

    override fun setWebVideoFullWindow(bFullWindow: Boolean, videoView: View?, webView: View?) {
        if (bFullWindow) {
            binding.fullWindowLayout.visibility = View.GONE
        } else {
            binding.fullWindowLayout.visibility = View.VISIBLE
        }
    }

    companion object {

        /**
         * Gives the selected title full opacity, bold weight and a larger size, and gives every
         * other title 0.9 opacity, normal weight and a smaller size.
         */
        private fun updateTabStyles(context: GameDetailActivity, tabLayout: SlidingTabLayout, toPosition: Int) {
            val tabCount = tabLayout.tabCount
            for (i in 0 until tabCount) {
                if (i == toPosition) {
                    val tab = tabLayout.getTitleView(i)
                    tab.alpha = 1.0f
                    // Assigning textSize calls TextView.setTextSize(float), which reads the number
                    // as sp. With scaledDensity and density both 2, this gives (2*18+0.5)/2+0.5 =
                    // 18.75 sp; a font scale of 1.3 (scaledDensity 2.6) gives (46.8+0.5)/2+0.5 =
                    // 24.15 sp.
                    tab.textSize = (context.resources.displayMetrics.scaledDensity * 18f + 0.5f) /
                            context.resources.displayMetrics.density + 0.5f
                    tab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    val tab = tabLayout.getTitleView(i)
                    tab.alpha = 0.9f
                    // Same formula with 13: when scaledDensity and density are both 2, it gives
                    // (26+0.5)/2+0.5 = 13.75 sp.
                    tab.textSize = (context.resources.displayMetrics.scaledDensity * 13f + 0.5f) /
                            context.resources.displayMetrics.density + 0.5f
                    tab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }

    }
}

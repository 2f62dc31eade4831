/*
 * Hosts a shop game's detail page: three fragments in a ViewPager under a sliding tab strip, with
 * back and cart buttons and a cart count badge. initView checks the aid extra, builds the binding
 * by hand, creates the fragments with one shared argument Bundle, and asks ShopViewModel for the
 * game detail. initListener then attaches the pager adapter, tabs and listeners, and it depends on
 * bind, viewModel and fragments having been set first. Page changes drive updateTabStyles, which
 * restyles every tab title. The carNum LiveData drives the badge, and it is refreshed on each
 * resume for a logged-in user.
 */
package com.evsazo.game.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import bc.CheckAllClickHandler
import bc.ClickListenerAdapter
import bc.TabSelectListener
import app.feed.FragmentListPagerAdapter
import app.util2.UserManager
import com.blankj.utilcode.util.BarUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.OnWebviewWindowListener
import com.evsazo.game.ui.custom.ParentViewPager
import com.evsazo.game.ui.custom.SlidingTabLayout
import com.evsazo.game.ui.viewmodel.ShopViewModel
import fragment.CommentFragment
import ic.DetailFragment
import ic.GameFragment
import app.init.BaseActivity2
import androidx.viewbinding.ViewBindings
import xb.ActivityShopGameDetailBinding

@NBSInstrumented
class ShopGameDetailActivity : BaseActivity2(), OnWebviewWindowListener {
    private lateinit var bind: ActivityShopGameDetailBinding

    private lateinit var viewModel: ShopViewModel


    /**
     * Read lazily from the intent. initView closes the screen when it is null, and otherwise
     * passes it to loadGameDetail.
     */
    private val aidLazy = lazy { intent.getStringExtra("aid") }
    private val aid by aidLazy

    /**
     * Titles match fragments by index, in the order initView adds them: detail, game, comments.
     */
    val tabTitles =
        arrayOf("详情", "游戏", "评论")

    /**
     * Filled in initView and handed to the pager adapter in initListener; its order must match
     * tabTitles.
     */
    private val fragments = java.util.ArrayList<Fragment>()


    /**
     * Both arcurl and pic may be null; they are only copied into the fragments' argument Bundle.
     */
    private val arcurlLazy = lazy { intent.getStringExtra("arcurl") }

    private val arcurl by arcurlLazy

    private val picLazy = lazy { intent.getStringExtra("pic") }
    private val pic by picLazy

    companion object {
        /**
         * Serves two roles: it is the base for the opening page index (TAB_DEFAULT_FLAG + 1) and
         * the count above which the cart badge is shown.
         */
        const val TAB_DEFAULT_FLAG = 0


        /**
         * The selected tab gets full opacity, bold weight and the larger size. Every other tab
         * gets alpha 0.9, normal weight and the smaller size. The loop visits all tabs, so the
         * previously selected tab is reset.
         */
        fun updateTabStyles(
            activity: ShopGameDetailActivity,
            mTabLayout: SlidingTabLayout,
            newPosition: Int
        ) {
            for (i in 0 until mTabLayout.tabCount) {
                if (i == newPosition) {
                    val textView = mTabLayout.getTitleView(i)
                    textView.alpha = 1.0f
                    // The textSize setter takes sp, and this formula passes 18 through
                    // scaledDensity and density with rounding terms. With both at 3:
                    // (18*3+0.5)/3+0.5 = 54.5/3+0.5 ≈ 18.67 sp. The same steps turn 13 into about
                    // 13.67 sp.
                    textView.textSize =
                        (18 * activity.resources.displayMetrics.scaledDensity + 0.5f) / activity.resources.displayMetrics.density + 0.5f
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                } else {
                    val textView = mTabLayout.getTitleView(i)
                    textView.alpha = 0.9f
                    textView.textSize =
                        (13 * activity.resources.displayMetrics.scaledDensity + 0.5f) / activity.resources.displayMetrics.density + 0.5f
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
    }

    override fun initView() {
        // Without an aid the screen closes before inflating, so bind is never assigned in that
        // case.
        if (aid == null) {
            finish()
            return
        }
        viewModel = ViewModelProvider(this)[ShopViewModel::class.java]

        val view = layoutInflater.inflate(2131427407, null, false)
        // Each lookup records its id first, so a missing view can be reported by name
        var missingId = 2131230910
        // A null lookup exits this block to the throw below. Once every view is found, the return
        // skips the throw.
        run findViews@{
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, 2131230910) ?: return@findViews
            missingId = 2131231262
            val btnCart = ViewBindings.findChildViewById<ImageView>(view, 2131231262) ?: return@findViews
            missingId = 2131231290
            val ivShare = ViewBindings.findChildViewById<ImageView>(view, 2131231290) ?: return@findViews
            missingId = 2131231585
            val relativeLayout =
                ViewBindings.findChildViewById<RelativeLayout>(view, 2131231585) ?: return@findViews
            missingId = 2131231755
            val tabLayout1 =
                ViewBindings.findChildViewById<SlidingTabLayout>(view, 2131231755) ?: return@findViews
            missingId = 2131231863
            val tvCarNum = ViewBindings.findChildViewById<TextView>(view, 2131231863) ?: return@findViews
            missingId = 2131232053
            val viewPager =
                ViewBindings.findChildViewById<ParentViewPager>(view, 2131232053) ?: return@findViews

            // This same LinearLayout is wrapped by bind and set as the content view, so bind.root
            // is the displayed root.
            val root = view as LinearLayout
            bind = ActivityShopGameDetailBinding(
                root, btnBack, btnCart, ivShare, relativeLayout, tabLayout1, tvCarNum, viewPager
            )

            setContentView(root)

            // One Bundle instance becomes the arguments of all three fragments, so each receives
            // the same aid, arcurl and pic.
            val bundle = Bundle()
            bundle.putString("aid", aid)
            bundle.putString("arcurl", arcurl)
            bundle.putString("pic", pic)


            val detailFragment = DetailFragment()
            detailFragment.arguments = bundle
            fragments.add(detailFragment)

            val gameFragment = GameFragment()
            gameFragment.arguments = bundle
            fragments.add(gameFragment)

            val commentFragment = CommentFragment()
            commentFragment.arguments = bundle
            fragments.add(commentFragment)


            // Light status-bar mode makes the status bar icons dark on this screen.
            BarUtils.setStatusBarLightMode(this, true)

            // aid cannot be null here because of the early return above, and the lazy value is
            // cached, so !! does not throw.
            viewModel.loadGameDetail(aid!!)
            return
        }
        // Reached only when a lookup returned null; the message names the resource of that missing
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        bind.btnBack.setOnClickListener(ClickListenerAdapter(this, 4))
        bind.btnCart.setOnClickListener(CheckAllClickHandler(this, 7))

        //游戏详情内容填充
        val adapter = FragmentListPagerAdapter(this.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment; the
        // other pages stay below RESUMED.
        bind.viewPager.adapter = adapter
        // With three pages, a limit of 5 keeps all of them instantiated at once.
        bind.viewPager.offscreenPageLimit = 5
        adapter.setFragments(fragments)


        // Pairs each tab with a pager page through tabTitles, after the adapter has received the
        // fragments.
        bind.tabLayout1.setViewPager(bind.viewPager, tabTitles)
        bind.tabLayout1.setOnTabSelectListener(TabSelectListener(this, bind.tabLayout1))


        // Only page selection is handled; the scroll callbacks are left empty.
        bind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this)
                updateTabStyles(this@ShopGameDetailActivity, bind.tabLayout1, position)
                NBSActionInstrumentation.onPageSelectedExit()
            }

        })
        // Opens on index 1, the game fragment, without animation. The listener above is already
        // attached and the page changes from 0, so onPageSelected fires and styles the tabs for
        // that page.
        bind.viewPager.setCurrentItem(TAB_DEFAULT_FLAG + 1, false)


        //获取购物车数量
        viewModel.carNum.observe(this) {
            bind.tvCarNum.text = it.toString()
            // The badge shows only for counts above 0: a count of 2 shows "2", while a count of 0
            // hides it.
            bind.tvCarNum.visibility =
                if (it.toInt() > TAB_DEFAULT_FLAG) View.VISIBLE else View.GONE
        }

    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()

        val context = bind.root.context
        // The count is refreshed on every resume, only for a logged-in user, so returning from
        // another screen updates the badge.
        if (UserManager.getInstance().isLoggedIn) {
            viewModel.refreshCarNum()
        }
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun setWebVideoFullWindow(isFull: Boolean, videoView: View?, webView: View?) {
        // ivShare is hidden while isFull is true and shown otherwise; the video and web views
        // passed in are not used.
        bind.ivShare.visibility = if (isFull) View.GONE else View.VISIBLE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * This and the following lifecycle overrides only bracket their super calls with
     * instrumentation hooks.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

}

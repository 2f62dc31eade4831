/*
 * Hosts two tabs, a follow list and a fans list, in a ViewPager driven by a SlidingTabLayout, both
 * scoped to the user id from the launching intent. initView inflates and binds the layout, builds
 * the two fragments with a "user_id" argument, attaches them with their titles and opens the tab
 * named by the intent's "position". initListener wires the back image afterwards and depends on
 * the binding that initView sets. The lifecycle overrides add tracing hooks around the base calls.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import bc.CloseClickListener
import com.flyco.tablayout.SlidingTabLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import ic.FansFragment
import com.evsazo.game.ui.fragment.FollowFriendsListFragment
import app.init.BaseActivity2
import y1.FansAndFollowListBinding
import androidx.viewbinding.ViewBindings

@NBSInstrumented
class FansAndFollowListActivity : BaseActivity2() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: FansAndFollowListBinding
    /**
     * Titles are paired with fragments by index, so index 0 "关注" must stay the follow fragment and
     * index 1 "粉丝" the fans fragment.
     */
    private val tabTitles = arrayOf("关注", "粉丝")
    private val fragments = ArrayList<Fragment>()
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    private val userId by lazy { intent.getIntExtra("user_id", 0) }
    /**
     * Defaults to 0, the follow tab; 1 opens the fans tab, and ViewPager clamps values outside
     * 0..1.
     */
    private val position by lazy { intent.getIntExtra("position", 0) }

    override fun initView() {
        val view = layoutInflater.inflate(2131427377, null, false)
        // Tracks the id being looked up so the exception names the first missing view.
        var missingId = 2131230905
        val backImage = ViewBindings.findChildViewById<ImageView>(view, 2131230905)
        if (backImage != null) {
            missingId = 2131231754
            val tabLayout = ViewBindings.findChildViewById<SlidingTabLayout>(view, 2131231754)
            if (tabLayout != null) {
                missingId = 2131232065
                val viewPager = ViewBindings.findChildViewById<ViewPager>(view, 2131232065)
                if (viewPager != null) {
                    // The layout's root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = FansAndFollowListBinding(root, backImage, tabLayout, viewPager)
                    setContentView(root)
                    val followFragment = FollowFriendsListFragment()
                    val followArgs = Bundle()
                    followArgs.putInt("user_id", userId)
                    followFragment.arguments = followArgs
                    // Adding order sets tab order and must match tabTitles.
                    fragments.add(followFragment)
                    val fansFragment = FansFragment()
                    val fansArgs = Bundle()
                    fansArgs.putInt("user_id", userId)
                    fansFragment.arguments = fansArgs
                    fragments.add(fansFragment)
                    // Runs only after both fragments are in the list, so the pager gets both
                    // pages.
                    binding.tabLayout.setViewPager(binding.viewPager, tabTitles, this, fragments)
                    // Set after the adapter is attached, so the requested page exists.
                    binding.viewPager.currentItem = position
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        // Depends on initView having assigned binding; the same DEFAULT_FLAG value is passed as
        // the listener's second argument.
        binding.backImage.setOnClickListener(CloseClickListener(this, DEFAULT_FLAG))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(FansAndFollowListActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, FansAndFollowListActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FansAndFollowListActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FansAndFollowListActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FansAndFollowListActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FansAndFollowListActivity::class.java.name)
        super.onStop()
    }


}

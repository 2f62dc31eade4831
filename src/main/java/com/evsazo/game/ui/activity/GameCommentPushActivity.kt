/*
 * Shows a game comment form. initView inflates the layout, checks that every child view exists and
 * builds the binding, then initListener wires the close, tab, rating, text and button handlers to
 * it. The tab strip controls the view2 layout: tab 0 animates it in and any other tab animates it
 * out, starting from the intent's position extra. Intent extras are read lazily on first use, and
 * the lifecycle overrides only wrap the superclass calls with the NBS tracing hooks.
 */
package com.evsazo.game.ui.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import app.init.BaseActivity2

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

import databinding.GameCommentPushBinding

import java.util.regex.Pattern

import bc.CancelClickListener
import bc.CloseClickListener
import bc.SubmitClickListener

import toast.ToastUtil

import util.FadeAnimatorListener
import util.FadeUpdateListener
import app.util2.ImageLoader

@NBSInstrumented
class GameCommentPushActivity : BaseActivity2() {
    /**
     * Lazy holders: each block runs on the first .value read, so intent extras are read then, not
     * at construction. tagLabels supplies the two tab titles in tab order.
     */
    private val tagLabels = lazy { arrayOf("玩过", "想玩") }
    /**
     * Indexed by the rating listener: index 0 for ratings below 3, index 1 for 3 and above.
     */
    private val ratingLabels = lazy { arrayOf("不推荐", "非常棒,推荐", "完美") }
    /**
     * Null if the launching intent has no pic extra; the value is passed straight to the image
     * loader.
     */
    private val picUrl = lazy { intent.getStringExtra("pic") }
    val arcUrl = lazy { intent.getStringExtra("arcurl") }
    /**
     * Missing int extras fall back to 0, here and in showType and tabPosition.
     */
    val aid = lazy { intent.getIntExtra("aid", 0) }
    val showType = lazy { intent.getIntExtra("showType", 0) }
    /**
     * Starting tab: 0 selects the expanded layout, and any other value selects the collapsed one.
     */
    private val tabPosition = lazy { intent.getIntExtra("position", 0) }
    /**
     * Holds the selected tab. initView sets it from the intent, and each tab selection updates it
     * afterwards.
     */
    var currentTab = DEFAULT_TAB
    /**
     * Assigned only in initView, after every view is found. Reading it earlier throws
     * UninitializedPropertyAccessException, so initListener and animateLayout need initView to
     * have run first.
     */
    lateinit var bind: GameCommentPushBinding
    lateinit var viewModel: GameDetailVm

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Attaches every handler to the bound views. After this, only the comment text watcher changes
     * whether the submit button is enabled.
     */
    override fun initListener() {
        bind.close.setOnClickListener(CloseClickListener(this, 0))
        bind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 expands view2 and every other tab collapses it, which matches the starting
                // state set in initView.
                currentTab = position
                val isExpanded = position == 0
                animateLayout(isExpanded)
            }

            override fun onTabReselect(position: Int) {
                // Ignored
            }
        })
        bind.ratingBar.apply {
            // Ratings are floats: 2.5 shows label 0, while 3.0 or 4.5 show label 1.
            setOnRatingBarChangeListener { _, rating: Float, _ ->
                if (rating >= 3) {
                    bind.ratingText.text = ratingLabels.value[1]
                } else if (rating < 3) {
                    bind.ratingText.text = ratingLabels.value[0]
                }

            }
        }
        bind.commentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty or null text disables submit, so a blank comment cannot be sent.
                if (!s.isNullOrEmpty()) {
                    val str = s.toString()
                    // Java regex matches by code point, so this class matches any character above
                    // U+FFFF, such as most emoji, which are stored as surrogate pairs. Symbols
                    // inside the basic plane still pass.
                    val p = Pattern.compile("[^\\u0000-\\uFFFF]")
                    val m = p.matcher(str)
                    // The check reruns on every edit. The toast therefore repeats for each change
                    // while such a character stays in the text, and submit stays disabled until it
                    // is removed.
                    if (m.find()) {
                        ToastUtil.show("暂不支持回复Emoji")
                        bind.submit.isEnabled = false
                    } else {
                        bind.submit.isEnabled = true
                    }
                } else {
                    bind.submit.isEnabled = false
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        bind.submit.setOnClickListener(SubmitClickListener(this, 3))
        bind.cancel.setOnClickListener(CancelClickListener(this, 4))
    }

    /**
     * Builds the binding by hand, one view at a time. Each required child is looked up in turn,
     * and only when all are found are the content view set and the starting tab applied.
     */
    override fun initView() {
        viewModel = ViewModelProvider(this).get(GameDetailVm::class.java)
        val view: View = layoutInflater.inflate(2131427379, null, false)
        // Bind the layout's views; a missing one fails with its resource name
        var missingId = 2131230905
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131230905)
        if (imageView != null) {
            missingId = 2131231014
            val editText = ViewBindings.findChildViewById<EditText>(view, 2131231014)
            if (editText != null) {
                missingId = 2131231160
                val iconView = ViewBindings.findChildViewById<ImageView>(view, 2131231160)
                if (iconView != null) {
                    missingId = 2131231245
                    val checkBox = ViewBindings.findChildViewById<CheckBox>(view, 2131231245)
                    if (checkBox != null) {
                        missingId = 2131231538
                        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131231538)
                        if (titleView != null) {
                            missingId = 2131231625
                            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, 2131231625)
                            if (ratingBar != null) {
                                missingId = 2131231754
                                val tabLayout = ViewBindings.findChildViewById<SegmentTabLayout>(view, 2131231754)
                                if (tabLayout != null) {
                                    missingId = 2131231954
                                    val textView = ViewBindings.findChildViewById<TextView>(view, 2131231954)
                                    if (textView != null) {
                                        missingId = 2131232050
                                        val view2 = ViewBindings.findChildViewById<RelativeLayout>(view, 2131232050)
                                        if (view2 != null) {
                                            missingId = 2131232051
                                            val tipView = ViewBindings.findChildViewById<TextView>(view, 2131232051)
                                            if (tipView != null) {
                                                // The layout's root must be a FrameLayout; any other
                                                // root type throws ClassCastException here.
                                                val root = view as FrameLayout
                                                bind = GameCommentPushBinding(
                                                    root, imageView, editText, iconView, checkBox, titleView,
                                                    ratingBar, tabLayout, textView, view2, tipView
                                                )
                                                setContentView(root)
                                                // Tab titles are set before the starting index is
                                                // applied to the strip at the end.
                                                bind.tabLayout.setTabData(tagLabels.value)
                                                val imageLoader = ImageLoader.getInstance()
                                                imageLoader.loadRoundedImage(picUrl.value, bind.gameImage, 20)
                                                // Applies the intent's starting position three ways:
                                                // it is stored in currentTab, view2 is animated for
                                                // it, and the strip is shown on that tab. For
                                                // position 0, view2 animates from 0 to 1; for
                                                // position 1, it animates from 1 to 0.
                                                currentTab = getPosition()
                                                animateLayout(getPosition() == 0)
                                                bind.tabLayout.currentTab = getPosition()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only if some lookup returned null. missingId then holds the ID of that first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    private fun getPosition() = tabPosition.value

    /**
     * Builds a new 200 ms animator on each call, running 0 to 1 when expanding and 1 to 0 when
     * collapsing. The listeners receive view2 and the direction, and they decide how the layout
     * reflects each value and the end of the run.
     */
    private fun animateLayout(isExpanded: Boolean) {
        val layout = bind.view2
        // 创建动画
        val animator = if (isExpanded) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }

        // 设置动画时长
        animator.duration = 200
        // 添加动画监听器
        animator.addUpdateListener(FadeUpdateListener(layout))
        animator.addListener(FadeAnimatorListener(isExpanded, layout))

        // 开始动画
        animator.start()
    }

    /**
     * Tracing starts before super.onCreate and the create-end hook runs after it, so all
     * superclass setup falls inside the traced span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(GameCommentPushActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reports the key press, then defers to the default handling, so the return value is
     * unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GameCommentPushActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Restart, resume and start each place their begin and end hooks around the superclass call.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GameCommentPushActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GameCommentPushActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GameCommentPushActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * Stop only reports the stop to the state monitor before the superclass call, with no end
     * hook.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GameCommentPushActivity::class.java.name)
        super.onStop()
    }
}

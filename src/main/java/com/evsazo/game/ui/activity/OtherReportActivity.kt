/*
 * Shows a report screen whose target comes from intent extras. initView inflates the layout and
 * builds the view binding by hand, throwing if any required child is missing. initListener then
 * wires the back button to finish and hands submit clicks to SubmitReportClickListener with this
 * activity. initListener reads the lateinit binding, so it must run after initView. Each lifecycle
 * override wraps the superclass call in NBS instrumentation calls that name this class.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import bc.SubmitReportClickListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.init.BaseActivity2
import androidx.viewbinding.ViewBindings
import xb.ActivityOtherReportBinding

@NBSInstrumented
class OtherReportActivity : BaseActivity2() {
    /**
     * Set only in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var bind: ActivityOtherReportBinding
    /**
     * Each extra is read from the intent on first access and then cached. Missing int extras give
     * 0, and missing string extras give null.
     */
    val reportType by lazy { intent.getStringExtra("type") }
    val replyId by lazy { intent.getIntExtra("reply_id", 0) }
    val commentId by lazy { intent.getIntExtra("comment_id", 0) }
    val dynamicId by lazy { intent.getIntExtra("dynamic_id", 0) }
    /**
     * Extra keys are case-sensitive, so the sender must use this exact capitalised spelling.
     */
    val communityId by lazy { intent.getIntExtra("Community_id", 0) }
    val reportedUserId by lazy { intent.getIntExtra("user_id", 0) }
    val arcUrl by lazy { intent.getStringExtra("arcurl") }
    val viewModel by viewModels<ReportVm>()

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * missingId is set to each child's id before that child is looked up. If a lookup returns
     * null, the exception therefore names the child that was not found. The binding is built and
     * set as content only when all four children are found.
     */
    override fun initView() {
        val view = layoutInflater.inflate(2131427709, null, false)
        // id reported when a required child view is missing
        var missingId = 2131231099
        val reportInput = ViewBindings.findChildViewById<EditText>(view, 2131231099)
        if (reportInput != null) {
            missingId = 2131231525
            val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
            if (ivBack != null) {
                missingId = 2131231823
                val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131231823)
                if (contentLayout != null) {
                    missingId = 2131231962
                    val submit = ViewBindings.findChildViewById<TextView>(view, 2131231962)
                    if (submit != null) {
                        // If the inflated root is not a LinearLayout, this cast fails with
                        // ClassCastException.
                        val root = view as LinearLayout
                        bind = ActivityOtherReportBinding(root, reportInput, ivBack, contentLayout, submit)
                        setContentView(root)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        // The listener gets this activity and NO_VALUE (0).
        bind.submit.setOnClickListener(SubmitReportClickListener(this, NO_VALUE))
    }

    /**
     * Tracing starts before super.onCreate and the end marker comes after it, so the superclass
     * setup falls inside the traced span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(OtherReportActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, OtherReportActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Like onResume and onStart, this wraps the superclass call in begin and end instrumentation
     * calls.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(OtherReportActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(OtherReportActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(OtherReportActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    /**
     * The stop is reported before super is called; unlike the other hooks, no end marker follows.
     */
    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(OtherReportActivity::class.java.name)
        super.onStop()
    }
}

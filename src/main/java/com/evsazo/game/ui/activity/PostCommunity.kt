/*
 * Shows a screen that inflates its layout, binds seven child views into a PostCommunityBinding and
 * shows a CommunityAdapter in a horizontal RecyclerView. initView builds bind and registers
 * imagePicker. initListener reads bind, so initView must run first or the lateinit access throws.
 * The intent extras aid, showType and arcurl are read lazily on first access. Each lifecycle
 * override reports its event to the tracing agent around the superclass call.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.init.BaseActivity2
import com.evsazo.game.ui.post.PostCommunityPickPopContainer.CommunityAdapter
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import databinding.PostCommunityBinding
import kotlin.jvm.internal.Lambda
import toast.ToastUtil

@NBSInstrumented
class PostCommunity : BaseActivity2() {

    /**
     * Set only in initView after every required view is found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: PostCommunityBinding
    /**
     * Assigned in initView. registerForActivityResult must be called before the activity is
     * started, so initView has to run during creation; until then this stays null and callers
     * reach it through a safe call.
     */
    var imagePicker: ActivityResultLauncher<String>? = null

    /**
     * Created on first access and scoped to this activity, so it outlives configuration changes.
     */
    private val vm by viewModels<GameDetailCommunityVm>()
    /**
     * Read from the intent on first use; 0 when the extra is absent.
     */
    private val aid by lazy { intent.getIntExtra("aid", DEFAULT_VALUE) }
    private val showType by lazy { intent.getIntExtra("showType", DEFAULT_VALUE) }
    /**
     * Null when the intent carries no arcurl extra.
     */
    private val arcUrl by lazy { intent.getStringExtra("arcurl") }
    /**
     * A single adapter instance, created when initListener first assigns it to the list.
     */
    private val adapter by lazy { CommunityAdapter() }

    override fun initView() {
        // Inflated without a parent, so the layout root is returned as is and later cast to
        // FrameLayout.
        val view = layoutInflater.inflate(2131427394, null, false)
        // Binds the views of the layout; the id of the first missing one is reported
        var missingId = 2131230820
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131230820)
        if (linearLayout != null) {
            missingId = 2131230848
            val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131230848)
            if (imageView != null) {
                missingId = 2131231014
                val editText = ViewBindings.findChildViewById<EditText>(view, 2131231014)
                if (editText != null) {
                    missingId = 2131231091
                    val secondEditText = ViewBindings.findChildViewById<EditText>(view, 2131231091)
                    if (secondEditText != null) {
                        missingId = 2131231508
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231508)
                        if (recyclerView != null) {
                            missingId = 2131231515
                            val textView = ViewBindings.findChildViewById<TextView>(view, 2131231515)
                            if (textView != null) {
                                missingId = 2131231525
                                val secondImageView = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
                                if (secondImageView != null) {
                                    // Throws ClassCastException if the layout root is not a
                                    // FrameLayout.
                                    val root = view as FrameLayout
                                    bind = PostCommunityBinding(
                                        root,
                                        linearLayout,
                                        imageView,
                                        editText,
                                        secondEditText,
                                        recyclerView,
                                        textView,
                                        secondImageView
                                    )
                                    setContentView(root)

                                    imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) {
                                    }
                                    // Returning here skips the throw below, which is reached only
                                    // when some lookup returned null.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id tried last. For example, if the first EditText lookup fails,
        // missingId was just set to 2131231014, and that resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        bind.secondImageView.setOnClickListener {
        }

        bind.editText.isVerticalScrollBarEnabled = true
        // Items are laid out in a single horizontal row, not reversed.
        bind.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.recyclerView.adapter = adapter

        bind.imageView.setOnClickListener {
        }

        bind.textView.setOnClickListener {
        }
    }

    /**
     * Ignores its Boolean argument and launches imagePicker with the image MIME filter; nothing
     * happens while imagePicker is still null.
     */
    class OpenImagePicker(private val community: PostCommunity) :
        Lambda<Unit>(1), Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            community.imagePicker?.launch("image/*")
        }
    }

    /**
     * A single shared handler that drops the Throwable and shows a toast saying storage permission
     * was not obtained.
     */
    object ErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            ToastUtil.show("未获取存储权限..")
        }
    }

    /**
     * Tracing starts before super.onCreate and the end marker follows it, so the superclass's
     * creation work falls inside the measured span.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(PostCommunity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then returns the superclass result unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PostCommunity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PostCommunity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PostCommunity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Marks the activity as started with the state monitor before the superclass call; onStop
        // below marks it as stopped the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(PostCommunity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PostCommunity::class.java.name)
        super.onStop()
    }

    companion object {
        /**
         * Fallback returned for missing integer extras.
         */
        const val DEFAULT_VALUE = 0
    }
}

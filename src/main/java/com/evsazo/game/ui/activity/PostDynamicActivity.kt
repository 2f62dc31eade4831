/*
 * Builds a post editor that binds six views, shows picked photos in a PhotoAdapter as a horizontal
 * list and tracks the topic in PostDynamicVm. initView inflates and binds the layout and creates
 * the adapter with this activity as its PhotoListListener. It also registers imagePicker and
 * intentLauncher, shows the topic name from the intent and stores the topic id in the view model.
 * initListener then wires the keyboard-driven pick button, the back button, the list and the topic
 * observer; it reads bind and photoAdapter, so initView must run first. addPhoto launches the
 * image picker, and delPhoto removes one photo and refreshes the shifted rows.
 */
package com.evsazo.game.ui.activity

import adapter.PhotoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.init.BaseActivity2
import com.blankj.utilcode.util.KeyboardUtils
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.listener.view.PhotoListListener
import databinding.PostDynamicBinding

@NBSInstrumented
class PostDynamicActivity : BaseActivity2(), PhotoListListener {

    /**
     * Activity-scoped and created on first access, which happens in initView when the topic id is
     * stored.
     */
    private val vm by viewModels<PostDynamicVm>()
    lateinit var bind: PostDynamicBinding
    /**
     * Null when the extra is absent, which leaves topicText empty.
     */
    private val topicName by lazy { intent.getStringExtra("topicName") }
    /**
     * 0 when the extra is absent, matching the view model's starting value.
     */
    private val topicId by lazy { intent.getIntExtra("topicId", DEFAULT_VALUE) }
    var imagePicker: ActivityResultLauncher<String>? = null
    /**
     * Receives the result of the chooser launched from pickImageButton.
     */
    var intentLauncher: ActivityResultLauncher<Intent>? = null
    var photoAdapter: PhotoAdapter? = null

    override fun initView() {
        // Inflated without a parent; the root is later cast to FrameLayout and set as the content
        // view.
        val view = layoutInflater.inflate(2131427395, null, false)
        // Binds the views of the layout; the id of the first missing one is reported
        var missingId = 2131231079
        val editText = ViewBindings.findChildViewById<EditText>(view, 2131231079)
        if (editText != null) {
            missingId = 2131231508
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231508)
            if (recyclerView != null) {
                missingId = 2131231515
                val textView = ViewBindings.findChildViewById<TextView>(view, 2131231515)
                if (textView != null) {
                    missingId = 2131231525
                    val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
                    if (imageView != null) {
                        missingId = 2131231656
                        val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131231656)
                        if (secondTextView != null) {
                            missingId = 2131231836
                            val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131231836)
                            if (thirdTextView != null) {
                                val root = view as FrameLayout
                                bind = PostDynamicBinding(
                                    root,
                                    editText,
                                    recyclerView,
                                    textView,
                                    imageView,
                                    secondTextView,
                                    thirdTextView
                                )
                                setContentView(root)
                                // Created here so that initListener can hand it to bind.photoList, which
                                // reads the value at that moment, and null would leave the list
                                // without an adapter.
                                photoAdapter = PhotoAdapter(this)
                                imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) {
                                }
                                intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                                }

                                // Shows the intent's name at once; the observer added in
                                // initListener replaces it whenever topicNameData gets a value.
                                bind.topicText.text = topicName
                                // setValue notifies active observers immediately and must run on
                                // the main thread.
                                vm.topicIdData.value = topicId
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId names the view tried last, such as
        // 2131231508 when the RecyclerView is missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {
        // Visibility comes from querying isSoftInputVisible rather than from the reported height,
        // so pickImageButton shows only while the soft keyboard is up.
        KeyboardUtils.registerSoftInputChangedListener(this) { keyboardHeight ->
            if (KeyboardUtils.isSoftInputVisible(this)) {
                // Show the bind.pickImageButton
                bind.pickImageButton.visibility = View.VISIBLE
            } else {
                // Hide the bind.pickImageButton
                bind.pickImageButton.visibility = View.GONE
            }
        }
        bind.backButton.setOnClickListener {
            // Closes the screen without publishing.
            finish()
        }
        bind.contentEdit.isVerticalScrollBarEnabled = true
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Horizontal and not reversed, so photos sit in a single row.
        bind.photoList.layoutManager = layoutManager
        bind.photoList.adapter = photoAdapter
        bind.pickImageButton.setOnClickListener {
            // 创建选择器Intent
            val pick = Intent(Intent.ACTION_GET_CONTENT)
            pick.type = "image/*"

            // 创建选择应用弹窗
            val chooser = Intent.createChooser(pick, "选择要打开的应用")

            // To show the chooser dialog
            // Use an implicit intent to open the chooser dialog
            intentLauncher?.launch(chooser)
        }
        // Bound to this activity's lifecycle: it receives updates only while the activity is at
        // least started and is removed on destroy.
        vm.topicNameData.observe(this) { topicName ->
            bind.topicText.text = topicName
        }
        bind.publishButton.setOnClickListener {
        }
        KeyboardUtils.registerSoftInputChangedListener(this) {
            //空实现
        }
    }

    override fun addPhoto() {
        // Launches the GetContent picker registered in initView, filtered to images; does nothing
        // while imagePicker is null.
        imagePicker?.launch("image/*")
    }

    /**
     * position must index into photoList, or removeAt throws IndexOutOfBoundsException; nothing
     * happens while photoAdapter is null.
     */
    override fun delPhoto(position: Int) {
        photoAdapter?.apply {
            // The item is removed from the list before notifying, so the adapter's count already
            // matches when the removal is announced.
            photoList.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the items that shifted down by one. Example: removing index 1 of 4 photos
            // notifies a removal at 1, then a change from 1 with count 2.
            notifyItemRangeChanged(position, photoList.size - position)
        }
    }

    /**
     * Before the superclass teardown, unregisters the global layout listener kept as a tag on the
     * content view, if one is there, and clears the tag so the view no longer holds it.
     */
    override fun onDestroy() {
        val rootView: View? = window.findViewById(android.R.id.content)
        val listener = rootView?.getTag(-8)
        // The type check also covers a missing tag, since getTag returns null in that case.
        if (rootView != null && listener is ViewTreeObserver.OnGlobalLayoutListener) {
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            rootView.setTag(-8, null) // Clear the tag if necessary
        }
        super.onDestroy()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing brackets super.onCreate, so the superclass's creation work is measured.
        NBSTraceEngine.startTracing(PostDynamicActivity::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PostDynamicActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PostDynamicActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PostDynamicActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Reports the start to the state monitor before the superclass call; onStop reports the
        // stop the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(PostDynamicActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PostDynamicActivity::class.java.name)
        super.onStop()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

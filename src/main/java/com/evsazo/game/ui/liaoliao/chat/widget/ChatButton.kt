/*
 * A FrameLayout that inflates a SearchInputBinding layout and wires up its message input, send
 * icon and expand/shrink icon. Each text change enables the send icon only for non-blank text of
 * at most 300 characters. While collapsed, each text change also shows the expand icon once the
 * input reaches five lines. Tapping that icon switches between a collapsed state capped at five
 * lines and an expanded state as tall as the grandparent minus 50dp, and reports each switch to
 * chatButtonListener. Sending hands the text to chatButtonListener and clears the input. If the
 * view is registered as a lifecycle observer, onDestroy drops the binding, and any later
 * normalInput access throws.
 */
package com.evsazo.game.ui.liaoliao.chat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.evsazo.game.R
import chatlistener.ChatButtonListener
import app.ui.binding.SearchInputBinding

/**
 * 聊天输入框：超过5行时显示展开按钮，点击后展开为全屏输入
 */
class ChatButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Set in initView and nulled in onDestroy; all other access goes through normalInput, which
     * applies !!.
     */
    private var binding: SearchInputBinding? = null


    private val paint = Paint().apply {
        strokeWidth = 11f
        textSize = SizeUtils.sp2px(13f).toFloat()
        color = Color.parseColor("#A4A5AB")
        isAntiAlias = true
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Throws NullPointerException if read after onDestroy has cleared binding.
     */
    private val normalInput
        get() = binding!!


    var hasRecordAudioPermission = false

    /**
     * Receives sends and expand changes; while null, these events are silently dropped.
     */
    var chatButtonListener: ChatButtonListener? = null


    /**
     * True in full-height mode; while true, the text watcher leaves the expand icon's visibility
     * unchanged.
     */
    private var expanded = false

    /**
     * Runs after the property initializers above, so binding is assigned before bindListeners
     * reads normalInput.
     */
    init {
        initView(attrs, defStyleAttr)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding = null
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        normalInput.firstIcon.apply {
            setOnClickListener(::onSendClick)
            // Stays disabled until onTextChanged sees valid text.
            isEnabled = false
        }

        normalInput.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: "   " is non-empty but trims to blank, so the icon stays disabled; 301
                // characters also disable it.
                normalInput.firstIcon.isEnabled = !s.isNullOrEmpty() && s.length <= 300 && s.toString().trim()
                    .isNotEmpty()

                // While collapsed, five or more lines show the expand icon; fewer lines hide it
                // and reset its image to the expand drawable.
                val line = normalInput.messageInput.lineCount
                if (!expanded) {
                    if (line >= NORMAL_MAX_LINE) {

                        normalInput.spreadShrink.isGone = false
                    } else {
                        normalInput.spreadShrink.setImageResource(R.drawable.chat_zhankai)
                        normalInput.spreadShrink.isGone = true
                    }
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        normalInput.spreadShrink.setOnClickListener(::onSpreadClick)

    }


    private fun onSendClick(v: View?) {
        // Applies the same 300-character and non-blank rule as the watcher; the text is sent
        // untrimmed.
        if (normalInput.messageInput.text.length <= 300 && normalInput.messageInput.text.trim().isNotEmpty()) {
            chatButtonListener?.onSend(normalInput.messageInput.text.toString())
            // Clearing fires onTextChanged, which disables the send icon again and, while
            // collapsed, hides the expand icon.
            normalInput.messageInput.text.clear()
        }
    }

    private fun onSpreadClick(v: View?) {
        if (!expanded) {
            expanded = true
            normalInput.spreadShrink.setImageResource(R.drawable.shousuo)
            // parent here is this view's parent, and its parent must be a ViewGroup or the cast
            // throws. Example: a 1800px grandparent at density 3 gives 1800 - 150 = 1650px.
            normalInput.root.layoutParams = normalInput.root.layoutParams.apply {
                height =
                    (parent.parent as ViewGroup).height - SizeUtils.dp2px(50f)
            }
            normalInput.messageInput.maxLines = Int.MAX_VALUE
            chatButtonListener?.onExpandChanged(true)
        } else {
            expanded = false
            normalInput.spreadShrink.setImageResource(R.drawable.chat_zhankai)
            normalInput.root.layoutParams = normalInput.root.layoutParams.apply {
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the input returns to its content
                // height.
                height = -2
            }
            normalInput.messageInput.maxLines = NORMAL_MAX_LINE
            chatButtonListener?.onExpandChanged(false)
        }
        // After either switch, the icon stays only while the text has at least five lines, so
        // shrinking short text hides it.
        normalInput.spreadShrink.isGone = normalInput.messageInput.lineCount < NORMAL_MAX_LINE
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        // A FrameLayout skips onDraw by default; this turns drawing on.
        setWillNotDraw(false)
        // Inflated with attachToRoot false, then added explicitly so the layout root keeps its own
        // layout params.
        binding = SearchInputBinding.inflate(LayoutInflater.from(context), this@ChatButton, false)
        addView(normalInput.root)

        bindListeners()
    }

    companion object {
        /**
         * The collapsed line cap and also the threshold for showing the expand icon.
         */
        private const val NORMAL_MAX_LINE: Int = 5


    }

}

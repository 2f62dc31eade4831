/*
 * Hosts a bottom bar with emoji, quick emoji, topic and image controls for an EditText, and
 * switches the space under it between the soft keyboard and an emoji panel. attachEditText binds
 * the EditText and a Builder, wires both emoji views to insert text into it, and sets which
 * controls are visible. isEmojiPanelOpen is shared by the click handlers, toggleEmojiPanel and the
 * keyboard height collector, and it decides whether a keyboard close also hides the option bar.
 * attachEditText must run before the emoji button is tapped or the keyboard is toggled, because
 * builder and editText are only set there.
 */
package com.evsazo.game.community.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.busibase.pop.http.body.resp.TopicListBean
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.translationY
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.post.topic.TopicEditText
import app.ui.binding.PostEmojiBinding
import app.ext.insertTag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zlc.season.keyboardx.KeyboardX

/**
 * 面板切换 EditText获取焦点的状态时,矫正控件焦点
 */
class SoftPanelViewContainer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {
    /**
     * Inflating with attachToParent true makes the bound layout this FrameLayout's only content.
     */
    private val viewBinding =
        PostEmojiBinding.inflateWithParent(LayoutInflater.from(context), this, true)
    /**
     * Each container builds its own KeyboardX on first use, through KeyboardXFactory as the lazy
     * initializer.
     */
    private val keyboardX by lazy(KeyboardXFactory)
    /**
     * True while the emoji panel takes the keyboard's place, so a keyboard height of 0 must not
     * hide the option bar.
     */
    private var isEmojiPanelOpen = false
    private var editText: EditText? = null
    private var keyboardHeightJob: Job? = null
    /**
     * Reading this before attachEditText throws UninitializedPropertyAccessException, for example
     * when toggleEmojiPanel reads it after an early emoji button tap.
     */
    private lateinit var builder: Builder

    /**
     * 键盘变化回调
     */
    var onKeyboardChange: ((Pair<Boolean, Int>) -> Unit)? = null    //true为展开键盘

    var onClickListener: (() -> Unit)? = null

    /**
     * Runs after viewBinding is set because the property is declared above this block.
     */
    init {
        hideOptionalViews()
    }

    /**
     * Passing a null builder uses a default Builder whose flags are all false, so there is no
     * autofocus and the topic, image, emoji and quick emoji controls are all GONE.
     */
    fun attachEditText(editText: EditText, builder: Builder?) {
        this.editText = editText
        if (builder != null && builder.isAutoFocus()) {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            keyboardX.showKeyboard(editText)
            // The keyboard is asked for right away, then showKeyboard runs after 150 ms and asks
            // again unless it is already visible.
            editText.postDelayed({ showKeyboard(editText) }, 150)
        }
        // Both emoji views get callbacks that insert the chosen string into this EditText through
        // insertTag.
        viewBinding.quickEmojiContainer.attachEditText(this.editText!!, QuickEmojiInsertCallback())
        viewBinding.emojiPanel.attachEditText(this.editText!!, PostEmojiInsertCallback())
        // A tap on the text closes an open emoji panel and brings the keyboard back, as
        // onEditTextClick shows.
        this.editText!!.setOnClickListener(::onEditTextClick)
        this.builder = builder ?: Builder()
        // These visibilities replace the defaults set by hideOptionalViews during construction.
        viewBinding.topicBtn.visibility =
            if (!this.builder.isTopicEnabled()) View.GONE else View.VISIBLE
        viewBinding.topicLayout.visibility =
            if (!this.builder.isTopicEnabled()) View.GONE else View.VISIBLE
        viewBinding.imgBtn.visibility =
            if (!this.builder.isImageEnabled()) View.GONE else View.VISIBLE
        viewBinding.emojiBtn.visibility =
            if (!this.builder.isEmojiEnabled()) View.GONE else View.VISIBLE
        viewBinding.quickEmojiContainer.visibility =
            if (!this.builder.isQuickEmojiEnabled()) View.GONE else View.VISIBLE
    }

    fun showTopics(bean: TopicListBean?) {
        val content = bean?.content
        // A null bean, null content or empty content hides both topic views; otherwise the topics
        // are added and the topic button is shown.
        if (content != null && content.isNotEmpty()) {
            viewBinding.topicLayout.addTopics(content)
            viewBinding.topicBtn.visible()
        } else {
            viewBinding.topicLayout.gone()
            viewBinding.topicBtn.gone()
        }

    }

    /**
     * 控制默认隐藏自动打开的控件
     */
    fun hideOptionalViews() {
        viewBinding.topicLayout.gone()
        viewBinding.imgBtn.gone()
        viewBinding.topicBtn.gone()
        // The emoji button listener is attached here, so it is already active from construction.
        viewBinding.emojiBtn.setOnClickListener(::onEmojiButtonClick)
    }

    /**
     * 打开或关闭键盘
     * @param show Boolean true 显示键盘,false 隐藏键盘
     */
    fun setKeyboardVisible(show: Boolean) {
        // Devices at or below API 30 go through the input method manager, newer ones through the
        // window insets controller.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Throws NullPointerException if attachEditText has not set editText yet.
            if (!show) {
                keyboardX.hideSoftInput(editText!!)
            } else {
                keyboardX.showSoftInput(editText!!)
            }
        } else {
            if (!show) {
                keyboardX.hideKeyboard(editText!!)
            } else {
                keyboardX.showKeyboard(editText!!)
            }
        }
    }

    fun hideKeyboardIfShown() {
        // The null check lets onDetachedFromWindow call this even when no EditText was ever
        // attached.
        if (editText != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                keyboardX.hideSoftInput(editText!!)
            } else {
                keyboardX.hideKeyboard(editText!!)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview, which has no lifecycle owner or keyboard to
        // observe.
        if (isInEditMode) return
        KeyboardHeightCollector().run {
            // Each attach starts a new collection in the view's lifecycle scope with a fresh collector, so
            // the stored height starts at 0 again.
            keyboardHeightJob?.cancel()
            // Cancelling first means at most one collection runs; the !! requires a lifecycle
            // owner on the view tree.
            keyboardHeightJob = keyboardX.observeKeyboardHeight().onEach(::emitHeight).launchIn(findViewTreeLifecycleOwner()!!.lifecycleScope)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        keyboardHeightJob?.cancel()
        keyboardHeightJob = null
        // Detaching also closes any keyboard opened for the attached EditText.
        hideKeyboardIfShown()
    }

    private inner class KeyboardHeightCollector {
        var keyboardHeight = 0

        fun emitHeight(height:Int) {
            keyboardHeight=height
            Log.d("kestrel","on open---height=$keyboardHeight")
            // A nonzero height means the keyboard opened, so the panel flag is cleared and the
            // emoji icon is restored. The panel is sized to the keyboard, so 800 sets emojiPanel
            // height 800, sends (true, 800) and shows the option bar.
            if (keyboardHeight!=0) {
                isEmojiPanelOpen=false
                viewBinding.emojiBtn.setImageResource(
                    R.drawable.icon_keyboard
                        .takeIf { isEmojiPanelOpen }
                        ?: R.drawable.icon_post_opt_emoji
                )
                val layoutParams =
                    viewBinding.emojiPanel.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = keyboardHeight
                onKeyboardChange?.invoke(Pair(true,keyboardHeight))
                viewBinding.optCotainer.visible()
            }else{
                // A height of 0 hides the bar and sends (false, 0) only when the panel is not
                // open, because opening the panel itself closes the keyboard.
                if (viewBinding.emojiPanel.isAttachedToWindow && !isEmojiPanelOpen) {
                    viewBinding.optCotainer.gone()
                    onKeyboardChange?.invoke(Pair(false,keyboardHeight))
                }
            }
        }
    }
    private fun showKeyboard(editText: EditText) {
        // This is the delayed retry from attachEditText; it is skipped if the first request
        // already showed the keyboard.
        if (!keyboardX.isKeyboardVisible()) {
            keyboardX.showKeyboard(editText)
        }
    }
    private fun onEditTextClick(v: View){
        // Clearing the flag before toggleEmojiPanel makes it slide the quick emoji row back and
        // show the keyboard.
        if (isEmojiPanelOpen) {
            isEmojiPanelOpen = false
            toggleEmojiPanel()
        }
        if (editText is TopicEditText) {
            (editText as TopicEditText).snapSelectionToTopic()
        }
    }
    private fun onEmojiButtonClick(v: View) {
        // The flag is flipped before toggleEmojiPanel, which reads it to choose the icon, the
        // animation direction and the keyboard state.
        isEmojiPanelOpen = !isEmojiPanelOpen
        toggleEmojiPanel()
    }

    fun toggleEmojiPanel() {
        viewBinding.emojiBtn.setImageResource(
            R.drawable.icon_keyboard
                .takeIf { isEmojiPanelOpen }
                ?: R.drawable.icon_post_opt_emoji
        )

        // With a quick emoji row 120 high, opening slides it and the emoji button from 0 to 120
        // over a duration of 300, and closing slides them from 120 back to 0.
        var h: Float = viewBinding.quickEmojiContainer.height.toFloat()
        if (isEmojiPanelOpen) {
            if (builder.isQuickEmojiEnabled()) {
                viewBinding.quickEmojiContainer.translationY(0f, h, 300).start()
                viewBinding.emojiBtn.translationY(0f, h, 300).start()
            }
            setKeyboardVisible(false)
        } else {
            if (builder.isQuickEmojiEnabled()) {
                viewBinding.quickEmojiContainer.translationY(h, 0f, 300).start()
                viewBinding.emojiBtn.translationY(h, 0f, 300).start()
            }
            setKeyboardVisible(true)
        }
    }

    /**
     * All flags start false, and each setter returns the same instance so calls can be chained.
     */
    class Builder {
        private var emojiEnabled: Boolean = false
        private var imageEnabled: Boolean = false
        private var quickEmojiEnabled: Boolean = false
        private var autoFocus: Boolean = false
        private var topicEnabled: Boolean = false
        fun isEmojiEnabled(): Boolean = emojiEnabled
        fun isImageEnabled(): Boolean = imageEnabled
        fun isQuickEmojiEnabled(): Boolean = quickEmojiEnabled
        fun isAutoFocus(): Boolean = autoFocus
        fun isTopicEnabled(): Boolean = topicEnabled
        fun setEmojiEnabled(enable: Boolean): Builder {
            emojiEnabled = enable;return this
        }

        fun setAutoFocus(enable: Boolean): Builder {
            autoFocus = enable;return this
        }

        fun setQuickEmojiEnabled(enable: Boolean): Builder {
            quickEmojiEnabled = enable;return this
        }

        fun setTopicEnabled(enable: Boolean): Builder {
            topicEnabled = enable;return this
        }
    }

    /**
     * Both emoji callbacks require editText to be set; attachEditText sets it before creating
     * them.
     */
    private inner class PostEmojiInsertCallback : Function1<String, Unit> {
        override fun invoke(unicode: String) {
            insertText(unicode)
        }

        private fun insertText(unicode: String) {
            editText!!.insertTag(unicode)
        }
    }

    private inner class QuickEmojiInsertCallback : Function1<String, Unit> {
        override fun invoke(unicode: String) {
            insertText(unicode)
        }

        private fun insertText(unicode: String) {
            editText!!.insertTag(unicode)
        }
    }

    /**
     * Used as the lazy initializer for keyboardX, so each call creates a new KeyboardX.
     */
    private object KeyboardXFactory : () -> KeyboardX {
        override fun invoke(): KeyboardX {
            return KeyboardX()
        }
    }


}

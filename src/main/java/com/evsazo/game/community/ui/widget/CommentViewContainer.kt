/*
 * A reply input box with an editor, a send label whose color shows whether text is present, and an
 * expand button that toggles the editor height. Callers set the reply data, id, position and user
 * name through the chained setters, then call attachListener, which stores the listener and runs
 * initEditor. The hint is read once in initEditor, so a user name set after that call does not
 * change it. Sending passes the text and the stored reply fields to the listener, then fires
 * onDismiss and send. Hiding the keyboard also fires onDismiss, and every text change is reported
 * through onText.
 */
package com.evsazo.game.community.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ClipboardUtils
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import app.ui.binding.LinearFormBinding
import app.community.listener.MoreReplyListener
import app.util2.ToastUtils2
import app.util2.ClickThrottle
import app.util2.DisplayUtils

class CommentViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Stays null until setReplyData is called, and is passed to onMoreReplyClick as it is, null
     * included.
     */
    private var replyData: CommunityMoreReplyBean? = null

    private var listener: MoreReplyListener? = null

    private val binding = LinearFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * replyUserName, replyId and replyPosition keep these defaults when their setters are never
     * called, and are sent unchanged.
     */
    private var replyUserName = ""

    private var replyId = ""

    private var replyPosition = 0

    /**
     * Computed on each read. It is read only in initEditor, which picks the default hint when
     * replyUserName is empty.
     */
    private val hintText: String
        get() = if (replyUserName.isEmpty())
            "少侠请留步，说点什么吧"
        else "回复$replyUserName"


    /**
     * Fired after a send and whenever the panel reports a keyboard change whose first value is
     * false.
     */
    var onDismiss: (() -> Unit)? = null
    /**
     * Receives the whole current text after every change, including the text set by
     * restoreReplyText.
     */
    var onText:((text:String)->Unit)? = null
    /**
     * Receives replyId only after the listener and onDismiss have run.
     */
    var send:((replyId:String)->Unit)? = null

    fun attachListener(listener: MoreReplyListener,contentText: String?) {
        this.listener = listener
        initEditor(contentText)
    }

    fun initEditor(contentText: String?) {
        binding.replyEdit.hint = hintText

        // The posted block runs after this call has installed the length filter and the watcher
        // below, so restored text passes through both and updates the label color.
        binding.replyEdit.post {
            restoreReplyText(contentText)
        }
        // Input is capped at 10000 by LimitInputFilter, and the toast shows the value the filter
        // passes to its callback.
        binding.replyEdit.filters =
            arrayOf<InputFilter>(LimitInputFilter(10000) { ToastUtils2.showDefaultToast("最大只能输入${it}字") })

        binding.replyEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(text: Editable?) {
                // The label is grey while the editor is empty and red once it holds any text.
                if (text == null || text.isEmpty()) {
                    binding.label.setTextColor(Color.parseColor("#C8C8C8"))
                }else{
                    binding.label.setTextColor(Color.parseColor("#FD5665"))
                }

                onText?.invoke(text.toString())

                // This runs after every edit, not only after a paste. Any text containing the
                // non-empty clipboard text clears the clipboard and reapplies emoji rendering.
                if(text != null && text.isNotEmpty()){
                    val clipText = ClipboardUtils.getText()
                    if (clipText != null && clipText.isNotEmpty() && text.contains(ClipboardUtils.getText().toString())){
                        Log.d("berlin","clipboard compatibility")
                        ClipboardUtils.clear()
                        binding.replyEdit.setTextIncludeEmoji()
                    }
                }


            }

        })

        binding.image.setOnClickListener(::onExpandClick)
        binding.label.setOnClickListener(::onSendClick)

        binding.panel.onKeyboardChange = {
            if (!it.first) {
                onDismiss?.invoke()
            }
        }
    }

    private fun restoreReplyText(oldText: String?) {
        // The editor is attached to the panel with auto focus inside the posted block, once for
        // each initEditor call.
        binding.panel.attachEditText(
            binding.replyEdit,
            SoftPanelViewContainer.Builder().setAutoFocus(true)
        )

        // Non-empty text is restored with the cursor at its end and emoji rendering applied. Null
        // or empty input clears the editor instead.
        if (!oldText.isNullOrEmpty()) {
            binding.replyEdit.setText(oldText)
            binding.replyEdit.setSelection(oldText.length)
            binding.replyEdit.setTextIncludeEmoji()
        } else {
            binding.replyEdit.setText("")
        }
    }

    /**
     * A height exactly equal to 68dp is not above the threshold, so it expands to 342dp.
     */
    private fun onExpandClick(view: View) {
        // The button toggles the height. Above 68dp it collapses to 68dp, otherwise it
        // expands to 342dp. The check uses the height from the last measure pass.
        if (binding.replyEdit.measuredHeight.toFloat() > DisplayUtils.dpToPx(context, 68f)) {
            binding.replyEdit.height = DisplayUtils.dpToPx(context, 68f).toInt()
            binding.image.setImageResource(R.mipmap.ic_community_expand)
        } else {
            binding.replyEdit.height = DisplayUtils.dpToPx(context, 342f).toInt()
            binding.image.setImageResource(R.mipmap.ic_community_unexpand)
        }
        Log.d("vview", "view height:${binding.actionRow.height}")
    }

    private fun onSendClick(view: View) {
        // A send needs non-empty text and a click that passes the throttle. Otherwise nothing is
        // sent and no callback fires.
        if (binding.replyEdit.text.isNotEmpty() && !ClickThrottle.isFastClickInClass()) {
            listener?.onMoreReplyClick(replyData, binding.replyEdit.text.toString(), replyId, replyPosition)
            onDismiss?.invoke()

            send?.invoke(replyId)
        }
    }

    /**
     * Each setter returns this so the calls can be chained before attachListener.
     */
    fun setReplyData(replyData: CommunityMoreReplyBean): CommentViewContainer {
        this.replyData = replyData
        return this
    }

    fun setReplyId(replyId: String): CommentViewContainer {
        this.replyId = replyId
        return this
    }

    fun setReplyPosition(replyPosition: Int): CommentViewContainer {
        this.replyPosition = replyPosition
        return this
    }

    fun setReplyUserName(replyUserName: String): CommentViewContainer {
        this.replyUserName = replyUserName
        return this
    }
}

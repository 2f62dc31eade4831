/*
 * Bottom-sheet dialog that hosts a reply input view and keeps unsent text per reply target.
 * Callers configure it with chained setters before showing it, and onViewCreated pushes those
 * values into the binding's container view. Drafts are keyed by replyId: the container's text
 * callback stores the text and its send callback removes it. The map lives on the fragment, so
 * reusing one instance keeps drafts across shows. onStart locks the sheet expanded and stops the
 * window resizing for the keyboard.
 */
package report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.community.listener.MoreReplyListener
import app.ui.binding.CommentContainerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.api.beans.community.CommunityMoreReplyBean

class ReplyInputDialog : BottomSheetDialogFragment() {

    private var replyUserName: String = ""
    private var replyId: String = ""
    private var emoji: String = ""
    private var position: Int = 0
    private var data: CommunityMoreReplyBean? = null
    private lateinit var binding: CommentContainerBinding
    private var listener: MoreReplyListener? = null

    /**
     * Maps replyId to unsent text.
     */
    private var drafts = mutableMapOf<String, String>()

    fun initDrafts(draft: Map<String, String>) {
        // Seeds drafts only while the map is empty, so later calls cannot overwrite text collected
        // since.
        if (drafts.isEmpty()) {
            drafts = draft.toMutableMap()
        }
    }

    fun setData(data: CommunityMoreReplyBean?): ReplyInputDialog {
        this.data = data
        return this
    }

    fun setReplyId(replyId: String): ReplyInputDialog {
        this.replyId = replyId
        return this
    }

    fun setPosition(position: Int): ReplyInputDialog {
        this.position = position
        return this
    }

    fun setReplyUserName(replyUserName: String): ReplyInputDialog {
        this.replyUserName = replyUserName
        return this
    }

    /**
     * Window animation applied in onStart.
     */
    fun getAnimationStyle(): Int {
        return com.netease.yunxin.kit.chatkit.ui.R.style.BottomDialog_Animation
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CommentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every show, so the sheet is re-locked each time.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        (dialog as BottomSheetDialog).let {
            it.window?.setWindowAnimations(getAnimationStyle())
            val bottomSheet = it.delegate.findViewById<FrameLayout>(com.donkingliang.imageselector.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // The sheet stays fully expanded and cannot be dragged or swiped away.
                BottomSheetBehavior.from(bottomSheet)?.apply {
                    isHideable = false
                    isDraggable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.containerView.apply {
            // The container reads the setter values only here. Setters called after view creation
            // reach it only when the view is recreated.
            setReplyId(replyId)
            setReplyUserName(replyUserName)
            setReplyPosition(position)
            // The starting text is the stored draft plus any pending emoji, for example draft "hi"
            // with emoji ":)" gives "hi:)". The also block clears emoji even when listener is
            // null, so it is used at most once.
            listener?.run { attachListener(this, (drafts[replyId] ?: "") + emoji) }.also {
                emoji = ""
            }
            if (data != null) setReplyData(data!!)
            onDismiss = {
                dismissAllowingStateLoss()
            }
            // Reads the replyId field when the callback fires, so the text goes under whichever id
            // is current then.
            onText = {
                drafts[replyId] = it
            }

            //发送
            send = {
                drafts.remove(it)
            }
        }
    }

    fun setListener(listener: MoreReplyListener) {
        this.listener = listener
    }

    /**
     * Clears the target fields and sets position to -1. Drafts and a pending emoji are kept.
     */
    fun reset() {
        setReplyId("")
        setReplyUserName("")
        setData(null)
        setPosition(-1)
    }

    companion object {
        /**
         * Only the listener is set here; the other fields come from the setters.
         */
        fun newInstance(listener: MoreReplyListener): ReplyInputDialog {
            val instance = ReplyInputDialog()
            instance.setListener(listener)
            return instance
        }
    }

    /**
     * Returns the live map itself, not a copy.
     */
    fun getDrafts(): Map<String, String> {
        return drafts
    }

    /**
     * Stores the text under the current replyId, so an empty replyId after reset is a valid key.
     */
    fun saveDraft(text: String) {
        drafts[replyId] = text
    }

    fun removeDraft(replyId: String) {
        drafts.remove(replyId)
    }

    fun setEmoji(emoji: String): ReplyInputDialog {
        this.emoji = emoji
        return this
    }
}

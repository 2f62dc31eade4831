/*
 * Shows a dialog of dislike reasons in a two-column grid, lets the user pick at most one, and
 * reports the result through the view model. newInstance puts the reasons and message ids into the
 * arguments bundle, and the lazy fields read them back on first use. The adapter's bind step
 * compares each row with selectedReason, and a reason click updates that field and then redraws
 * every row. The submit and back buttons both call feedBack with the same message ids and then
 * dismiss the dialog. If the reason list is empty, the dialog dismisses itself before building the
 * grid.
 */
package com.evsazo.game.ui.liaoliao.chat.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ListShapeBinding
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.evsazo.game.R
import app.ext.addGridSpacing
import com.evsazo.game.busibase.view.ext.toast
import viewmodel.ChatViewModelFactory

class ChatFeedbackDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(
            dislikeFeedbackReasons: List<String>,
            userMessageId: Long,
            agentMessageId: Long
        ) = ChatFeedbackDialogFragment().apply {
            arguments = Bundle().apply {
                putStringArray("dislikeFeedbackReasons", dislikeFeedbackReasons.toTypedArray())
                putLong("userMessageId", userMessageId)
                putLong("agentMessageId", agentMessageId)
            }
        }
    }

    private val viewModel: ChatDialogVm by viewModels { ChatViewModelFactory() }

    private var binding: ListShapeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; using it outside that window throws
     * because binding is null.
     */
    private val requireBinding get() = binding!!

    /**
     * A missing array falls back to empty, which makes onViewCreated dismiss the dialog at once.
     */
    private val dislikeReasons by lazy {
        requireArguments().getStringArray("dislikeFeedbackReasons") ?: emptyArray<String>()
    }
    /**
     * A missing id reads as 0.
     */
    private val userMessageId by lazy { requireArguments().getLong("userMessageId", 0) }
    private val agentMessageId by lazy { requireArguments().getLong("agentMessageId", 0) }
    /**
     * The empty string means no reason is selected; convert compares each row against this value.
     */
    private var selectedReason = ""

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, com.netease.yunxin.kit.chatkit.ui.R.style.BlurDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListShapeBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A transparent background, zero decor padding and wrap-content size let the inflated
        // layout alone set the dialog's visible shape.
        dialog!!.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (dislikeReasons.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }
        val adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_list_shape_center,
                dislikeReasons.toMutableList()
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    holder.itemView.findViewById<ShapeTextView>(R.id.shapeTextView).text = item
                    holder.itemView.isSelected = item == selectedReason
                }
            }.apply {
                this.setOnItemClickListener(::onReasonClick)
            }
        // Both scroll directions are turned off, so the grid never scrolls and depends on the
        // wrap-content dialog to show all reasons.
        val layoutManager = object : GridLayoutManager(requireContext(), 2) {
            override fun canScrollHorizontally(): Boolean = false
            override fun canScrollVertically(): Boolean = false
        }
        requireBinding.listView.run {
            this.layoutManager = layoutManager
            addGridSpacing(
                2,
                SizeUtils.dp2px(9f),
                SizeUtils.dp2px(9f)
            )
            this.adapter = adapter
        }
        requireBinding.textAction.setOnClickListener(::onSubmitClick)
        requireBinding.imageBack.setOnClickListener(::onSkipClick)
    }

    private fun onReasonClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.getItem(i) as String
        // Clicking the selected reason again clears the selection
        selectedReason = if (selectedReason == item) "" else item
        // A full refresh is needed so the row that was selected before also loses its selected
        // state. For example, switching from reason A to reason B redraws both rows.
        adapter.notifyDataSetChanged()
    }

    private fun onSubmitClick(view: View) {
        // Sends the current selection, which is the empty string when nothing was picked; unlike
        // skip, it shows no toast.
        viewModel.feedBack(userMessageId, agentMessageId, "0", selectedReason, null)
        dismissAllowingStateLoss()
    }

    private fun onSkipClick(view: View) {
        // Skip sends the same message ids but passes null as the reason instead of the selection.
        viewModel.feedBack(userMessageId, agentMessageId, "0", null, null)
        "感谢您的反馈".toast()
        dismissAllowingStateLoss()
    }

}

/*
 * Shows a bottom sheet of selectable tags in a flow layout, taking the tag list and starting index
 * from arguments written by newInstance. onCreateView inflates the binding, stretches the window
 * to full width at the bottom and posts setupFlowLayout so the flow layout has a measured width
 * when the adapter sizes each tag. onViewCreated then fixes the sheet height to half the screen.
 * The adapter reads the dialog's backgrounds, selectIndex and binding, so it works only inside
 * this fragment once arguments and view exist. Picking a tag other than the starting one posts a
 * TagSelectEvent with its position on the default EventBus and dismisses; the close view dismisses
 * without an event.
 */
package com.evsazo.game.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.IndependentTag
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import app.ui.binding.TagScrollBinding
import event.TagSelectEvent
import org.greenrobot.eventbus.EventBus
import app.shape.ShapeFactory

class IndependentTagDialogFragment : DialogFragment() {
    private var binding: TagScrollBinding? = null
    /**
     * Throws if read before onCreateView assigns binding; getView reaches it through the dialog,
     * which is why tag views are built only after the view exists.
     */
    private val requireBinding get() = binding!!
    /**
     * Read lazily from the "independentTag" argument and may be null; the adapter receives it
     * unchanged.
     */
    private val tags: ArrayList<IndependentTag>? by lazy {
        BundleCompat.getParcelableArrayList(
            requireArguments(), "independentTag", IndependentTag::class.java
        )
    }
    /**
     * Defaults to 0 without a "selectIndex" argument; it is both the preselected tag and the
     * reference for deciding whether a later selection is a change.
     */
    private val selectIndex: Int by lazy {
        requireArguments().getInt("selectIndex", 0)
    }
    /**
     * Sheet background set on the root in onCreateView, with 15 dp for the first two radius
     * arguments and 0 for the last two.
     */
    private val whiteBackground = ShapeFactory.createShape(
        android.graphics.Color.parseColor("#FFFFFF"),
        SizeUtils.dp2px(15.0f).toFloat(),
        SizeUtils.dp2px(15.0f).toFloat(),
        0f,
        0f
    )
    /**
     * Unselected tag background with a 3 dp radius, one drawable instance shared by every tag
     * view.
     */
    private val greyBackground = ShapeFactory.createUniformShape(
        Color.parseColor("#F4F6F8"),
        SizeUtils.dp2px(3.0f).toFloat()
    )
    /**
     * Selected tag background, swapped in by onSelected and swapped back out by unSelected.
     */
    private val yellowBackground = ShapeFactory.createUniformShape(
        Color.parseColor("#FFE005"),
        SizeUtils.dp2px(3.0f).toFloat()
    )

    companion object {
        // The argument keys written here must match the ones the lazy tags and selectIndex
        // properties read.
        fun newInstance(
            tag: ArrayList<IndependentTag>,
            selectIndex: Int
        ): IndependentTagDialogFragment {
            val fragment = IndependentTagDialogFragment()
            val args = Bundle().apply {
                putParcelableArrayList("independentTag", tag)
                putInt("selectIndex", selectIndex)
            }
            fragment.arguments = args
            return fragment
        }
    }


    class IndependentTagAdapter(
        private val dialog: IndependentTagDialogFragment,
        tags: ArrayList<IndependentTag>?
    ) : TagAdapter<IndependentTag>(tags) {
        // Selected tag: highlight it and report a changed selection
        override fun onSelected(position: Int, view: View?) {
            super.onSelected(position, view)
            if (view != null) {
                if (view is TextView) {
                    view.setTextColor(Color.parseColor("#141414"))
                    view.background = dialog.yellowBackground
                    // Only a position different from selectIndex counts as a change, so selecting
                    // the starting tag restyles it without posting an event or dismissing.
                    if (dialog.selectIndex != position) {
                        EventBus.getDefault().post(TagSelectEvent(position))
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }

        // Unselected tag: restore the default look
        override fun unSelected(position: Int, view: View?) {
            super.unSelected(position, view)
            if (view != null) {
                if (view is TextView) {
                    view.setTextColor(Color.parseColor("#393939"))
                    view.background = dialog.greyBackground
                }
            }
        }

        override fun getView(parent: FlowLayout, position: Int, tag: IndependentTag): View {
            val textView = TextView(parent.context).apply {
                setTextSize(12F)
                background = dialog.greyBackground
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(Color.parseColor("#393939"))
                gravity = Gravity.CENTER
                text = tag.tagName ?: ""
                setPadding(0, SizeUtils.dp2px(7f), 0, SizeUtils.dp2px(7f))
                // Four tags per row
                val layoutParams = ViewGroup.MarginLayoutParams(
                    dialog.requireBinding.tagFlowLayout.width / 4 - SizeUtils.dp2px(8F), ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The 8 dp right margin equals the amount taken off each width so four tags plus
                // margins fill a row, e.g. a 1080 px layout at 3x density gives 1080 / 4 - 24 =
                // 246 px per tag; before layout the width is 0, hence the post in onCreateView.
                layoutParams.setMargins(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(9f))

                this.layoutParams = layoutParams
            }
            return textView
        }
    }

    private fun setupFlowLayout() {
        val adapter = IndependentTagAdapter(this, tags)
        requireBinding.tagFlowLayout.adapter = adapter
        // Marks the starting tag as selected, then limits the layout to a single selection.
        adapter.setSelectedList(selectIndex)
        requireBinding.tagFlowLayout.setNoCancel(java.lang.Boolean.TRUE)
        requireBinding.tagFlowLayout.setMaxSelectCount(1)
        requireBinding.closeView.setOnClickListener { onCancelClick(it) }
    }


    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the transparent dialog style so only the rounded root background is visible.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TagScrollBinding.inflate(inflater, container, false)
        requireBinding.root.background = whiteBackground
        // Called here, before the returned view is placed in the dialog, because window features
        // must be requested before content is set.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        requireDialog().window?.decorView?.setPadding(
            0, 0, 0, 0
        )
        requireDialog().window?.let {
            val attributes = it.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
        }
        // Set up after layout so the flow layout's width is known
        requireBinding.tagFlowLayout.post {
            setupFlowLayout()
        }

        return requireBinding.root
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutParams = requireBinding.root.layoutParams
        // Overrides the window's WRAP_CONTENT height: the sheet is always half of ScreenUtils.getScreenHeight(),
        // e.g. 1000 when it returns 2000.
        layoutParams.height = ScreenUtils.getScreenHeight() / 2
        requireBinding.root.layoutParams = layoutParams
    }


}

/*
 * Drives the formatting toolbar under a rich text editor. Its buttons toggle bold, a level-1
 * heading and blockquote on the RichEditor given to setEditor, and two more call its undo and
 * redo. Three flags hold each toggle's state and pick its icon. Clicks flip the flags and call the
 * editor, while postFormatUpdate and postSelectionChange let the editor report the current format
 * so the flags and icons follow the cursor. Heading and blockquote exclude each other, and
 * updateAttachLayout shows a secondary panel whenever either is on.
 */
package com.evsazo.game.ui.post.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.smssdk.gui.R
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import app.util2.ClickThrottle
import app.ui.binding.ImageToolbarBinding
import me.jingbin.richeditor.editrichview.base.RichEditor

/**
 * 描述：文本编辑框下面的工具条
 */
class PostEditorBottomContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    private var viewBinding: ImageToolbarBinding
    /**
     * Set by the host and invoked from the preview button; a click does nothing while it is null.
     */
    var imageClick: (() -> Unit)? = null

    /**
     * The binding must exist before any listener is set. The closing postToolbarState call starts
     * undo and redo disabled, and View.post queues it until the view can run it.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        // Attaching to this FrameLayout makes the inflated toolbar its child, so no addView call
        // is needed.
        viewBinding = ImageToolbarBinding.inflate(layoutInflater, this, true)

        /*单独插图*/
        viewBinding.preview.setOnClickListener { v ->
            imageClick?.invoke()
        }
        bindMediaListeners()
        bindListListeners()
        bindFormatListeners()
        bindInsertListeners()
        bindUndoRedoListeners()

        //Init UI
        postToolbarState(0, false, false)
    }

    /**
     * Both views toggle bold through onMediaClick. ClickThrottle drops a click it judges repeated,
     * as it does in the list, format and insert pairs.
     */
    private fun bindMediaListeners() {
        viewBinding.avatar.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onMediaClick()
        }
        viewBinding.frame.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onMediaClick()
        }
    }

    private fun bindListListeners() {
        viewBinding.badge.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onListClick()
        }
        /*是否添加列表序号*/
        viewBinding.slotA.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onListClick()
        }
    }

    private fun bindFormatListeners() {
        /*是否添加引用格式*/
        viewBinding.cover.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onFormatClick()
        }
        viewBinding.slotC.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onFormatClick()
        }
    }

    private fun bindInsertListeners() {
        viewBinding.mark.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onCreateLinkClick()
        }
        viewBinding.slotE.setOnClickListener { v ->
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            onCreateLinkClick()
        }
    }

    /**
     * Unlike the other pairs, undo and redo clicks are not filtered by ClickThrottle, so every tap
     * reaches the editor.
     */
    private fun bindUndoRedoListeners() {
        viewBinding.thumb.setOnClickListener { v ->
            onUndoRedoClick()
        }
        viewBinding.slotD.setOnClickListener { v ->
            onUndoRedoClick()
        }
    }

    /**
     * Until this is called every editor call in the class is skipped by its safe call, while flags
     * and icons still toggle.
     */
    fun setEditor(view: RichEditor) {
        richEditor = view
    }

    /**
     * Posts the enabled state and icons of the toolbar buttons; [enabled] is not used.
     */
    fun postToolbarState(enabled: Long, canUndo: Boolean, canRedo: Boolean) {
        // Runs on the UI thread. canUndo enables slotE and mark and picks mark's icon; canRedo
        // enables slotD and thumb and picks thumb's icon. Example: (0, true, false) enables mark
        // with ic_225_picture_1 and disables thumb with img_300_shape.
        post {
            viewBinding.slotE.isEnabled = canUndo
            viewBinding.slotD.isEnabled = canRedo
            viewBinding.mark.isEnabled = canUndo
            val iconRes = if (canUndo) R.drawable.ic_225_picture_1 else R.drawable.ic_225_picture
            viewBinding.mark.setImageResource(iconRes)

            viewBinding.thumb.isEnabled = canRedo
            val redoIconRes = if (canRedo) R.drawable.img_301_shape else R.drawable.img_300_shape
            viewBinding.thumb.setImageResource(redoIconRes)
        }
    }

    fun postSelectionChange(selectType: Int) {
        // Defers the check by 10 ms, so it runs after work already queued on the view.
        postDelayed({ onSelectionChanged(selectType) }, 10)
    }

    private fun onSelectionChanged(selectType: Int) {
        // Only selectType 2 while blockquote is on clears it, and only the flag, icon and panel
        // change; the editor's blockquote is not called here.
        if (isBlockquoteOn && selectType == 2) {
            isBlockquoteOn = false
            viewBinding.cover.setImageResource(R.drawable.img_368_shape)
            updateAttachLayout()
        }
    }

    /**
     * Tracks the bold toggle: true shows img_363_shape on avatar, false shows img_364_shape.
     */
    private var isMediaOn = false

    /**
     * Flips the flag, swaps the icon, then asks the editor to toggle bold. onFormatQuery and
     * onListClick call it only while isMediaOn is true, so for them it always means bold off.
     */
    private fun onMediaClick() {
        isMediaOn = !isMediaOn
        val drawableRes = if (isMediaOn) R.drawable.img_363_shape else R.drawable.img_364_shape
        viewBinding.avatar.setImageResource(drawableRes)
        richEditor?.setBold()
        updateAttachLayout()
    }

    /**
     * Posts the format code to the UI thread, where onFormatQuery syncs flags and icons to it.
     */
    fun postFormatUpdate(type: Long) {
        post { onFormatQuery(type) }
    }

    /**
     * Maps a format code to toolbar state. 9 marks blockquote on and clears the list and bold
     * flags without calling the editor. 6 marks bold on. 10 turns bold off through the editor,
     * marks heading on and clears blockquote. -1 only turns bold off. Any other code turns bold
     * off and resets all three. Example: 10 with isMediaOn true calls onMediaClick (setBold,
     * isMediaOn false), then isListOn becomes true.
     */
    private fun onFormatQuery(type: Long) {
        if (type == 9L) {
            isBlockquoteOn = true
            viewBinding.cover.setImageResource(R.drawable.img_303_shape)
            if (isListOn) {
                isListOn = false
                viewBinding.badge.setImageResource(R.drawable.img_1_shape)
            }
            if (isMediaOn) {
                isMediaOn = false
                viewBinding.avatar.setImageResource(R.drawable.img_364_shape)
            }
        } else if (type == 6L) {
            isMediaOn = true
            viewBinding.avatar.setImageResource(R.drawable.img_363_shape)
        } else if (type == 10L) {
            if (isMediaOn) {
                onMediaClick()
            }
            isListOn = true
            viewBinding.badge.setImageResource(R.drawable.img_366_shape)
            if (isBlockquoteOn) {
                isBlockquoteOn = false
                viewBinding.cover.setImageResource(R.drawable.img_368_shape)
            }
        } else if (type == -1L) {
            if (isMediaOn) {
                onMediaClick()
            }
        } else {
            if (isMediaOn) {
                onMediaClick()
            }
            // Forcing the flags after onMediaClick makes the reset hold whether bold was on or
            // off.
            isMediaOn = false
            isBlockquoteOn = false
            isListOn = false
            viewBinding.avatar.setImageResource(R.drawable.img_364_shape)
            viewBinding.cover.setImageResource(R.drawable.img_368_shape)
            viewBinding.badge.setImageResource(R.drawable.img_1_shape)
        }
        // Runs for every code, so the panel matches the flags just set.
        updateAttachLayout()
    }

    /**
     * Tracks the heading toggle that drives setHeading(1, ...). It is never true together with
     * isBlockquoteOn.
     */
    private var isListOn = false

    /**
     * Clears blockquote and bold through their own handlers first, so the editor sees them
     * switched off, then flips the heading. Example: with blockquote on, onFormatClick sets it off
     * and calls setBlockquote(false). Then isListOn becomes true, badge shows img_366_shape and
     * setHeading(1, true) runs.
     */
    private fun onListClick() {
        if (isBlockquoteOn) {
            onFormatClick()
        }
        if (isMediaOn) {
            onMediaClick()
        }
        isListOn = !isListOn
        updateAttachLayout()
        val listIcon = if (isListOn) R.drawable.img_366_shape else R.drawable.img_1_shape
        viewBinding.badge.setImageResource(listIcon)
        richEditor?.setHeading(1, isListOn)
    }

    /**
     * Tracks blockquote. A click or format code 9 sets it true. List actions, selectType 2 and
     * unknown codes clear it.
     */
    private var isBlockquoteOn = false

    /**
     * Clears the heading first through onListClick, which does not call back here because
     * isBlockquoteOn is still false at that point. Bold is left as it is.
     */
    private fun onFormatClick() {
        if (isListOn) {
            onListClick()
        }
        isBlockquoteOn = !isBlockquoteOn
        updateAttachLayout()
        val formatIcon = if (isBlockquoteOn) R.drawable.img_303_shape else R.drawable.img_368_shape
        viewBinding.cover.setImageResource(formatIcon)
        richEditor?.setBlockquote(isBlockquoteOn)
    }

    /**
     * 菜单选中状态下二级编辑界面联动【格式选中状态标记】
     */
    private fun updateAttachLayout() {
        // tv_title shows for the heading and layout shows for blockquote; because the two flags
        // exclude each other, only one is visible at a time.
        if (isListOn || isBlockquoteOn) {
            viewBinding.attachLayout.visible()
            val tvTips = viewBinding.attachLayout.findViewById<TextView>(R.id.tv_title)
            val llLoading = viewBinding.attachLayout.findViewById<LinearLayout>(R.id.layout)
            tvTips.visibility = if (isListOn) View.VISIBLE else View.GONE
            llLoading.visibility = if (isBlockquoteOn) View.VISIBLE else View.GONE
        } else {
            // Hidden when neither flag is on; requestLayout asks for a new layout pass after the
            // size change.
            viewBinding.attachLayout.gone()
            viewBinding.attachLayout.requestLayout()
        }
    }

    /**
     * Calls the editor's undo; mark and slotE are enabled only after postToolbarState reported
     * canUndo.
     */
    private fun onCreateLinkClick() {
        richEditor?.undo()
    }

    /**
     * Calls the editor's redo; thumb and slotD follow canRedo.
     */
    private fun onUndoRedoClick() {
        richEditor?.redo()
    }

    /**
     * Nullable so the toolbar works before setEditor, and read only through safe calls.
     */
    private var richEditor: RichEditor? = null
}

/*
 * Handles the two buttons of a centered tip dialog: the left one finishes the fragment's host
 * activity, and the right one does nothing.
 */
package com.evsazo.game.ui.post

import com.evsazo.game.busibase.view.CenterTipDialog

/**
 * 弹窗监听：
 * - 左键：直接结束宿主 Activity
 * - 右键：不做任何事
 */
class LeaveDialogListener(
    private val fragment: PostVideoFragment
) : CenterTipDialog.OnClickListener {
    override fun onLeftBtnClick() {
        // requireActivity throws if the fragment is no longer attached.
        fragment.requireActivity().finish()
    }

    override fun onRightBtnClick() {
    }
}

/*
 * Shows a bottom option dialog whose album and camera rows pass 1 and 2 to block and then close
 * it, while the dismiss row only closes it. The binding is made in onCreate and handed back by
 * onCreateView, so onCreate must run first.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.netease.yunxin.kit.chatkit.ui.databinding.DialogChatBottomOptionBinding
import com.evsazo.game.busibase.base.BaseBindingDialog

class ChatBottomDialogFragment constructor(
    var block: (Int) -> Unit
) : BaseBindingDialog<DialogChatBottomOptionBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made here so that onCreateView, which returns this binding's root, does not hit a null
        // on its !! call.
        mViewBinding = DialogChatBottomOptionBinding.inflate(layoutInflater)
    }

    override fun height(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding!!.tvAlbum.setOnClickListener {
            // The callback runs before dismissal, so the caller gets 1 even though the dialog
            // closes right after.
            block.invoke(1)
            dismissAllowingStateLoss()
        }
        mViewBinding!!.tvCamera.setOnClickListener {
            block.invoke(2)
            dismissAllowingStateLoss()
        }
        mViewBinding!!.tvDismiss.setOnClickListener {
            // Closes without calling block, so the caller learns of no choice.
            dismissAllowingStateLoss()
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogChatBottomOptionBinding.inflate(layoutInflater, container, true)
    }
}

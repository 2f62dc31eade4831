/*
 * Hosts CommunitySquareFragment(2) in imageFrame and wires two header views. initView must run
 * before initListener, because the binding is lateinit and is only set in initView.
 */
package com.evsazo.game.community.ui

import android.view.View
import app.init.BaseActivity2
import app.ui.binding.ImagePairBinding2
import app.ui.binding.PostPickPopBinding
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.base.BaseBindingDialog
import com.evsazo.game.ui.fragment.CommunitySquareFragment
import com.evsazo.game.ui.post.PostCommunitySelectDialogFragment

class CommunitySquareActivity : BaseActivity2() {
    lateinit var binding: ImagePairBinding2
    override fun initView() {
        binding= ImagePairBinding2.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        supportFragmentManager.beginTransaction().apply {
            // replace swaps out any fragment already in the frame instead of stacking another on
            // top.
            replace(binding.imageFrame.id,CommunitySquareFragment(2))
            commit()
        }
        // icon opens the post dialog and image closes the screen.
        binding.icon.setOnClickListener {
            showPostCommunityDialog(it)
        }
        binding.image.setOnClickListener {
            closeOnClick(it)
        }
    }
    private fun showPostCommunityDialog(view: View) {
        // The dialog is opened with an empty list and the value 2.
        val dialog: BaseBindingDialog<PostPickPopBinding> =PostCommunitySelectDialogFragment(arrayListOf(), 2)
        dialog.show(supportFragmentManager, "PostCommunitySelectDialogFragment")
    }
    private fun closeOnClick(view:View){
        finish()
    }

}

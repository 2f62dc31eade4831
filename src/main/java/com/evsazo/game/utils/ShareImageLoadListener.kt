/*
 * Once Glide has downloaded the share image file, shows a bottom sheet of share targets. It then
 * sends that file to the chosen target through ShareHelper. The four social targets report back
 * through bridge.uploadShareBitmapSuccess. Saving locally opens the file externally and does not
 * notify the bridge.
 */
package com.evsazo.game.utils

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog2
import java.io.File
import app.share.ShareHelper

class ShareImageLoadListener(
    private val activity: FragmentActivity,
    private val bridge: JavascriptInterfaceObject
) : RequestListener<File> {
    override fun onResourceReady(
        resource: File,
        model: Any,
        target: Target<File>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The lambda captures the downloaded file, so every choice in this dialog shares that same
        // file.
        val onShareTypeSelected = { type: ShareType ->
            activity.run {
                when (type) {
                    // The success callback is passed to ShareHelper, so the bridge hears only when
                    // ShareHelper invokes it.
                    ShareType.SHARE_WX -> ShareHelper.shareToWeChatFriend(this, resource) {
                        bridge.uploadShareBitmapSuccess()
                    }

                    ShareType.SHARE_COMMENT -> ShareHelper.shareToWeChatMoments(
                        this,
                        resource
                    ) {
                        bridge.uploadShareBitmapSuccess()
                    }

                    ShareType.SHARE_QQ -> ShareHelper.shareFileToQq(this, resource) {
                        bridge.uploadShareBitmapSuccess()
                    }

                    ShareType.SHARE_QQZONE -> ShareHelper.shareFileToQqDirect(
                        this,
                        resource
                    ) {
                        bridge.uploadShareBitmapSuccess()
                    }


                    // No callback is passed here, so a local save never reaches
                    // uploadShareBitmapSuccess.
                    ShareType.SAVE_LOCAL -> ShareHelper.openFileExternally(this, resource)
                    else -> {

                    }
                }
            }

        }
        // The dialog offers only getSaveLocalShareTypes, so the else branch should not be reached from it.
        BottomShareDialog2(onShareTypeSelected, ShareType.getSaveLocalShareTypes()).show(
            activity.supportFragmentManager,
            "BottomShareDialog2"
        )
        // Returning false lets Glide still deliver the file to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<File>,
        isFirstResource: Boolean
    ): Boolean {
        // No dialog appears on failure; false lets Glide pass the error on to the target.
        return false
    }
}

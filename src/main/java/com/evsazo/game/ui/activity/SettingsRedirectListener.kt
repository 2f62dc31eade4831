package com.evsazo.game.ui.activity

import com.blankj.utilcode.util.AppUtils
import com.evsazo.game.listener.view.CommonDialogListener

/** The permission dialog's confirm opens this app's settings page. */
class SettingsRedirectListener(private val activity: WeChatQRCodeActivity) : CommonDialogListener {
    override fun onSure() {
        AppUtils.launchAppDetailsSettings()
    }
}

/*
 * Starts the PasswordSetting countdown only when the send-SMS response has code 1; any other code
 * does nothing.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.personalCenter.SendSmsBean

internal class SendSmsCallback(
    private val activity: PasswordSetting
) : (SendSmsBean) -> Unit {
    override fun invoke(data: SendSmsBean) {
        if (data.code == 1) { // 开始短信倒计时
            activity.countDownTimer?.start()
        }
    }
}

/*
 * After a successful SMS send, starts the activity's 60-second countdown; nothing happens if the
 * timer is still null.
 */
package com.evsazo.game.ui.activity

import com.evsazo.game.api.beans.personalCenter.SendSmsBean

import kotlin.jvm.internal.Lambda

class SendSmsSuccessCallback(private val activity: BindPhoneActivity) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val it = value as SendSmsBean
        activity.countDownTimer?.start()
    }
}

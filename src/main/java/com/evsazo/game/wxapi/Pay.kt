/*
 * Common suspending entry point that starts a payment flow.
 */
package com.evsazo.game.wxapi

import androidx.annotation.Keep

@Keep
interface Pay {
    suspend fun onStartPay()
}

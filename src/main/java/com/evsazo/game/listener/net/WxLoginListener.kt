/*
 * Keeps one login callback and one share callback in static companion fields, so one part of the
 * app registers them and another reads and invokes them.
 */
package com.evsazo.game.listener.net

class WxLoginListener {

    interface LoginListener {
        fun setWxLoginCode(msg: String)
        fun onFailure(msg: String)
        fun onCancel()
    }

    interface WxShareListener {
        fun success()
        fun other()
    }

    companion object {
        @JvmField
        var mWxLoginListener: LoginListener? = null
        @JvmField
        var mWxShareListener: WxShareListener? = null

        /**
         * Overwrites any earlier listener, so only the latest registration is kept.
         */
        fun setLoginListener(wxLoginListener: LoginListener) {
            mWxLoginListener = wxLoginListener
        }

        fun setWxShareListener(wxShareListener: WxShareListener) {
            mWxShareListener = wxShareListener
        }
    }
}

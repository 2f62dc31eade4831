/*
 * Shared singleton for Wx callbacks. Pay listeners accumulate in a list, and updateWxPayState
 * forwards a state to each of them in the order they were added. Login and share each keep one
 * listener, which the next setter replaces. Reading either lateinit field before its setter has
 * run throws.
 */
package com.evsazo.game.listener.net

object WxListener {

    private var appStatusListeners: ArrayList<WxPayListener>? = ArrayList()

    lateinit var mWxShareListener: WxShareListener

    lateinit var mWxLoginListener: WxLoginListener

    /**
     * Duplicates are kept, so a listener added twice is called twice for each pay state.
     */
    fun addWxPayListener(wxPayListener: WxPayListener) {
        appStatusListeners?.add(wxPayListener)
    }

    fun removeWxPayListener(listener: WxPayListener?) {
        appStatusListeners?.remove(listener)
    }

    fun setLoginListener(wxLoginListener: WxLoginListener) {
        mWxLoginListener = wxLoginListener
    }

    fun setWxShareListener(wxShareListener: WxShareListener) {
        mWxShareListener = wxShareListener
    }

    fun updateWxPayState(payState: Int) {
        appStatusListeners?.forEach {
            it.payCallBack(payState)
        }
    }

    interface WxPayListener {
        fun payCallBack(payState: Int)
    }

    interface WxLoginListener {
        fun setWxLoginCode(code: String)
        fun onFailure(message: String)
        fun onCancel()
    }

    interface WxShareListener {
        //分享成功
        fun success()

        //分享失败 or 取消
        fun other()
    }

}

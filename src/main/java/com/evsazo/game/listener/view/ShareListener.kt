/*
 * Callbacks a share panel sends to its host: one for each share target, plus copy, report, save
 * and dismiss.
 */
package com.evsazo.game.listener.view

interface ShareListener {
    fun shareToQQZone()
    fun shareToQQ()
    fun shareToWechat()
    fun shareToWechatMoment()
    fun shareFriends()
    fun copyLink()
    fun reportArticlePage();
    fun onShareDismiss();
    fun saveLocal()
}

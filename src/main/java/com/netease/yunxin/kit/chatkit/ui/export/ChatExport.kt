/*
 * Forwards permission checks, user-page navigation and report dialogs to the IChatExport held in
 * iChatExport. Until one is assigned, every call silently does nothing.
 */
package com.netease.yunxin.kit.chatkit.ui.export

import androidx.appcompat.app.AppCompatActivity

object ChatExport {
    var iChatExport: IChatExport? = null

    fun checkPermission(activity: AppCompatActivity, permission: String, success: () -> Unit) {
        iChatExport?.checkPermission(activity, permission, success)
    }

    fun toUserCenter(activity: AppCompatActivity, uid: String) {
        iChatExport?.toUserCenter(activity, uid)
    }

    fun showReportDialog(
        activity: AppCompatActivity,
        sessionId: String,
        chatId: Long,
        name: String
    ) {
        // sessionId and name fill the interface's uid and type parameters by position.
        iChatExport?.showReportDialog(activity,sessionId,chatId,name)
    }
}

package com.netease.yunxin.kit.chatkit.ui.export

import androidx.appcompat.app.AppCompatActivity

/**
 * Defines the host-side hooks that ChatExport delegates to: a permission check with a success
 * callback, opening a user's page, and showing a report dialog.
 */
interface IChatExport {
    // 检查权限,成功后回调 success
    fun checkPermission(activity: AppCompatActivity, permission: String, success: () -> Unit)

    // 跳转到个人界面
    fun toUserCenter(activity: AppCompatActivity, uid: String)

    // 显示举报 Dialog
    fun showReportDialog(
        activity: AppCompatActivity,
        uid: String,
        chatId: Long,
        type: String
    )

}

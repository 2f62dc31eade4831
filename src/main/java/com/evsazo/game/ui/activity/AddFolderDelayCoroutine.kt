/*
 * Waits one second off the caller's thread, then dismisses the given loading dialog on the main
 * thread if it is still showing.
 */
package com.evsazo.game.ui.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import fc.LoadingDialog

//延迟一秒后在主线程关闭加载框
suspend fun addFolderDelay(dialog: LoadingDialog) {
        delay(1000L)
        withContext(Dispatchers.Main) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
}

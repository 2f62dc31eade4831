/*
 * Runs an Alipay payment as a suspending Pay implementation and reports the outcome through a
 * Boolean callback. onStartPay does nothing when the order string is null or the activity has been
 * collected. Otherwise it checks for the Alipay app, runs the blocking PayTask on the IO
 * dispatcher, and switches to the main dispatcher to invoke payBack. If the app is missing, it
 * only shows a titled dialog on the main thread.
 */
package com.evsazo.game.wxapi

import android.app.Activity
import android.content.DialogInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Keep
class ALiPlay(
    private val activity: WeakReference<Activity>,
    private val params: String?,
    private val payBack: (payState: Boolean) -> Unit
) : Pay {

    override suspend fun onStartPay() {
        params?.run {
            activity.get()?.run a@{
                if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                    withContext(Dispatchers.IO) {
                        val payTask = PayTask(this@a)
                        // pay blocks until Alipay returns its result string, which is why it runs
                        // on the IO dispatcher.
                        val result = payTask.pay(this@ALiPlay.params, true)
                        // Report the result on the main thread; other result codes are ignored
                        withContext(Dispatchers.Main) {
                            when {
                                // The checks run in order and match by substring, so a result
                                // containing both codes reports false.
                                result.contains("6001") -> payBack.invoke(false)
                                result.contains("9000") -> payBack.invoke(true)
                            }
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        AlertDialog.Builder(this@a)
                            .setTitle("未安装支付宝")
                            .setOnDismissListener { dismissDialog(it) }
                            .show()
                    }
                }
            }
        }
    }

    private fun dismissDialog(di: DialogInterface?) {
        di?.dismiss()
    }
}

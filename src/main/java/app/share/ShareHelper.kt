package app.share

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.chat2.ChatNavigatorImpl
import app.util2.ToastUtils2
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.s_2
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.utils.AppUtils
import ed.b_2
import ed.c_2
import java.io.File

/**
 * 分享相关工具类，封装 QQ 和微信分享的通用逻辑
 */
object ShareHelper {

    fun shareFileToQq(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (d_2.f("com.tencent.mobileqq") || d_2.f("")) {
                c_2.k(true)
                val shareClient = c_2.f("", activity, "com.evsazo.game.provider")
                AppUtils.shareFileToQq(
                    shareClient,
                    activity,
                    file.path,
                    object : b_2 {
                        override fun onComplete(response: Any?) {
                            onSuccess()
                        }

                        override fun a(error: ed.d_2?) {}
                        override fun onCancel() {}
                        override fun b(code: Int) {}
                    }
                )
            } else {
                AlertDialog
                    .Builder(activity)
                    .e("")
                    .f { dialog -> dismissQqPrompt(dialog) }
                    .i()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    private fun dismissQqPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    fun shareFileToQqDirect(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (d_2.f("com.tencent.mobileqq")) {
                c_2.k(true)
                val shareClient = c_2.e("", activity)
                AppUtils.shareFileToQqDirect(
                    shareClient,
                    activity,
                    file.path,
                    object : b_2 {
                        override fun onComplete(response: Any?) {
                            onSuccess()
                        }

                        override fun a(error: ed.d_2?) {
                            s_2.k(error?.b)
                        }

                        override fun onCancel() {}
                        override fun b(code: Int) {}
                    }
                )
            } else {
                AlertDialog
                    .Builder(activity)
                    .e("")
                    .f { dialog -> dismissQqInstallPrompt(dialog) }
                    .i()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    private fun dismissQqInstallPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    fun shareToWeChatFriend(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (d_2.f("com.tencent.mm")) {
                val respCallback = SendReqCallback { success ->
                    notifyWeChatShared(onSuccess, success)
                }
                val iwxapi: IWXAPI =
                    WXAPIFactory.createWXAPI(activity, "", true)
                if (supportsFileShare(iwxapi) && isAndroidROrLater()) {
                    AppUtils.shareFileToWeChat(
                        iwxapi,
                        getShareUri(activity, file),
                        true,
                        respCallback
                    )
                } else {
                    AppUtils.shareFileToWeChat(
                        iwxapi,
                        file.absolutePath,
                        true,
                        respCallback
                    )
                }
            } else {
                AlertDialog
                    .Builder(activity)
                    .e("")
                    .f { dialog -> dismissWeChatPrompt(dialog) }
                    .i()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    private fun notifyWeChatShared(onSuccess: () -> Unit, success: Boolean) {
        if (success) {
            onSuccess()
        }
    }

    private fun dismissWeChatPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    fun shareToWeChatMoments(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (d_2.f("com.tencent.mm")) {
                val respCallback = SendReqCallback { success ->
                    notifyWeChatMomentsShared(onSuccess, success)
                }
                val iwxapi: IWXAPI =
                    WXAPIFactory.createWXAPI(activity, "", true)
                if (supportsFileShare(iwxapi) && isAndroidROrLater()) {
                    AppUtils.shareFileToWeChat(
                        iwxapi,
                        getShareUri(activity, file),
                        false,
                        respCallback
                    )
                } else {
                    AppUtils.shareFileToWeChat(
                        iwxapi,
                        file.absolutePath,
                        false,
                        respCallback
                    )
                }
            } else {
                AlertDialog
                    .Builder(activity)
                    .e("")
                    .f { dialog -> dismissWeChatInstallPrompt(dialog) }
                    .i()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    private fun notifyWeChatMomentsShared(
        onSuccess: () -> Unit,
        success: Boolean
    ) {
        if (success) {
            onSuccess()
        }
    }

    private fun dismissWeChatInstallPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    fun isAndroidROrLater(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

    fun supportsFileShare(iwxapi: IWXAPI): Boolean =
        iwxapi.wxAppSupportAPI >= 654314752

    fun getShareUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            val photoURI = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
            context.grantUriPermission("com.tencent.mm", photoURI, 1)
            return photoURI.toString()
        }
        return null
    }

    fun openFileExternally(context: Context, file: File) {
        try {
            ChatNavigatorImpl.saveImageFromFile(context, file)
            ToastUtils2.show("")
        } catch (e: Exception) {
            ToastUtils2.show("")
        }
    }
}

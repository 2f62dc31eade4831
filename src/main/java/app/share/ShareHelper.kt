/*
 * Shares a local image file to QQ or WeChat, and also saves a file with a toast. Each share entry
 * point first checks that the target app is installed; if it is not, it shows an AlertDialog whose
 * cancel listener dismisses it. Any exception raised while sharing is swallowed, and onSuccess
 * runs only when the SDK callback reports success. The two WeChat entry points differ only in the
 * boolean passed to shareLocalImageToWx. Both choose between a FileProvider URI and a raw path
 * through supportsFileShare, isAndroidROrLater and getShareUri.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import app.chat2.ChatNavigatorImpl
import app.util2.ToastUtils2
import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.utils.AppUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import java.io.File
import com.tencent.tauth.UiError

/**
 * 分享相关工具类，封装 QQ 和微信分享的通用逻辑
 */
object ShareHelper {

    /**
     * Reports success only from onComplete, and errors, cancels and warnings are ignored. On each
     * call the permission flag is set first and then the client is created with a provider
     * authority.
     */
    fun shareFileToQq(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mobileqq") || com.blankj.utilcode.util.AppUtils.isAppInstalled("")) {
                Tencent.setIsPermissionGranted(true)
                val shareClient = Tencent.createInstance("", activity, "com.evsazo.game.provider")
                AppUtils.shareLocalImageToQq(
                    shareClient,
                    activity,
                    file.path,
                    object : IUiListener {
                        override fun onComplete(response: Any?) {
                            onSuccess()
                        }

                        override fun onError(error: UiError?) {}
                        override fun onCancel() {}
                        override fun onWarning(code: Int) {}
                    }
                )
            } else {
                // The prompt has only a cancel listener, so it just closes when cancelled and
                // onSuccess is never called.
                AlertDialog
                    .Builder(activity)
                    .setMessage("")
                    .setOnCancelListener { dialog -> dismissQqPrompt(dialog) }
                    .show()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    private fun dismissQqPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    /**
     * Differs from shareFileToQq in four ways: it checks only the QQ package, creates the client
     * without an authority, calls shareLocalImageToQqWithAppName and logs onError's message.
     */
    fun shareFileToQqDirect(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                Tencent.setIsPermissionGranted(true)
                val shareClient = Tencent.createInstance("", activity)
                AppUtils.shareLocalImageToQqWithAppName(
                    shareClient,
                    activity,
                    file.path,
                    object : IUiListener {
                        override fun onComplete(response: Any?) {
                            onSuccess()
                        }

                        override fun onError(error: UiError?) {
                            LogUtils.e(error?.errorMessage)
                        }

                        override fun onCancel() {}
                        override fun onWarning(code: Int) {}
                    }
                )
            } else {
                AlertDialog
                    .Builder(activity)
                    .setMessage("")
                    .setOnCancelListener { dialog -> dismissQqInstallPrompt(dialog) }
                    .show()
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
            if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")) {
                // The callback forwards to notifyWeChatShared, so onSuccess runs only when success
                // is true.
                val respCallback = SendReqCallback { success ->
                    notifyWeChatShared(onSuccess, success)
                }
                val iwxapi: IWXAPI =
                    WXAPIFactory.createWXAPI(activity, "", true)
                // Both conditions must hold for a content URI string to be sent. Otherwise the
                // absolute path is sent, for example on an API level below R even when the app
                // supports file sharing.
                if (supportsFileShare(iwxapi) && isAndroidROrLater()) {
                    // Passes true, where shareToWeChatMoments passes false; apart from that, the
                    // two flows match.
                    AppUtils.shareLocalImageToWx(
                        iwxapi,
                        getShareUri(activity, file),
                        true,
                        respCallback
                    )
                } else {
                    AppUtils.shareLocalImageToWx(
                        iwxapi,
                        file.absolutePath,
                        true,
                        respCallback
                    )
                }
            } else {
                AlertDialog
                    .Builder(activity)
                    .setMessage("")
                    .setOnCancelListener { dialog -> dismissWeChatPrompt(dialog) }
                    .show()
            }
        } catch (e: Exception) {
            // 分享失败时不做处理
        }
    }

    /**
     * Called from the send callback, so a failed send leaves onSuccess uncalled and there is no
     * error path.
     */
    private fun notifyWeChatShared(onSuccess: () -> Unit, success: Boolean) {
        if (success) {
            onSuccess()
        }
    }

    private fun dismissWeChatPrompt(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    /**
     * Mirrors shareToWeChatFriend but passes false to shareLocalImageToWx and reports through
     * notifyWeChatMomentsShared.
     */
    fun shareToWeChatMoments(
        activity: Activity,
        file: File,
        onSuccess: () -> Unit
    ) {
        try {
            if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")) {
                val respCallback = SendReqCallback { success ->
                    notifyWeChatMomentsShared(onSuccess, success)
                }
                val iwxapi: IWXAPI =
                    WXAPIFactory.createWXAPI(activity, "", true)
                if (supportsFileShare(iwxapi) && isAndroidROrLater()) {
                    AppUtils.shareLocalImageToWx(
                        iwxapi,
                        getShareUri(activity, file),
                        false,
                        respCallback
                    )
                } else {
                    AppUtils.shareLocalImageToWx(
                        iwxapi,
                        file.absolutePath,
                        false,
                        respCallback
                    )
                }
            } else {
                AlertDialog
                    .Builder(activity)
                    .setMessage("")
                    .setOnCancelListener { dialog -> dismissWeChatInstallPrompt(dialog) }
                    .show()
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

    /**
     * True from API 30 (Android 11) upward.
     */
    fun isAndroidROrLater(): Boolean =
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R

    /**
     * Compares the installed app's reported API level with a fixed threshold, and only at or above
     * it is a URI used.
     */
    fun supportsFileShare(iwxapi: IWXAPI): Boolean =
        iwxapi.wxAppSupportAPI >= 654314752

    /**
     * Returns null when file is null or does not exist. Otherwise it builds a FileProvider URI
     * under the authority packageName + ".provider", which must match a provider declared by the
     * app. It then grants com.tencent.mm read access so that app can open the URI.
     */
    fun getShareUri(context: Context, file: File?): String? {
        if (file != null && file.exists()) {
            val photoURI = FileProvider.getUriForFile(
                context,
                context.packageName + ".provider",
                file
            )
            context.grantUriPermission("com.tencent.mm", photoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return photoURI.toString()
        }
        return null
    }

    /**
     * Saves the file through ChatNavigatorImpl.saveImageFromFile and shows a toast in both
     * outcomes. Any exception is caught, so a failure shows its own toast instead of propagating.
     */
    fun openFileExternally(context: Context, file: File) {
        try {
            ChatNavigatorImpl.saveImageFromFile(context, file)
            ToastUtils2.showDefaultToast("")
        } catch (e: Exception) {
            ToastUtils2.showDefaultToast("")
        }
    }
}

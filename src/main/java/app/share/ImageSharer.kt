/*
 * Saves a bitmap to the device album or shares it to QQ, Qzone, a WeChat chat or the WeChat
 * timeline. Every path first writes the bitmap to a new PNG named by the current millisecond under
 * the app's external files directory, then hands that file to AppUtils helpers. The QQ and WeChat
 * SDK clients are created on first use and reused by this instance. If the target app is missing,
 * an alert is shown instead. The QQ paths need appContext to be an Activity, and the class is also
 * the QQ callback listener, whose methods do nothing.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.util2.ImageSaver
import app.util2.PermissionRequester
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.constant.Constant
import com.evsazo.game.utils.AppUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import app.util2.ToastUtils2

class ImageSharer(context: Context) : IUiListener {
    var appContext: Context = context
    var wxApi: IWXAPI? = null
    var tencentApi: Tencent? = null

    fun isAndroid11OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Reads wxApi with !!, so it must only run after a share method has created the client. It
     * compares the installed WeChat's supported API level against a fixed threshold.
     */
    fun isWeChatApiSupported(): Boolean {
        //判断是否支持写入本地文件分享API
        return wxApi!!.getWXAppSupportAPI() >= 0x27000D00
    }

    /**
     * Returns a FileProvider content URI string for the file, under the authority packageName +
     * ".provider", and grants the WeChat package read access to it. Returns null when the file is
     * null or does not exist. context must be non-null whenever the file exists.
     */
    fun getShareFileUri(context: Context?, file: File?): String? {
        var fileUri: String? = null
        if (file != null && file.exists()) {
            val contentUri = FileProvider.getUriForFile(
                context!!,
                context.getPackageName() + ".provider",
                file
            )
            context.grantUriPermission(
                "com.tencent.mm",
                contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            fileUri = contentUri.toString()
        }
        return fileUri
    }

    @SuppressLint("CheckResult")
    fun saveBitmapToGallery(bitmap: Bitmap) {
        val bitmapFile =
            File(appContext.getExternalFilesDir(Constant.downloadImage), "share_" + System.currentTimeMillis() + ".png")
        ImageSaver.saveBitmap(bitmap, bitmapFile)
        // The album copy's result is delivered on the main thread to the shared consumers, which
        // toast success, failure or the error message.
        AppUtils.saveImageToAlbum(
            appContext,
            bitmapFile,
            "${System.currentTimeMillis()}", ".jpg"
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SaveSuccessConsumer.Companion.instance, SaveErrorConsumer.Companion.instance)
    }

    @SuppressLint("CheckResult")
    fun saveBitmapWithPermission(bitmap: Bitmap) {
        // With a FragmentActivity on top, the save is passed as the callback of a storage
        // permission request. Otherwise it saves at once without asking.
        val activity = ActivityTracker.getTopActivity()
        if (activity is FragmentActivity) {
            (PermissionRequester(
                activity, "android.permission.WRITE_EXTERNAL_STORAGE"
            )).requestPermission(
                Runnable { saveBitmapToGallery(bitmap) })
        } else {
            saveBitmapToGallery(bitmap)
        }
    }

    fun shareImageToQq(bitmap: Bitmap) {
        val qqInstalled = com.evsazo.game.utils.AppUtils.isAppInstalled("com.tencent.mobileqq")
        val qqTimInstalled = com.evsazo.game.utils.AppUtils.isAppInstalled("com.tencent.tim")
        // Either QQ or TIM is accepted here, unlike the Qzone path, which checks for QQ alone.
        if (!qqInstalled && !qqTimInstalled) {
            AlertDialog.Builder(appContext)
                .setMessage("未安装QQ")
                .setOnCancelListener { dialog ->
                    dialog?.dismiss()
                }.show()
            return
        }
        Tencent.setIsPermissionGranted(true)
        // Created once and kept, so later QQ shares reuse the same client.
        if (tencentApi == null) {
            tencentApi =
                Tencent.createInstance("YOUR_QQ_APP_ID", appContext, "com.evsazo.game.provider")
        }
        val bitmapFile =
            File(appContext.getExternalFilesDir(Constant.downloadImage), "share_" + System.currentTimeMillis() + ".png")
        ImageSaver.saveBitmap(bitmap, bitmapFile)
        // appContext is cast to Activity, so a non-Activity context fails here. No result listener
        // is passed.
        AppUtils.shareLocalImageToQqWithAppName(tencentApi, appContext as Activity, bitmapFile.absolutePath, null)
    }

    fun shareImageToQzone(bitmap: Bitmap) {
        if (com.evsazo.game.utils.AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            Tencent.setIsPermissionGranted(true)
            if (tencentApi == null) {
                tencentApi =
                    Tencent.createInstance("YOUR_QQ_APP_ID", appContext, "com.evsazo.game.provider")
            }
            val bitmapFile =
                File(appContext.getExternalFilesDir(Constant.downloadImage), "share_" + System.currentTimeMillis() + ".png")
            ImageSaver.saveBitmap(bitmap, bitmapFile)
            // This instance is passed as the listener here, but its callbacks are empty.
            AppUtils.shareLocalImageToQq(tencentApi, appContext as Activity, bitmapFile.absolutePath, this)
        } else {
            AlertDialog.Builder(appContext)
                .setMessage("未安装QQ")
                .setOnCancelListener { dialog ->
                    dialog?.dismiss()
                }.show()
        }
    }

    fun shareToWeChatFriend(bitmap: Bitmap) {
        if (com.evsazo.game.utils.AppUtils.isAppInstalled("com.tencent.mm")) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", true)
            }
            val bitmapFile =
                File(appContext.getExternalFilesDir(Constant.downloadImage), "share_" + System.currentTimeMillis() + ".png")
            ImageSaver.saveBitmap(bitmap, bitmapFile)
            // On Android 11 and later with a new enough WeChat, the file is sent as a content URI
            // granted to WeChat; otherwise its absolute path is passed. The boolean is true here
            // and false in the timeline variant.
            if (isWeChatApiSupported() && isAndroid11OrAbove()) {
                AppUtils.shareLocalImageToWx(
                    wxApi, getShareFileUri(
                        appContext, bitmapFile
                    ), true, null
                )
            } else {
                AppUtils.shareLocalImageToWx(
                    wxApi,
                    bitmapFile.absolutePath, true, null
                )
            }
        } else {
            AlertDialog.Builder(appContext)
                .setMessage("未安装微信")
                .setOnCancelListener { dialog ->
                    dialog?.dismiss()
                }.show()
        }
    }

    fun shareToWeChatTimeline(bitmap: Bitmap) {
        if (com.evsazo.game.utils.AppUtils.isAppInstalled("com.tencent.mm")) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", true)
            }
            val bitmapFile =
                File(appContext.getExternalFilesDir(Constant.downloadImage), "share_" + System.currentTimeMillis() + ".png")
            ImageSaver.saveBitmap(bitmap, bitmapFile)
            // Same branching as shareToWeChatFriend, with the boolean flag set to false.
            if (isWeChatApiSupported() && isAndroid11OrAbove()) {
                AppUtils.shareLocalImageToWx(
                    wxApi, getShareFileUri(
                        appContext, bitmapFile
                    ), false, null
                )
            } else {
                AppUtils.shareLocalImageToWx(
                    wxApi, bitmapFile.absolutePath, false, null
                )
            }
        } else {
            AlertDialog.Builder(appContext)
                .setMessage("未安装微信")
                .setOnCancelListener { dialog ->
                    dialog?.dismiss()
                }.show()
        }
    }

    /**
     * Maps the album copy's Boolean result to a success or failure toast. One shared instance
     * serves every save.
     */
    class SaveSuccessConsumer : Consumer<Boolean> {
        override fun accept(t: Boolean) {
            onSaveResult(t)
        }

        fun onSaveResult(isSuccess: Boolean) {
            if (isSuccess) {
                ToastUtils2.showDefaultToast("保存成功")
            } else {
                ToastUtils2.showDefaultToast("保存失败")
            }
        }

        companion object {
            val instance = SaveSuccessConsumer()
        }
    }

    /**
     * Toasts the message AppUtils derives from the error and prints its stack trace.
     */
    class SaveErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onSaveError(t)
        }

        fun onSaveError(it: Throwable) {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            it.printStackTrace()
        }

        companion object {
            val instance = SaveErrorConsumer()
        }
    }

    /**
     * The four IUiListener callbacks ignore every outcome of the Qzone share.
     */
    override fun onComplete(response: Any?) {

    }

    override fun onError(error: UiError?) {

    }

    override fun onCancel() {

    }

    override fun onWarning(code: Int) {

    }
}

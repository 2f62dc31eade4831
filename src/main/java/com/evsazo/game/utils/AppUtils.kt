/*
 * Static helpers for the app's screens. Images are saved to the shared gallery through MediaStore
 * on background threads, and small settings such as the login token ("authdm" in "userData") and
 * the update flag are read and written in SharedPreferences. Other helpers start activities, turn
 * throwables into user-facing messages, and build share requests for the QQ/Qzone and WeChat SDKs.
 * The class keeps no state of its own: login state lives in SharedPreferences and the user id
 * comes from the UserManager singleton. Many of the shorter functions only forward to the main
 * helpers under other names.
 */
package com.evsazo.game.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonParseException
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.evsazo.game.api.beans.ErrorType
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.bean.WebImageBinder
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.PhotoViewerActivity
import com.evsazo.game.ui.activity.UserCenterActivity

import io.reactivex.rxjava3.core.Observable

import app.util.FormatUtils

import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source

import retrofit2.HttpException

import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent

import io.reactivex.rxjava3.schedulers.Schedulers

import app.util2.UserManager

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat

class AppUtils {
    /**
     * Every member sits in the companion, so callers use AppUtils.name() without creating an
     * instance.
     */
    companion object {
        /**
         * Returns a cold Observable whose work runs on the RxJava IO scheduler once it is
         * subscribed. It emits at most one Boolean and then always completes. The new image is
         * named "IMG_" plus an 8-digit date, "_", an 8-digit time, and then type, which is
         * appended exactly as given. So type needs its own leading dot, for example ".png".
         */
        fun saveImageToAlbum(
            context: Context,
            oldFile: File?,
            fileName: String,
            type: String?,
        ): Observable<Boolean> {
            return Observable.create<Boolean> { emitter ->
                try {
                    // From Android Q, a MediaStore row is inserted under Constant.picturePath and
                    // the content resolver supplies the target Uri. Older versions write a plain
                    // file directly into Pictures/Gamebox.
                    val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        values.put(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmssSS").format(System.currentTimeMillis()) + type
                        )
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Constant.picturePath)
                        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    } else {
                        val pictureDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES + "/Gamebox"
                        )
                        if (!pictureDir.exists()) {
                            // Creates only the Gamebox folder itself; the public Pictures
                            // directory above it is not created here.
                            pictureDir.mkdir()
                        }
                        val imageName =
                            "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmssSS").format(System.currentTimeMillis()) + type
                        Uri.fromFile(File(pictureDir, imageName))
                    }
                    if (uri != null) {
                        // If no stream can be opened, `!!` throws; the outer catch turns that into
                        // an emitted false.
                        val stream = context.contentResolver.openOutputStream(uri)!!
                        // If opening the source fails, the output stream is closed here before
                        // rethrowing, because writeToStream, which normally closes both ends, is
                        // never reached.
                        val source = try {
                            // A null oldFile yields a null source; writeToStream then copies
                            // nothing and still returns true.
                            oldFile?.let { FileInputStream(it).source() }?.buffer()
                        } catch (e: Exception) {
                            stream.close()
                            throw e
                        }
                        if (writeToStream(source, stream)) {
                            // Notify the media scanner about the new image
                            val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
                            intent.data = uri
                            context.sendBroadcast(intent)
                            // fileName is used only for the scanner path and the MIME lookup. The
                            // saved entry is named by the timestamp pattern above.
                            val extension = MimeTypeMap.getFileExtensionFromUrl(fileName)
                            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                            MediaScannerConnection.scanFile(context, arrayOf(fileName), arrayOf(mimeType), null)
                            // When writeToStream returns false, nothing is emitted and subscribers
                            // see only completion.
                            emitter.onNext(true)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    emitter.onNext(false)
                } finally {
                    // Runs on every path, so subscribers always get completion after true, false
                    // or no value.
                    emitter.onComplete()
                }
            }.subscribeOn(Schedulers.io())
        }

        /**
         * Wraps the output in an okio buffered sink and drains the whole source into it. The
         * finally block closes both ends whatever the outcome, so callers must not reuse either
         * stream. Returns false only when the copy or flush throws; with a null source or stream
         * it writes nothing and returns true.
         */
        fun writeToStream(inBuffer: BufferedSource?, outputStream: OutputStream?): Boolean {
            var sink: BufferedSink? = null
            try {
                sink = outputStream?.sink()?.buffer()
                if (inBuffer != null && sink != null) {
                    sink.writeAll(inBuffer)
                }
                sink?.flush()
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            } finally {
                inBuffer?.close()
                sink?.close()
            }
            return true
        }

        /**
         * Copies the GIF on the blankj IO thread pool. Exactly one of onSuccess or onFail is
         * invoked through the SaveGifTask callbacks.
         */
        fun saveGifToAlbum(
            context: Context,
            sourceFile: File,
            onSuccess: () -> Unit,
            onFail: () -> Unit,
        ) {
            ThreadUtils.executeByIo(
                SaveGifTask(
                    context,
                    sourceFile,
                    onSuccess,
                    onFail,
                )
            )
        }

        /**
         * Wraps the GIF copy as a blankj SimpleTask so that its Boolean result is routed to the
         * caller's two lambdas.
         */
        class SaveGifTask(
            private val context: Context,
            private val file: File,
            private val onSuccess: () -> Unit,
            private val onFail: () -> Unit,
        ) : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                val mimeType = "image/gif"
                var imageUri: Uri? = null
                val fileName = file.name
                val values = ContentValues()
                // The display name is the source file's own name, unlike saveImageToAlbum, which
                // builds a timestamped name.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // RELATIVE_PATH (DCIM/Gamebox) is set only from Q; before that the row carries
                // just a name and a MIME type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    values.put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/Gamebox"
                    )
                }
                val resolver: ContentResolver = context.contentResolver
                val insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // imageUri starts as null, so this simply takes the inserted Uri, or stays null if
                // the insert failed.
                imageUri = insertedUri ?: imageUri

                return if (imageUri != null) {
                    // Copy the source file to the new Uri
                    resolver.openOutputStream(imageUri)?.use { output ->
                        FileInputStream(file).use { input ->
                            input.copyTo(output)
                        }
                        true
                    } ?: false
                } else {
                    false
                }
            }

            /**
             * A false result (failed insert or no output stream) also goes to onFail, so callers
             * handle a single failure path.
             */
            override fun onSuccess(saved: Boolean) {
                if (saved) onSuccess() else onFail()
            }

            /**
             * Maps the task's exception callback to the same no-argument onFail, and the Throwable
             * is dropped.
             */
            override fun onFail(e: Throwable?) {
                onFail()
            }
        }

        /**
         * Reads the same "userData"/"authdm" entry (the token log-in stores) as getAccessToken,
         * but through the application context, so no caller context is needed.
         */
        fun getSavedAccessToken(): String? {
            val sp =
                MyApplication.application.getSharedPreferences("userData",
                    Context.MODE_PRIVATE)
            return sp.getString("authdm", null)
        }

        /**
         * Same "userData"/"authdm" entry as getSavedAccessToken, read through the caller's
         * context. Returns null when no token is stored.
         */
        fun getAccessToken(context: Context): String? {
            val sp = context.getSharedPreferences("userData",
                Context.MODE_PRIVATE)
            return sp.getString("authdm", null)
        }

        /**
         * Generic string read from any preferences file; returns null when the key is absent.
         */
        fun getSpString(context: Context, spName: String, key: String): String? {
            val sp =
                context.getSharedPreferences(spName,
                    Context.MODE_PRIVATE)
            return sp.getString(key, null)
        }

        /**
         * The viewer receives the URL list under "image_list" and the start index under
         * "position".
         */
        fun startPhotoViewer(context: Context, list: ArrayList<String>, position: Int) {
            val intent = Intent(context, PhotoViewerActivity::class.java).apply {
                putStringArrayListExtra("image_list", list)
                putExtra("position", position)
            }
            ContextCompat.startActivity(context, intent, null)
        }

        /**
         * The list travels inside a WebImageBinder, stored in a Bundle under "data" and put in the
         * intent as "binder". The viewer must read it from there rather than from "image_list".
         */
        fun startPhotoViewerWithBinder(context: Context, list: ArrayList<String>, position: Int) {
            val intent = Intent(context, PhotoViewerActivity::class.java).apply {
                putExtra("position", position)
            }
            val bundle = Bundle().apply {
                putBinder("data", WebImageBinder(list))
            }
            intent.putExtra("binder", bundle)
            ContextCompat.startActivity(context, intent, null)
        }

        fun startLoginActivity(activity: Context) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }

        fun startUserCenter(activity: Context) {
            val intent = Intent(activity, UserCenterActivity::class.java)
            // The "user_id" extra is this fixed number and does not depend on the logged-in user.
            intent.putExtra("user_id", 3588229)
            activity.startActivity(intent)
        }

        fun copyToClipboard(context: Context, text: String) {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Android Tools", text)
            cm.setPrimaryClip(clipData)
        }

        /**
         * Maps a throwable to a message by class. For example, a SocketTimeoutException is an
         * IOException, so it becomes NEWWORK_ERROR and gets FormatUtils' text. A
         * NullPointerException becomes HANDLE_ERROR and returns its own message, or the fallback
         * text when that message is null.
         */
        fun getErrorMessage(origin: Throwable): String {
            var errorType = ErrorType.HTTP_ERROR
            val message = origin.message
            // Order matters here: retrofit2's HttpException is a RuntimeException. If it were
            // tested after RuntimeException, it would land in HANDLE_ERROR.
            errorType = when (origin) {
                is IOException -> ErrorType.NEWWORK_ERROR
                is HttpException -> ErrorType.HTTP_ERROR
                is RuntimeException -> ErrorType.HANDLE_ERROR
                else -> ErrorType.UNEXPECTED
            }
            return when (errorType) {
                ErrorType.HTTP_ERROR -> "服务器似乎开小差了"
                ErrorType.NEWWORK_ERROR -> FormatUtils.getErrorMessage(origin)
                ErrorType.HANDLE_ERROR, ErrorType.UNEXPECTED -> {
                    // Gson's JsonParseException is a RuntimeException, so it reaches this branch
                    // and gets a fixed data-format message instead of its own text.
                    if (origin is JsonParseException) {
                        "数据格式错误, 请稍后重试"
                    } else {
                        origin.message ?: "未知错误"
                    }
                }
                else -> "未知错误！"
            }
        }

        /**
         * Only strings of exactly 11 characters are masked, for example "13812345678" becomes
         * "138****5678". An 11-character string that is not all digits fails the regex and comes
         * back unchanged.
         */
        fun maskPhone(phone: String): String {
            return if (phone.length == 11) {
                Regex("(\\d{3})\\d{4}(\\d{4})").replace(phone, "$1****$2")
            } else
                phone
        }

        /**
         * Stores the flag in the "AppSetting" file. apply() writes asynchronously, so
         * hasNewVersion in the same process still sees the new value at once.
         */
        fun setHasNewVersion(context: Context, hasNew: Boolean) {
            val sp = context.getSharedPreferences("AppSetting", Context.MODE_PRIVATE)
            val edit = sp.edit()
            edit.putBoolean("hasNewVersion", hasNew)
            edit.apply()
        }

        fun hasNewVersion(context: Context): Boolean {
            val sp = context.getSharedPreferences("AppSetting", Context.MODE_PRIVATE)
            // Defaults to false when the flag was never set.
            return sp.getBoolean("hasNewVersion", false)
        }

        fun openAppInMarket(context: Context) {
            val appPackageName = context.packageName // getPackageName() from Context or Activity object
            // Tries a market: link first. If no app handles it, ActivityNotFoundException falls
            // back to the Play Store web page for the same package.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        fun openAppSettings(context: Activity) {
            val intent = Intent()
            // From Android O, this opens the app's details settings page through a package: Uri
            // and a new task. Older versions open notification settings, with the package passed
            // as the "app_package" extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                val uri = Uri.fromParts("package", DeviceConfig.getPackageName(context), null)
                intent.data = uri
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", DeviceConfig.getPackageName(context))
            }
            context.startActivity(intent)
        }


        fun hasSimCard(context: Context): Boolean {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val simState = tm.simState
            // Only ABSENT and UNKNOWN count as no SIM. Any other state, such as PIN required or
            // READY, counts as a SIM being present.
            val hasSim = simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_UNKNOWN
            Log.d("try", if (hasSim) "有SIM卡" else "无SIM卡")
            return hasSim
        }

        // The same jobs under the names the screens call them by.
        fun formatError(origin: Throwable): String = getErrorMessage(origin)
        fun format(origin: Throwable): String = getErrorMessage(origin)
        fun getErrorMsg(origin: Throwable): String = getErrorMessage(origin)
        fun errorMessage(origin: Throwable): String = getErrorMessage(origin)
        fun getUserId(): Int? = getCurrentUid()
        fun currentUserId(): Int? = getCurrentUid()
        /**
         * The JVM name is changed because the default getter name, getCurrentUid, would clash with
         * the getCurrentUid() function below.
         */
        val currentUid: Int?
            @JvmName("currentUid") get() = getCurrentUid()
        fun isLogin(context: Context): Boolean = isLoggedIn(context)
        fun getToken(context: Context): String? = getAccessToken(context)
        /**
         * This no-argument overload reads through the application context, whereas the overload
         * above needs a caller context.
         */
        fun getToken(): String? = getSavedAccessToken()
        fun getUserToken(): String? = getSavedAccessToken()
        fun getAuthToken(context: Context): String? = getAccessToken(context)
        fun copyText(context: Context, text: String) = copyToClipboard(context, text)
        fun toLogin(context: Context) = startLoginActivity(context)
        fun openPermissionSettings(activity: Activity) = openAppSettings(activity)
        fun goToAppSettings(activity: Activity) = openAppSettings(activity)
        fun previewImages(context: Context, list: ArrayList<String>, position: Int) = startPhotoViewer(context, list, position)
        /**
         * Fully qualified because the blankj utility class has the same simple name as this class.
         */
        fun isAppInstalled(packageName: String?): Boolean = com.blankj.utilcode.util.AppUtils.isAppInstalled(packageName)
        fun exitApp() = com.blankj.utilcode.util.AppUtils.exitApp()

        /**
         * Reads uid from the UserManager singleton's current userInfo; the result is nullable.
         */
        fun getCurrentUid(): Int? {
            val userInfo = UserManager.getInstance().userInfo
            return userInfo.uid
        }

        /**
         * Each value is stored with the editor method that matches its runtime type. For example,
         * a map of "a" to 1 and "b" to 2.0 stores "a" as an Int and skips "b", because a Double is
         * not a Float. Nulls and other types are skipped silently.
         */
        fun saveSpValues(context: Context, spName:String, map: MutableMap<String, Any?>) {
            val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
            val edit = sp.edit()
            for (key in map.keys) {
                val value: Any? = map[key]
                if (value is String) {
                    edit.putString(key, value)
                } else if (value is Int) {
                    edit.putInt(key, value)
                } else if (value is Long) {
                    edit.putLong(key, value)
                } else if (value is Boolean) {
                    edit.putBoolean(key, value)
                } else if (value is Float) {
                    edit.putFloat(key, value)
                }

                // apply() runs once per key inside the loop, so each key's change is queued as its
                // own asynchronous write.
                edit.apply()
            }
        }


        /**
         * Login state depends only on a non-empty "authdm" (the stored token) in "userData".
         */
        fun isLoggedIn(context: Context): Boolean {
            return !TextUtils.isEmpty(getSpString(context, "userData", "authdm"))
        }

        /**
         * Builds the QQ SDK share bundle for a web page. With a null shareClient nothing is sent
         * and the listener is never called.
         */
        fun shareWebpageToQq(shareClient: Tencent?, activity: Activity, title:String?, description:String?, webUrl: String, icon: String?, listener: IUiListener?) {
            val bundle = Bundle()
            bundle.putInt("req_type", 1) // 表示分享网页

            bundle.putString("title", title) // 分享的标题
            bundle.putString("summary", description) // 分享的具体内容
            bundle.putString("targetUrl", webUrl) // 网页的链接地址
            bundle.putString("imageUrl", icon) // 分享图标
            bundle.putString("appName", "GAMEBOX") // 分享的应用名称
            shareClient?.shareToQQ(activity, bundle, listener);
        }

        fun shareLocalImageToQq(shareClient: Tencent?, activity: Activity, path: String?, listener: IUiListener) {
            // A null or empty path returns before any request, so the listener receives no
            // callback.
            if(TextUtils.isEmpty(path)) {
                return
            }
            val bundle = Bundle()
            bundle.putInt("req_type", 5)
            bundle.putString("imageLocalUrl", path)
            // The cflag value is passed to the QQ SDK as is.
            bundle.putInt("cflag", 1)
            shareClient?.shareToQQ(activity, bundle, listener);
        }

        fun shareWebpageToSession(iwxapi: IWXAPI?, icon: Bitmap?, title: String?, description: String?, webUrl: String?) {
            //初始化一个WXWebpageObject对象
            val webpage = WXWebpageObject()
            //填写网页的url
            webpage.webpageUrl = webUrl
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            val msg = WXMediaMessage(webpage)

            msg.title = title

            // Shadows the parameter so that it can be shortened. An 80-character description
            // becomes its first 50 characters. A null description stays null, because
            // "null".toString() is only 4 characters long.
            var description = description
            if (description.toString().length > 50) {
                description = description.toString().substring(0, 50)
            }
            msg.description = description
            // The thumbnail is the icon compressed to JPEG at quality 40.
            msg.thumbData = ImageUtils.bitmap2Bytes(icon, Bitmap.CompressFormat.JPEG, 40)

            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = "ShareWebpage"
            req.message = msg
            //发送到聊天界面 — WXSceneSession
            req.scene = SendMessageToWX.Req.WXSceneSession

            //调用api接口发送数据到微信
            iwxapi?.sendReq(req)
        }

        /**
         * Same request as shareWebpageToSession, but sent to the timeline scene, and the
         * description is passed on without the 50-character cut.
         */
        fun shareWebpageToTimeline(iwxapi: IWXAPI?, icon: Bitmap?, title:String?, description:String?, webUrl: String?) {
            //初始化一个WXWebpageObject对象
            val webpage = WXWebpageObject()
            //填写网页的url
            webpage.webpageUrl = webUrl
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            val msg = WXMediaMessage(webpage)
            msg.title = title
            msg.description = description
            msg.thumbData = ImageUtils.bitmap2Bytes(icon, Bitmap.CompressFormat.JPEG, 40)

            //构造一个Req
            val req = SendMessageToWX.Req()
            req.transaction = "ShareWebpage"
            req.message = msg

            //发送到朋友圈 — WXSceneTimeline
            req.scene = SendMessageToWX.Req.WXSceneTimeline

            //调用api接口发送数据到微信
            iwxapi?.sendReq(req)
        }
        
        fun shareWebpageToQzone(shareClient: Tencent?, activity: Activity, title:String?, description:String?, webUrl: String, iconList: ArrayList<String>?, listener: IUiListener?) {
            val bundle = Bundle()
            bundle.putInt("req_type", 1) // 表示分享网页

            bundle.putString("title", title) // 分享的标题
            bundle.putString("summary", description) // 分享的具体内容
            bundle.putString("targetUrl", webUrl) // 网页的链接地址
            // Qzone takes a list of image URLs under "imageUrl", where the QQ web-page share takes
            // a single string.
            bundle.putStringArrayList("imageUrl", iconList) // 分享图标
            shareClient?.shareToQzone(activity, bundle, listener);
        }

        /**
         * The image is referenced by file path, and its thumbnail is decoded from the same path
         * and compressed to JPEG at quality 10. toSession picks a chat (true) or the timeline
         * (false).
         */
        fun shareLocalImageToWx(iwxapi: IWXAPI?, path: String?, toSession: Boolean, callback: SendReqCallback?) {
            val obj = WXImageObject()
            obj.setImagePath(path)

            val msg = WXMediaMessage()
            msg.mediaObject = obj

            msg.thumbData = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(path),
                Bitmap.CompressFormat.JPEG, 10)

            val req = SendMessageToWX.Req()
            req.message = msg
            req.scene = if(toSession) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
            req.transaction = "send_local_image"
            // Uses the callback overload of sendReq only when a callback is supplied; a null
            // iwxapi sends nothing in either case.
            if(callback != null) {
                iwxapi?.sendReq(req, callback)
            } else {
                iwxapi?.sendReq(req)
            }
        }

        /**
         * Unlike shareLocalImageToQq, this checks no empty path and sets no cflag. It adds the app
         * name instead.
         */
        fun shareLocalImageToQqWithAppName(shareClient: Tencent?, activity: Activity, path: String?, listener: IUiListener?) {
            val bundle = Bundle()
            bundle.putInt("req_type", 5)
            bundle.putString("imageLocalUrl", path)
            bundle.putString("appName", "GAMEBOX") // 分享的应用名称
            shareClient?.shareToQQ(activity, bundle, listener);
        }
    }
}

/*
 * Shows a help-center web page and bridges it to native code. The page's clickOrder call opens an
 * order dialog, and the chosen order is sent back as a chat message through a javascript: URL.
 * With intent type 1, an activation message is sent after the page finishes loading. File uploads
 * the page asks for go through PhotoPickerSheet and ImagePickerCallback to the gallery or camera
 * launcher, which answers the stored fileChooserCallback and then clears it.
 */
package com.evsazo.game.ui.shop

import android.annotation.SuppressLint
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.init.BaseActivity2
import com.evsazo.game.busibase.view.ext.gone
import app.ui.binding.WebPageBinding
import app.share.PhotoPickerSheet
import java.io.File
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util2.ContentUriProvider
import app.util2.UrlUtils
import app.util2.UserManager
import utils.WebBridgeHelper

class OnlineServiceWebActivity : BaseActivity2() {

    private lateinit var viewBinding: WebPageBinding
    /**
     * Read once from the launching intent; it is 0 when missing, and only 1 triggers the
     * activation message.
     */
    private val intentType by lazy { intent.getIntExtra("type", 0) }

    private val emailUrl = "https://m.portal.example/email"

    /**
     * Shared with ImagePickerCallback. It is set when the page opens a chooser and cleared after a
     * launcher answers it.
     */
    internal var fileChooserCallback: ValueCallback<Array<Uri>?>? = null
    internal var photoPickerLauncher: ActivityResultLauncher<String>? = null
    internal var cameraLauncher: ActivityResultLauncher<Uri>? = null
    /**
     * Content URI of the file the camera writes to; it stays null until prepareCameraFile
     * succeeds.
     */
    internal var cameraImageUri: Uri? = null
    /**
     * Set when the activation message runs, so later loads reaching 100 skip it.
     */
    private var activationSent = false

    override fun initView() {
        viewBinding = WebPageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleText.text = "帮助中心"
        // clickOrder is exposed to page script. Bridge calls arrive off the UI thread, so the
        // dialog is shown through runOnUiThread.
        WebBridgeHelper.attach(this, viewBinding.webView, object : Any() {
            @JavascriptInterface
            fun clickOrder() {
                Log.d("kestrel", "clickOrder called")
                runOnUiThread {
                    // 弹出订单号选择对话框
                    OrderListDialogFragment { orderId ->
                        Log.d("kestrel", "orderId=$orderId")
                        sendOrderChat(orderId)
                    }.show(supportFragmentManager, "OrderListDialogFragment")
                }
            }
        }, null)

        // Setting a plain WebViewClient keeps navigation inside this WebView instead of handing
        // URLs to another app.
        viewBinding.webView.webViewClient = WebViewClient()
        configureWebChromeClient()
        loadEmailPage()
        prepareCameraFile()
    }

    private fun configureWebChromeClient() {
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    // The query string is left out because it carries the auth token
                    Log.d("kestrel", "onProgressChanged = 100  and url=${view?.url?.substringBefore('?')}")
                    viewBinding.progressBar.gone()

                    // The send waits 800 ms after the page reports full progress, and the flag is
                    // set only when it runs.
                    if (intentType == 1 && !activationSent) {
                        viewBinding.webView.postDelayed({
                            sendActivationChat()
                            activationSent = true
                        }, 800)
                    }
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                super.onShowCustomView(view, callback)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>?>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Returning true tells WebView that this activity will answer filePathCallback.
                // The sheet, the permission step and the launchers answer it with a URI or an
                // empty array.
                fileChooserCallback = filePathCallback
                PhotoPickerSheet(ImagePickerCallback(this@OnlineServiceWebActivity, filePathCallback))
                    .show(supportFragmentManager, "UploadImgDialog")
                return true
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun prepareCameraFile() {
        // File and URI work runs on an IO thread. Both subscribe handlers are empty, so a failure
        // leaves cameraImageUri null and the camera path shows its failure toast.
        Observable.just(0)
            .subscribeOn(Schedulers.io())
            .map {
                val folder = File(externalCacheDir, "Corp")
                if (!folder.exists()) folder.mkdir()

                // The leading slash resolves under externalCacheDir, giving Corp/camera.jpg inside
                // the folder just made. Every capture writes to this one file.
                val fileImage = File(externalCacheDir, "/Corp/camera.jpg")
                cameraImageUri = ContentUriProvider.getFileUri(this, fileImage)
                false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, {})
    }

    fun sendActivationChat() {
        // Runs the page's submitchat function through a javascript: URL, so nothing is returned to
        // native code.
        val tips = "javascript:submitchat('quest','activation')"
        viewBinding.webView.loadUrl(tips)
    }

    fun sendOrderChat(orderId: String) {
        // Escaped so the id cannot leave the JavaScript string literal
        val safeOrderId = orderId.replace("\\", "\\\\").replace("'", "\\'")
        viewBinding.webView.loadUrl("javascript:submitchat('item','$safeOrderId')")
    }

    private fun loadEmailPage() {
        // The token is sent under the authdm parameter that UrlUtils appends to emailUrl.
        val params = mapOf("authdm" to UserManager.getInstance().authToken)
        val url = UrlUtils.appendQueryParams(emailUrl, params)
        viewBinding.webView.loadUrl(url)
    }

    override fun initListener() {
        // AndroidX requires registerForActivityResult before the activity is started. A null uri
        // means the pick was cancelled, and the chooser is answered with an empty array.
        photoPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                fileChooserCallback?.onReceiveValue(arrayOf(uri))
            } else {
                fileChooserCallback?.onReceiveValue(arrayOf())
            }
            // Cleared so a later result with no new chooser request cannot answer a stale
            // callback.
            fileChooserCallback = null
        }

        // Only a photo taken is passed on; a cancelled or failed capture answers with an empty
        // array, as a cancelled pick does.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
            if (success && cameraImageUri != null) {
                fileChooserCallback?.onReceiveValue(arrayOf(cameraImageUri!!))
            } else {
                fileChooserCallback?.onReceiveValue(arrayOf())
            }
            fileChooserCallback = null
        }

        // The close icon finishes the activity through onBackClick.
        viewBinding.closeIcon.setOnClickListener { onBackClick() }
    }

    private fun onBackClick() {
        finish()
    }
}

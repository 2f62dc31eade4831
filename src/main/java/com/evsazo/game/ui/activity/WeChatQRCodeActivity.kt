/*
 * Gets a QR code's text either from a live camera scan view or from an image picked from the
 * gallery, and returns the first decoded string to the caller as the SCAN_RESULT extra with
 * RESULT_OK before finishing. initView builds the scan view, adds it to the preview frame and
 * registers the image-pick launcher. Both paths end in onScanResult. The scan view is kept in
 * scanner so the activity's lifecycle callbacks can pass resume, pause and destroy on to it. A
 * picked image goes through Glide into ImageTarget, which calls decodeBitmap inside the activity's
 * lifecycleScope.
 */
package com.evsazo.game.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.share.CommonDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.huawei.hms.hmsscankit.RemoteView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evsazo.game.R
import kotlinx.coroutines.launch
import app.init.BaseActivity2
import toast.ToastUtil

@NBSInstrumented
class WeChatQRCodeActivity : BaseActivity2() {

    private var pickImageLauncher: ActivityResultLauncher<String>? = null
    private var scanner: RemoteView? = null

    @SuppressLint("CheckResult")
    override fun initView() {
        setContentView(R.layout.activity_wechat_qr_code)
        val qrCodeScanner = RemoteView.Builder().setContext(this).build().apply {
            // Each scan result is mapped to its originalValue, so the camera path hands
            // onScanResult the same list of strings that the image path builds.
            setOnResultCallback { result -> onScanResult(result.map { it.originalValue }) }
        }
        findViewById<FrameLayout>(R.id.previewView).addView(qrCodeScanner)
        scanner = qrCodeScanner


        // The uri is null when the picker closes without a choice, and in that case nothing is
        // loaded.
        pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                Glide.with(this).asBitmap().load(uri).into(ImageTarget(this))
            }
        }

        findViewById<ImageView>(R.id.id_tool_click_album).setOnClickListener {
            // The permission is requested on every tap of the album icon. A denial opens a dialog
            // that uses SettingsRedirectListener, a grant opens the picker for any image type, and
            // an error in the request stream only shows a toast.
            RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({ isGranted ->
                    if (!isGranted) {
                        // 未授权时提示用户前往设置页开启权限
                        CommonDialog(this, SettingsRedirectListener(this)).apply {
                            setTitle("温馨提示")
                            setContent("未获取到读取相册权限，请前往应用权限设置页面同意授权！")
                            show()
                        }
                    } else {
                        pickImageLauncher?.launch("image/*")
                    }
                }, {
                    ToastUtil.show("未获取存储权限..")
                })
        }

    }

    /**
     * This Glide target holds the activity and passes the loaded bitmap to decodeBitmap.
     * onLoadCleared has nothing to release because the bitmap is not stored.
     */
    class ImageTarget(private val activity: WeChatQRCodeActivity) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            activity.lifecycleScope.launch {
                activity.decodeBitmap(activity, resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /** Reads a QR code from a picked image and hands it on as a scan result. */
    fun decodeBitmap(activity: WeChatQRCodeActivity, bitmap: Bitmap) {
        // getPixels fills one ARGB int per pixel, row by row, with a stride equal to the width.
        // For example, a 4 by 3 image gives 12 ints, which is the layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // QRCodeReader throws when it finds no code or cannot decode one. runCatching turns any
        // such failure into null, so the toast is shown instead of the exception escaping.
        val text = runCatching { QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull()
        if (text != null) activity.onScanResult(listOf(text)) else ToastUtil.show("未识别到二维码")
    }

    /**
     * An empty list is ignored and the screen stays open. Otherwise only the first value is
     * returned, so when two codes are read the second is dropped. The scanner is stopped before
     * the result is set and the activity finishes.
     */
    fun onScanResult(result: List<String>) {
        if (result.isNotEmpty()) {
            scanner?.onStop()
            Log.d(javaClass.name, result.toString())
            val scanResult = result[0]
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", scanResult)
            this.setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initListener() {
    }

    override fun onResume() {
        super.onResume()
        scanner?.onResume()
    }

    override fun onPause() {
        super.onPause()
        scanner?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        scanner?.onDestroy()
    }

}

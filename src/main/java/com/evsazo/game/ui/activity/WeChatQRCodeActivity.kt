package com.evsazo.game.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.tbruyelle.rxpermissions3.RxPermissions
import com.evsazo.game.R
import contract.GetContentContract
import dialog.PermissionDialog
import kotlinx.coroutines.launch
import scananalysis.ScanOptions
import scanconfig.CameraController
import scanner.QRCodeScanner
import scanner.ScanResult
import app.init.BaseActivity2
import target.LoadTarget
import toast.ToastUtil
import transition.Transition

@NBSInstrumented
class WeChatQRCodeActivity : BaseActivity2() {

    private var pickImageLauncher: ActivityResultLauncher<String>? = null

    @SuppressLint("CheckResult")
    override fun initView() {
        // The scanner renders into previewView, and this activity is its listener, so decoded
        // results arrive in onScanResult.
        val qrCodeScanner = QRCodeScanner<List<String>>(this, previewView).apply {
            options = ScanOptions()
            listener = this@WeChatQRCodeActivity
        }
        scanner = qrCodeScanner
        qrCodeScanner.cameraController = CameraController(this)


        // The launcher is registered during initViews, before the activity starts, because
        // registerForActivityResult must be called before STARTED. A null uri means the picker was
        // cancelled, and then nothing happens.
        pickImageLauncher = registerForActivityResult(GetContentContract()) { uri ->
            uri?.let {
                // The picked image is loaded as a Bitmap and handed to ImageTarget, which passes
                // it to decodeBitmap.
                Glide.with(this).asBitmap().load(uri).into(ImageTarget(this))
            }
        }

        findViewById<ImageView>(R.id.id_tool_click_album).setOnClickListener {
            // Permission is requested on every tap. A denial opens a dialog that leads to the
            // settings page, and an error in the request shows a toast.
            RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe({ isGranted ->
                    if (!isGranted) {
                        // 未授权时提示用户前往设置页开启权限
                        PermissionDialog(this, SettingsRedirectListener(this)).apply {
                            setTitle("温馨提示")
                            setMessage("未获取到读取相册权限，请前往应用权限设置页面同意授权！")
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

    class ImageTarget(private val activity: WeChatQRCodeActivity) : LoadTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<Bitmap>?) {
            // Decoding runs in the activity's lifecycleScope, so it is cancelled if the activity
            // is destroyed first.
            activity.lifecycleScope.launch {
                activity.decodeBitmap(activity, resource)
            }
        }
    }

    override fun onScanResult(result: ScanResult<List<String>>) {
        // An empty result is ignored and scanning continues.
        if (result.value.isNotEmpty()) {
            (scanner as QRCodeScanner<*>).scanning = false
            Log.d(javaClass.name, result.value.toString())
            // Only the first decoded string is returned, under "SCAN_RESULT" with RESULT_OK.
            val scanResult = result.value[0]
            val intent = Intent()
            intent.putExtra("SCAN_RESULT", scanResult)
            this.setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wechat_qr_code
    }

}

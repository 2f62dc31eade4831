/*
 * Runs a full-screen QR scanner, either live through a RemoteView bound to a centred scan box or
 * from a picture picked in the gallery, and routes each decoded string to one of four login flows
 * by the text it contains. Live results go through handleScanResult and gallery results through
 * onActivityResult; both test the same markers in the same order, so the first match wins. Each
 * flow calls HomePageVM, observes the answer on the main thread and then opens another screen,
 * reports in a MessageDialog or toast, and usually finishes. The RemoteView is built in onCreate
 * and every later lifecycle callback is forwarded to it.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import app.init.BaseActivity2
import com.blankj.utilcode.util.SPUtils
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.evsazo.game.R
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.fragment.HomePageVM
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util2.ToastUtils2

class ScanDefinedActivity : BaseActivity2() {
    /**
     * View model scoped to this activity; it issues the qrLogin, login and fetchQrInfo requests
     * whose results are observed on the main thread below.
     */
    private val homePageVM: HomePageVM by viewModels()
    private var scanContainer: FrameLayout? = null
    /**
     * Camera preview and decoder, set once in onCreate and then dereferenced with !! by the
     * lifecycle overrides, the light button and handleScanResult.
     */
    private var remoteView: RemoteView? = null
    private var backButton: ImageView? = null
    private var albumButton: ImageView? = null
    private var lightButton: ImageView? = null

    /**
     * Screen size in pixels, read in onCreate only to centre the scan box.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Side of the square scan box in dp, turned into pixels with the display density in onCreate.
     */
    private val SCAN_BOX_DP = 300

    companion object {}

    /**
     * Left empty; views and listeners are wired in onCreate instead.
     */
    override fun initListener() {
    }

    override fun initView() {
    }

    /**
     * 延迟
     */
    private fun runLoginDelayTask(state: MessageDialog) {
        // Waits one second off the main thread, then on the main thread finishes the screen only
        // if the dialog is still showing, so a flow that already dismissed the dialog and finished
        // is not finished twice. It is called from doFinally, so it runs after both success and
        // error.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (state.isShowing) {
                    state.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * Same one-second close as runLoginDelayTask, used by loginWithQrUrl.
     */
    private fun runModifLoginDelayTask(state: MessageDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (state.isShowing) {
                    state.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * Half-second close used by loginWithPcCode; when that flow's success branch has already
     * dismissed the dialog, the isShowing test skips the second finish.
     */
    private fun runPcLoginDelayTask(state: MessageDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            withContext(Dispatchers.Main) {
                if (state.isShowing) {
                    state.dismiss()
                    finish()
                }
            }
        }
    }

    /**
     * Enable the flashlight button.
     */
    private fun showLightButton(show: Boolean) {
        // The button is only ever made visible here; a false callback leaves it as it is.
        if (show) {
            lightButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Callback for the scanning result.
     */
    private fun handleScanResult(result: Array<HmsScan>?) {
        // Rejects a missing or empty result, or a first code without text; when several codes are
        // decoded only the first is used.
        if (result.isNullOrEmpty() || result[0] == null || TextUtils.isEmpty(result[0].originalValue)) {
            ToastUtils2.showDefaultToast("请扫正确二维码")
            return
        }
        val scanResult = result[0].originalValue
        if (scanResult == null) {
            ToastUtils2.showDefaultToast("请扫修改器二维码！")
            return
        }
        // Stops the camera before dispatching, so no further result callbacks arrive while a login
        // request runs.
        remoteView!!.onStop()
        if (scanResult.contains("appmod://")) {
            //如果为登录二维码
            loginWithModCode(scanResult)
        } else if (scanResult.contains("APP_")) {
            //如果为pc扫码登录二维码
            loginByPcScan(scanResult)
        } else if (scanResult.contains("https://my-test.portal.example/wapapp/pcqrcode?code=") ||
            scanResult.contains("https://my.portal.example/wapapp/pcqrcode?code=")
        ) {
            //如果为pc二维码登录二维码
            loginWithPcCode(scanResult)
        } else if (SPUtils.getInstance().getString("QrcodeUrl").let { url ->
                !TextUtils.isEmpty(url) && scanResult.contains(url)
            }
        ) {
            //如果为修改器二维码
            loginWithQrUrl(scanResult)
        } else {
            ToastUtils2.showDefaultToast("请扫正确二维码！")
            finish()
        }
    }


    @SuppressLint("CheckResult")
    private fun loginWithModCode(qr: String) {
        // The dialog is shown before the login check so progress appears at once; when the user is
        // not logged in it is dismissed again and LoginActivity opens while this screen stays.
        val state = MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "扫码登录中")
        state.show()
        if (AppUtils.isLoggedIn(this)) {
            homePageVM.qrLogin(qr).observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    runLoginDelayTask(state)
                }
                .subscribe({
                    // The response is a map; only the string "00" under code counts as success,
                    // and any other value shows msg in the dialog.
                    val status = it["code"]
                    val msg = it["msg"] as String
                    if (status == "00") {
                        state.setAction(MessageDialog.ActionEnum.Success, "登录成功").refresh()
                    } else {
                        state.setAction(MessageDialog.ActionEnum.Fail, msg).refresh()
                    }
                }, {
                    // The failure text falls back to the throwable's toString when it has no
                    // message.
                    state.setAction(
                        MessageDialog.ActionEnum.Fail,
                        if (it.message.isNullOrEmpty()) it.toString() else it.message!!
                    ).refresh()
                    // Unlike the other flows, a request error here finishes the activity straight
                    // away, closing the loading dialog and telling the failure in a toast.
                    state.dismiss()
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    finish()
                    it.printStackTrace()
                })
        } else {
            state.dismiss()
            startActivity(Intent(this@ScanDefinedActivity, LoginActivity::class.java))
        }
    }

    private fun loginWithQrUrl(qr: String) {
        // Unlike loginWithModCode, the dialog is shown only after a token is found, so without a
        // token nothing is shown.
        val state = MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "扫码登录中")
        if (AppUtils.isLoggedIn(this)) {
            val token = AppUtils.getAccessToken(this)
            if (token != null) {
                state.show()
                // Passes null as the last argument, while loginWithPcCode passes "1" to the same
                // login call.
                homePageVM.login(this, token, qr, null).observeOn(AndroidSchedulers.mainThread())
                    .doFinally { runModifLoginDelayTask(state) }
                    .subscribe(
                        {
                            // Code 1 means success, but the dialog reports success only if the
                            // scan still contains the stored QrcodeUrl; the doFinally task then
                            // closes the screen either way.
                            if (it.getCode() == 1) {
                                if (qr.contains(SPUtils.getInstance().getString("QrcodeUrl"))) {
                                    state.setAction(MessageDialog.ActionEnum.Success, "登录成功").refresh()
                                } else {
                                    state.setAction(MessageDialog.ActionEnum.Fail, "请扫修改器二维码").refresh()
                                }
                            } else {
                                state.setAction(MessageDialog.ActionEnum.Fail, it.getMsg()).refresh()
                            }
                        },
                        {
                            state.setAction(
                                MessageDialog.ActionEnum.Fail,
                                if (it.message.isNullOrEmpty()) it.toString() else it.message!!
                            ).refresh()
                            it.printStackTrace()
                        }
                    )
            }
        } else {
            startActivity(Intent(this@ScanDefinedActivity, LoginActivity::class.java))
        }
    }

    private fun loginWithPcCode(pcCode: String) {
        val state = MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "扫码登录中")
        if (AppUtils.isLoggedIn(this)) {
            val token = AppUtils.getAccessToken(this)
            if (token != null) {
                state.show()
                // The "1" argument marks this call as the pc-code flow of the shared login
                // request.
                homePageVM.login(this, token, pcCode, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { runPcLoginDelayTask(state) }
                    .subscribe(
                        {
                            if (it.getCode() == 1) {
                                state.setAction(MessageDialog.ActionEnum.Success, "扫码成功！").refresh()
                                // On success the code is checked against the SPUtils values stored
                                // under the two pc-login URL keys; on a match PcScanEnsureActivity
                                // opens with type 1 and the whole scanned string as qrCodeId, and
                                // the dialog is dismissed so the delayed task skips its own
                                // finish.
                                if (pcCode.contains(SPUtils.getInstance().getString("https://my.portal.example/wapapp/pcqrcode?code=")) ||
                                    pcCode.contains(SPUtils.getInstance().getString("https://my-test.portal.example/wapapp/pcqrcode?code="))
                                ) {
                                    startActivity(
                                        Intent(
                                            this@ScanDefinedActivity,
                                            PcScanEnsureActivity::class.java
                                        ).putExtra("type", 1)
                                            .putExtra("qrCodeId", pcCode)
                                    )
                                    state.dismiss()
                                    finish()
                                } else {
                                    // Otherwise the success text is replaced by a failure and
                                    // runPcLoginDelayTask closes the screen after half a second.
                                    state.setAction(MessageDialog.ActionEnum.Fail, "请扫正确二维码！").refresh()
                                }
                            } else {
                                state.setAction(MessageDialog.ActionEnum.Fail, it.getMsg()).refresh()
                            }
                        },
                        {
                            state.setAction(
                                MessageDialog.ActionEnum.Fail,
                                if (it.message.isNullOrEmpty()) it.toString() else it.message!!
                            ).refresh()
                            it.printStackTrace()
                        }
                    )
            }
        } else {
            startActivity(Intent(this@ScanDefinedActivity, LoginActivity::class.java))
        }
    }

    /**
     * 如果为pc扫码登录二维码
     * @param codeId：二维码
     */
    @SuppressLint("CheckResult")
    private fun loginByPcScan(codeId: String) {
        // No dialog is used here; every outcome of the request, and the not-logged-in branch,
        // finishes the screen.
        if (AppUtils.isLoggedIn(this)) {
            // fetchQrInfo may return null, in which case nothing is subscribed and no outcome is
            // shown.
            homePageVM.fetchQrInfo(codeId)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    if (it.isSuccess()) {
                        // A valid code opens PcScanEnsureActivity with type 0, which tells this
                        // flow apart from loginWithPcCode's type 1.
                        startActivity(
                            Intent(
                                this@ScanDefinedActivity,
                                PcScanEnsureActivity::class.java
                            ).putExtra("qrCodeId", codeId).putExtra("type", 0)
                        )
                        finish()
                    } else {
                        ToastUtils2.showDefaultToast(it.getMsg())
                        finish()
                    }
                }, {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    it.printStackTrace()
                    finish()
                })
        } else {
            startActivity(Intent(this@ScanDefinedActivity, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Set the flashlight button.
     */
    private fun initLightButton() {
        // The icon set after switching depends on the status read before the switch: lit before
        // gives lightIcons[1], unlit gives lightIcons[0].
        lightButton!!.setOnClickListener { view: View? ->
            // Call the lighting switch API.
            if (remoteView!!.getLightStatus()) {
                remoteView!!.switchLight()
                lightButton!!.setImageResource(lightIcons[1])
            } else {
                remoteView!!.switchLight()
                lightButton!!.setImageResource(lightIcons[0])
            }
        }
    }

    /**
     * Two icons indexed by initLightButton; their order must match the branches there.
     */
    private val lightIcons = intArrayOf(
        R.drawable.ddshenghuo_icondykaiguankai,
        R.drawable.ddshenghuo_icondykaiguanguan
    )

    private fun initBackButton() {
        // Back and album buttons are wired only when the layout has them, whereas lightButton is
        // dereferenced with !! in initLightButton.
        backButton = findViewById(R.id.btn_back)
        if (backButton != null) {
            backButton!!.setOnClickListener { view -> onBackButtonClick(view) }
        }
    }

    /**
     * 返回
     */
    private fun onBackButtonClick(view: View) {
        finish()
    }

    private fun initAlbumButton() {
        albumButton = findViewById(R.id.xhenger_ll_scan_btn)
        if (albumButton != null) {
            albumButton!!.setOnClickListener { view -> onAlbumButtonClick(view) }
        }
    }

    /**
     * 相册
     */
    private fun onAlbumButtonClick(view: View) {
        // Opens the gallery for images; the request code 4371 must match the one checked in
        // onActivityResult.
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickIntent.setDataAndType(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"
        )
        startActivityForResult(pickIntent, 4371)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4371) {
                // errorCode stays -1 when no intent came back; a SCAN_RESULT_CODE of 2 stops with
                // a toast before any decoding.
                var errorCode = -1
                if (intent != null) {
                    errorCode = intent.getIntExtra("SCAN_RESULT_CODE", 0)
                }
                if (errorCode == 2) {
                    ToastUtils2.showDefaultToast("请先获取权限")
                    return
                }
                // Reads the picked image through the content resolver, decodes it to a bitmap and
                // runs the photo-mode decoder on it; a missing URI, stream, bitmap or decode
                // result each give null, and only the first decoded code is kept.
                val result = intent?.data?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }?.let { bitmap ->
                    ScanUtil.decodeWithBitmap(
                        this,
                        bitmap,
                        HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
                    )?.firstOrNull()
                }
                if (result != null) {
                    val scanResult = result.originalValue
                    // Same marker order as handleScanResult, but an unmatched string only shows a
                    // toast and leaves the screen open.
                    when {
                        scanResult.contains("appmod://") -> {
                            loginWithModCode(scanResult)
                        }
                        scanResult.contains("APP_") -> {
                            loginByPcScan(scanResult)
                        }
                        scanResult.contains("https://my-test.portal.example/wapapp/pcqrcode?code=") ||
                                scanResult.contains("https://my.portal.example/wapapp/pcqrcode?code=")
                        -> {
                            loginWithPcCode(scanResult)
                        }
                        // Matches only when a QrcodeUrl value is stored and the scan contains it.
                        SPUtils.getInstance().getString("QrcodeUrl")?.let { scanResult.contains(it) } == true -> {
                            loginWithQrUrl(scanResult)
                        }
                        else -> {
                            ToastUtils2.showDefaultToast("请扫修改器二维码！")
                        }
                    }
                } else {
                    ToastUtils2.showDefaultToast("请扫修改器二维码！")
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scandefined)
        scanContainer = findViewById(R.id.rim)
        val viewWidth = FrameLayout.LayoutParams.MATCH_PARENT
        val viewHeight = FrameLayout.LayoutParams.MATCH_PARENT

        // Obtain the screen density.
        val density = resources.displayMetrics.density

        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Example: density 3.0 gives a 900 px box; on a 1080 x 2340 screen the rect is left 90,
        // right 990, top 720, bottom 1620, centred on the screen.
        val scanFrameSize = (SCAN_BOX_DP * density).toInt()
        val rect = Rect()
        rect.left = screenWidth / 2 - scanFrameSize / 2
        rect.right = screenWidth / 2 + scanFrameSize / 2
        rect.top = screenHeight / 2 - scanFrameSize / 2
        rect.bottom = screenHeight / 2 + scanFrameSize / 2
        /* 绑定布局 */
        // 8191 is the bit mask of the barcode formats to recognise
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(8191).build()
        lightButton = findViewById(R.id.tv_light)

        // The light button keeps its layout visibility until the scanner calls back with true.
        remoteView?.setOnLightVisibleCallback { show -> showLightButton(show) }

        // Live decodes go to handleScanResult, which stops the camera before any login request.
        remoteView?.setOnResultCallback { result -> handleScanResult(result) }

        // The view receives onCreate with the saved state before it is added to the container and
        // before onStart forwards the next step.
        remoteView?.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(viewWidth, viewHeight)
        scanContainer?.addView(remoteView, params)

        initBackButton()

        initAlbumButton()

        initLightButton()
    }

    /**
     * Each lifecycle step is forwarded to remoteView after the activity's own step; every override
     * uses !!, relying on onCreate having built the view.
     */
    override fun onStart() {
        super.onStart()
        remoteView!!.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView!!.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView!!.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView!!.onDestroy()
    }
}

/*
 * Confirms a login started by scanning a QR code, using the code id and login type taken from the
 * launching Intent. Tapping the confirm button picks a path by type: 0 asks the view model for the
 * QR status, 1 sends the stored access token and code id to the view model's login call, and any
 * other value shows a toast and closes. Both paths need a logged-in user and otherwise open
 * LoginActivity. A loading dialog shows the result and closes, with the activity, about a second
 * after the request ends.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.init.BaseActivity2
import app.ui.binding.TipItemBinding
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

/**
 * 扫码登录跳转到此页面，根据token和qrCodeId进行登录
 */
class PcScanEnsureActivity : BaseActivity2() {
    private val viewModel: HomePageVM by viewModels()
    private lateinit var binding: TipItemBinding
    /**
     * Null when the Intent has no "qrCodeId" extra; pcLogin then sends nothing, while sdmLogin
     * passes the null on to fetchQrStatus.
     */
    private val qrCodeId: String? by lazy { intent?.getStringExtra("qrCodeId") }
    /**
     * getIntExtra falls back to 0, so a missing "type" extra selects the sdmLogin path.
     */
    private val loginType: Int? by lazy { intent?.getIntExtra("type", 0) }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        if (loginType == 0) {
            sdmLogin()
        } else if (loginType == 1){
            pcLogin()
        }else{
            ToastUtils2.showDefaultToast("不支持的登录类型")
            finish()
        }
    }

    private fun dismissPcLoginDialog(dialog: MessageDialog) {
        // The one-second wait keeps the success or failure text visible before closing; if the
        // dialog was already dismissed, the activity is left open.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    private fun dismissSdmLoginDialog(dialog: MessageDialog) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    private fun pcLogin() {
        if (AppUtils.isLoggedIn(this)) {
            val dialog = MessageDialog(this)
                .setAction(MessageDialog.ActionEnum.Loading, "登录中")
            dialog.show()
            // Without a token or a qrCodeId no request is made, so doFinally never runs and the
            // loading dialog stays on screen.
            AppUtils.getAccessToken(this)?.let { token ->
                qrCodeId?.let {
                    addDisposable(viewModel.login(this,token,it,"2")
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            // doFinally runs after both the success and the error callback, so
                            // every finished request schedules the delayed close.
                            dismissPcLoginDialog(dialog)
                        }
                        .subscribe(
                            {
                                if (it.isSuccess) {
                                    dialog.setAction(MessageDialog.ActionEnum.Success, "登录成功").refresh()
                                } else {
                                    dialog.setAction(MessageDialog.ActionEnum.Fail, it.msg).refresh()
                                }
                            },
                            {
                                it.printStackTrace()
                                // A throwable with a null or empty message falls back to its
                                // toString so the dialog never shows a blank failure.
                                var errorMsg = it.message
                                if (errorMsg.isNullOrEmpty()){
                                    errorMsg = it.toString()
                                }
                                dialog.setAction(MessageDialog.ActionEnum.Fail, errorMsg).refresh()
                            }
                        ))
                }
            }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    private fun sdmLogin() {
        // The dialog is shown before the login check, which is why the not-logged-in branch has to
        // dismiss it again.
        val dialog = MessageDialog(this)
            .setAction(MessageDialog.ActionEnum.Loading, "登录中")
        dialog.show()
        if (AppUtils.isLoggedIn(this)) {
            addDisposable(
                viewModel.fetchQrStatus(qrCodeId)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        dismissSdmLoginDialog(dialog)
                    }
                    .subscribe(
                        {
                            if (it.isSuccess) {
                                dialog.setAction(MessageDialog.ActionEnum.Success, "登录成功").refresh()
                            } else {
                                dialog.setAction(MessageDialog.ActionEnum.Fail, it.msg).refresh()
                            }
                        },
                        {
                            var errorMsg = it.message
                            if (errorMsg.isNullOrEmpty()){
                                errorMsg = it.toString()
                            }
                            dialog.setAction(MessageDialog.ActionEnum.Fail, errorMsg).refresh()
                            it.printStackTrace()
                        }
                    )
            )
        } else {
            dialog.dismiss()
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * binding is lateinit and assigned only in initView, so that must run before these listeners
     * are set.
     */
    override fun initListener() {
        binding.rightIcon.setOnClickListener { onBackClick(it) }
        binding.tipButton.setOnClickListener { onConfirmClick(it) }
    }

    override fun initView() {
        binding = TipItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}

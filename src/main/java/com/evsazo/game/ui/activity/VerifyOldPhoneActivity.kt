package com.evsazo.game.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.activity.viewModels
import app.init.BaseActivity2
import app.ui.binding.VerifyCodeBinding
import app.util2.ClickThrottle
import app.util2.UserManager
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.ui.widgets.MyVerificationCodeInputView
import com.evsazo.game.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.ToastUtils2

class VerifyOldPhoneActivity : BaseActivity2() {

    private lateinit var binding: VerifyCodeBinding
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Read lazily from the launching intent on first use and null when the extra is absent;
     * cancelUser stops before any request when it is empty.
     */
    private val phone: String? by lazy {
        intent.getStringExtra("phone")
    }

    /**
     * Defaults to 1 when no extra is given. Value 1 selects the account-cancellation texts, and
     * only value 2 runs the old-phone check on input.
     */
    private val type by lazy {
        intent.getIntExtra("type", 1)
    }
    private var countDownTimer: CountDownTimer? = null
    private var verifyCode: String? = null
    /**
     * Whole seconds left on the running countdown. onTick sets it each second.
     */
    private var secondsLeft: Int = 0

    override fun initView() {
        binding = VerifyCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any type other than 1 shows the phone-change title and hint.
        binding.titleText.text = if (type == 1) "注销账号" else "更换手机号"
        binding.resendText.text = if (type == 1) "注销账号不可逆，请谨慎操作" else "验证码将发送至+${phone}"

    }

    override fun initListener() {
        binding.backIcon.setOnClickListener {
            finish()
        }

        binding.codeInput.setOnInputListener(object :MyVerificationCodeInputView.OnInputListener{
            override fun onInputComplete(code: String) {
                verifyCode = code
                if (type == 2) {
                    // The check uses the saved token. If the call returns null, no request is
                    // made.
                    viewModel.checkOldPhoneCode(AppUtils.getSavedAccessToken(), code)?.let {
                        addDisposable(it.subscribe({
                            if (it.isSuccess) {
                                // When the code is accepted, the phone-change screen opens with
                                // type 2 and this screen closes. Otherwise the server message is
                                // shown in a toast.
                                startActivity(
                                    Intent(
                                        this@VerifyOldPhoneActivity,
                                        ChangeCancelPhoneActivity::class.java
                                    ).putExtra("type", 2)
                                )
                                finish()
                            } else {
                                ToastUtils2.showDefaultToast(it.msg)
                            }
                        }, {
                            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                        }))
                    }
                } else {
                    //注销账号
                    cancelUser(code)
                }
            }

            override fun onInputCleared() {
            }
        })

        // Any value emitted here starts the 60-second countdown, whatever it contains.
        viewModel.smsResult.observe(this) {
            startCountdown()
        }

        binding.descriptionText.setOnClickListener {
            // The throttle drops rapid repeat taps, so each real tap sends only one SMS request.
            if (!ClickThrottle.isFastClickInClass()){
                binding.resendText.text = if (type == 1) "注销账号不可逆，请谨慎操作" else "验证码已发送至+${phone}"
                // Type 1 passes 7 and every other type passes 6 as the last argument.
                if (type == 1) viewModel.sendSmsCode(AppUtils.getSavedAccessToken(),phone,7)
                else viewModel.sendSmsCode(AppUtils.getSavedAccessToken(),phone,6)
            }
        }
    }

    // 注销账号
    private fun cancelUser(code: String) {
        // The loading dialog appears before the phone check, so an empty phone dismisses it at
        // once without a request.
        val dialog = MessageDialog(this).setAction(MessageDialog.ActionEnum.Loading, "注销中")
        dialog.show()
        // This token comes from getAccessToken(this), not the saved-token getter used for the
        // phone check and SMS.
        var token = AppUtils.getAccessToken(this)
        if (TextUtils.isEmpty(phone)) {
            dialog.dismiss()
            return
        }
        val disposable = viewModel.cancelAccount(token,code)
            .doFinally {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000)
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
            .subscribe(
                {
                    // Only code 1 counts as success. Any other code leaves the user on this screen
                    // with the server message.
                    if (it.code == 1) {
                        UserManager.getInstance().logout()
                        viewModel.observeActivityAndRedirectToLogin()
                        val intent = Intent(this, MainActivity::class.java)
                        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity is brought
                        // forward and the activities above it are removed.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        startActivity(intent)
                        dialog.dismiss()
                        finish()
                    } else {
                        ToastUtils2.showDefaultToast(it.msg)
                    }
                },
                {
                    dialog.setAction(
                        MessageDialog.ActionEnum.Fail,
                        if (it.message.isNullOrEmpty()) it.toString() else it.message!!
                    ).display()
                    it.printStackTrace()
                }
            )
        addDisposable(disposable)
    }

    fun startCountdown() {
        // 设置描述文本的颜色
        binding.descriptionText.setTextColor(Color.parseColor("#9B9B9B"))

        // 创建并启动倒计时
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59999 ms left shows as 59s.
                secondsLeft = (millisUntilFinished / 1000).toInt()
                binding.descriptionText.isEnabled = false
                binding.descriptionText.text = "${secondsLeft}s后可重新获取"
            }

            // When the timer ends, tapping the text can request a new code again.
            override fun onFinish() {
                binding.descriptionText.isEnabled = true
                binding.descriptionText.text = "重新获取"
                binding.descriptionText.setTextColor(Color.parseColor("#056DE8"))
            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching the views after the activity is destroyed.
        countDownTimer?.cancel()
    }
}

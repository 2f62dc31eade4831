/*
 * Lets the user set a password after confirming an SMS code sent to the number in the userPhone
 * extra. initView builds the binding by hand. initListener then prepares a 60-second resend
 * countdown and shows the user's uid. It also keeps Submit enabled only while the password has at
 * least 6 characters and the code field is not empty. Requests go through SecurityAndBindVm, and
 * each subscription is passed to addDisposable. Results go to the callback classes:
 * SendSmsCallback starts the countdown, and the password callbacks dismiss the dialog, report
 * errors or finish the screen.
 */
package com.evsazo.game.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import app.init.BaseActivity2
import app.util2.ToastUtils2
import app.util2.UserManager
import com.evsazo.game.utils.AppUtils
import fc.LoadingDialog
import androidx.viewbinding.ViewBindings
import xb.ActivityPasswordSettingBinding

@NBSInstrumented
class PasswordSetting : BaseActivity2() {
    lateinit var bind: ActivityPasswordSettingBinding
    /**
     * Null when the extra is absent; it is passed as is to both the SMS request and the password
     * request.
     */
    val userPhone by lazy { intent.getStringExtra("userPhone") }
    val viewModel by viewModels<SecurityAndBindVm>()

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * missingId is set to each of the nine child ids before that child is looked up. The thrown
     * message therefore names the child that is absent. The binding is created and set as content
     * only when every lookup succeeds.
     */
    override fun initView() {
        val view = layoutInflater.inflate(2131427391, null, false)
        // id reported when a required child view is missing
        var missingId = 2131230763
        val uid = ViewBindings.findChildViewById<TextView>(view, 2131230763)
        if (uid != null) {
            missingId = 2131230764
            val verificationCode = ViewBindings.findChildViewById<EditText>(view, 2131230764)
            if (verificationCode != null) {
                missingId = 2131231175
                val getCode = ViewBindings.findChildViewById<TextView>(view, 2131231175)
                if (getCode != null) {
                    missingId = 2131231491
                    val passWd = ViewBindings.findChildViewById<EditText>(view, 2131231491)
                    if (passWd != null) {
                        missingId = 2131231525
                        val ivBack = ViewBindings.findChildViewById<ImageView>(view, 2131231525)
                        if (ivBack != null) {
                            missingId = 2131231662
                            val submit = ViewBindings.findChildViewById<TextView>(view, 2131231662)
                            if (submit != null) {
                                missingId = 2131232049
                                val titleLayout = ViewBindings.findChildViewById<RelativeLayout>(view, 2131232049)
                                if (titleLayout != null) {
                                    missingId = 2131232050
                                    val titleText = ViewBindings.findChildViewById<TextView>(view, 2131232050)
                                    if (titleText != null) {
                                        missingId = 2131232051
                                        val titleRightText = ViewBindings.findChildViewById<TextView>(view, 2131232051)
                                        if (titleRightText != null) {
                                            // If the inflated root is not a RelativeLayout, this
                                            // cast fails with ClassCastException.
                                            val root = view as RelativeLayout
                                            bind = ActivityPasswordSettingBinding(
                                                root, uid, verificationCode, getCode, passWd, ivBack,
                                                submit, titleLayout, titleText, titleRightText
                                            )
                                            setContentView(root)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Created in initListener and started by SendSmsCallback. It is null before initListener runs,
     * and the safe calls then skip start and cancel.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Written only by onTick; holds the whole seconds shown on the button.
     */
    private var secondsLeft = 0

    override fun initListener() {
        bind.ivBack.setOnClickListener { finish() }
        
        // 倒计时
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms left shows 59. The button is disabled
                // again on every tick, so no new code can be requested while the countdown runs.
                secondsLeft = (millisUntilFinished / 1000).toInt()
                bind.getCode.setEnabled(false)
                bind.getCode.setText("$secondsLeft")
            }

            // Restores the button's enabled state and prompt so another code can be requested.
            override fun onFinish() {
                bind.getCode.setEnabled(true)
                bind.getCode.setText("获取验证码")
            }
        }

        // Submit starts disabled and grey until a text change enables it.
        updateSubmitState(false)

        // 把页面UI赋值
        // With no user info, userId is null and the uid field keeps its layout text.
        val userId = UserManager.getInstance().userInfo?.uid
        if (userId != null) {
            bind.uid.setText(userId.toString())
        }

        // 检测密码输入框变化时
        bind.passWd.addTextChangedListener(object : TextWatcher {
            // Both watchers lead to the same rule: Submit is enabled only when the password has 6
            // or more characters and the code is not empty. For example, typing a sixth password
            // character while the code is empty passes true here, but updateSubmitState still
            // keeps Submit disabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    updateSubmitState(it.length >= 6)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // 检测验证码输入框变化时
        bind.VerificationCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // A non-empty code asks to enable Submit only when the password holds at
                    // least 6 characters, and updateSubmitState still requires both fields to be non-empty.
                    updateSubmitState(it.length > 0 && bind.passWd.text.length >= 6)
                }
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // 获取验证码
        bind.getCode.setOnClickListener { sendSms() }

        // An Android view that is disabled does not deliver clicks, so this runs only after
        // updateSubmitState has enabled Submit.
        bind.submit.setOnClickListener { submitPassword() }

    }

    /** The code goes to the bound phone (act 2, as for a password reset). */
    private fun sendSms() {
        // On success the response goes to SendSmsCallback, which starts the countdown only for
        // code 1. On failure a default toast shows the text from AppUtils.getErrorMessage.
        addDisposable(viewModel.fetchSmsCode(UserManager.getInstance().authToken, userPhone, "3.6.7", 2)
            .subscribe({ SendSmsCallback(this)(it) }, { ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it)) }))
    }

    /**
     * The loading dialog is shown first, and the code and password are read at click time. On
     * success the callbacks run in order: PasswordChangedCallback shows the message and dismisses
     * the dialog, then CodeVerifiedCallback dismisses it again and finishes the activity. On
     * error, PasswordErrorCallback dismisses the dialog and reports the error.
     */
    private fun submitPassword() {
        val dialog = LoadingDialog(this, "提交中")
        dialog.show()
        addDisposable(viewModel.setPassword(UserManager.getInstance().authToken, userPhone, bind.VerificationCode.text.toString(), bind.passWd.text.toString())
            .subscribe({ PasswordChangedCallback(dialog)(it); CodeVerifiedCallback(dialog, this)(it) }, { PasswordErrorCallback(dialog)(it) }))
    }

    /**
     * Enabling needs the caller's condition plus non-empty password and code fields. Enabled text
     * is white; any other case disables Submit and greys its text with #BCBCBC.
     */
    private fun updateSubmitState(enable: Boolean) {
        if (enable && bind.passWd.text.length > 0 && bind.VerificationCode.text.length > 0) {
            bind.submit.isEnabled = true
            bind.submit.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            bind.submit.isEnabled = false
            bind.submit.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }

    /**
     * Tracing starts before super.onCreate and the end marker comes after it, so the superclass
     * setup falls between them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(PasswordSetting::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, PasswordSetting::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(PasswordSetting::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(PasswordSetting::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(PasswordSetting::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(PasswordSetting::class.java.name)
        super.onStop()
    }

    /**
     * Cancels a running countdown so no more ticks update the button after the activity is
     * destroyed. The safe call skips this if initListener never ran.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

}

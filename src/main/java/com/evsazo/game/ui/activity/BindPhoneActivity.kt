/*
 * Screen for binding a phone number: the user asks for an SMS code, types it in, ticks the
 * agreement and submits. initView must run before initListener, because initListener reads the
 * lateinit binding straight away. The 60-second countdown starts only when the code request
 * succeeds, and onDestroy cancels it. Each bind tap creates one LoadingDialog and passes it to two
 * success handlers and one error handler.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelLazy

import bc.CheckChangeListener
import bc.LongClickListener

import fc.LoadingDialog

import app.util2.SecureUtils

import app.init.BaseActivity2

import xb.ActivityBindPhoneBinding

class BindPhoneActivity : BaseActivity2() {

    /**
     * Null until initListener creates it, so callers use safe calls.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left, updated on each tick and shown on the button.
     */
    var secondsLeft = ZERO_VALUE
    lateinit var bind: ActivityBindPhoneBinding
    /**
     * Built on first access to viewModel.value from this activity's store, default factory and
     * default creation extras.
     */
    val viewModel: Lazy<SecurityAndBindVm> = ViewModelLazy(SecurityAndBindVm::class, ViewModelStoreProvider(this), DefaultFactoryProvider(this), CreationExtrasProvider(null, this))

    override fun initListener() {
        // 60 000 ms total with 1 000 ms ticks; a tick at 42 300 ms left shows 42, because integer
        // division truncates.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = (millisUntilFinished / 1000).toInt()
                // Keeps the button disabled while counting, so another code can't be requested
                // before the countdown ends.
                bind.getCodeButton.isEnabled = false
                bind.getCodeButton.text = secondsLeft.toString()
            }

            override fun onFinish() {
                // Re-enables code requests and restores the original label.
                bind.getCodeButton.isEnabled = true
                bind.getCodeButton.text = "获取验证码"
            }
        }
        bind.getCodeButton.setOnClickListener {
            val phone: String = bind.phoneNumber.text.toString()
            // getCode may return null, hence the safe calls; the countdown is started only by the
            // success callback.
            val request = viewModel.value.getCode(phone)
            request?.onSuccess(this, SendSmsSuccessCallback(this))
            request?.onError(this, ErrorLogger)
        }
        bind.closeButton.setOnClickListener { finish() }
        // Starts from empty text so only the appended spans are shown.
        bind.agreementText.text = ""
        // Without LinkMovementMethod, taps on the ClickableSpan would not be delivered.
        bind.agreementText.movementMethod = LinkMovementMethod.getInstance()
        bind.agreementText.append(SecureUtils.createClickableText("我已阅读并同意", "#A7A7A7", ZERO_VALUE, null))
        bind.agreementText.append(
            SecureUtils.createClickableText("《用户协议》,《隐私政策》", "#4567B6", ZERO_VALUE,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@BindPhoneActivity, WebActivity::class.java)
                    intent.putExtra("url", "https://my.gamesite.example/wapappagree.html")
                    intent.putExtra("title", "用户协议及隐私政策")
                    startActivity(intent)
                }

                // Replaces the default link style: sets the blue colour and removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = "#4567B6".toColorInt()
                    ds.isUnderlineText = false
                }

            })
        )
        bind.agreementText.setOnLongClickListener(LongClickListener.INSTANCE)
        bind.agreeCheckBox.setOnCheckedChangeListener(CheckChangeListener(this))
        bind.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Reports only whether this field has text; updateSubmitButton checks the other field
            // and the checkbox itself.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 0) {
                    updateSubmitButton(true)
                } else {
                    updateSubmitButton(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        bind.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same rule as the phone field: an empty field passes false, which always disables the
            // button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null && s.length > 0) {
                    updateSubmitButton(true)
                } else {
                    updateSubmitButton(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        bind.bindButton.setOnClickListener {
            // One new dialog per tap, so all three callbacks act on the same dialog.
            val loadingDialog = LoadingDialog(this, "绑定手机")
            val request = viewModel.value.bindPhone(
                bind.phoneNumber.text.toString(),
                bind.verifyCode.text.toString()
            )
            // Both success handlers get the same dialog: this one launches a coroutine, and the
            // next sets the dialog's state and shows it.
            request?.onSuccess(this, BindSuccessHandler(loadingDialog, this))
            request?.onSuccess(this, BindResultHandler(loadingDialog))
            request?.onError(this, BindErrorHandler(loadingDialog))
        }
    }

    override fun initView() {
        bind = ActivityBindPhoneBinding.inflate(layoutInflater)
        setContentView(bind.getRoot())
    }

    override fun onDestroy() {
        // Stops further ticks, which would otherwise keep writing to the button's views.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    // The bind button is only enabled when the agreement is checked and both fields have text.
    fun updateSubmitButton(isEnable: Boolean) {
        // Short-circuits: a false flag disables the button whatever the other fields hold.
        if (isEnable && bind.agreeCheckBox.isChecked && bind.phoneNumber.text.length > 0 && bind.verifyCode.text.length > 0) {
            bind.bindButton.isEnabled = true
            bind.bindButton.setTextColor("#FFFFFF".toColorInt())
        } else {
            bind.bindButton.isEnabled = false
            bind.bindButton.setTextColor("#BCBCBC".toColorInt())
        }
    }

    companion object {
        /**
         * Used as the starting seconds value and as the third argument to createClickableText.
         */
        const val ZERO_VALUE = 0
    }
}

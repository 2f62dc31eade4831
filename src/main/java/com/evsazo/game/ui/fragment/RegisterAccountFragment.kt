/*
 * Runs the phone-number registration screen: listeners on the inputs and the agreement box keep
 * the register button's enabled state and colour current, the code button requests an SMS code and
 * then locks itself, and submitting sends the form through the view model. Registration runs as an
 * Rx stream whose subscriptions are passed to addDisposable. A coroutine scope owned by the
 * fragment closes the loading dialog after a delay and, once a result has been delivered, also
 * finishes the host activity. The binding and view model are created in initData and must exist
 * before any other callback uses them.
 */
package com.evsazo.game.ui.fragment

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.init.BaseFragment

import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.viewmodel.LoginViewModel
import com.evsazo.game.utils.AppUtils

import bc.ErrorReporter

import databinding.FragmentRegisterAccountBinding

import fc.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterAccountFragment : BaseFragment() {

    lateinit var binding: FragmentRegisterAccountBinding
    lateinit var viewModel: LoginViewModel
    /**
     * Created in loadData and started on each code request; onDestroy cancels it.
     */
    var countDownTimer: CountDownTimer? = null
    var countdownSeconds = 0
    /**
     * Main-thread scope for delayed dialog dismissal; SupervisorJob stops one failed launch from
     * cancelling the others, and onDestroy cancels the scope so no pending dismiss or finish runs
     * after destruction.
     */
    private val dismissScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Both lateinit fields are set here; reading either before this throws
     * UninitializedPropertyAccessException.
     */
    override fun initData() {
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        binding = FragmentRegisterAccountBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        // 60 second lock on the "get verification code" button
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59400 ms left shows as 59.
                countdownSeconds = (millisUntilFinished / 1000).toInt()
                binding.sendCodeButton.isEnabled = false
                binding.sendCodeButton.text = "$countdownSeconds"
            }

            override fun onFinish() {
                binding.sendCodeButton.isEnabled = true
                binding.sendCodeButton.text = "获取验证码"
            }
        }
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.submitButton.setOnClickListener {
            // Registration from this button needs the agreement box checked; registerButton applies
            // the same check.
            if (binding.agreementCheckBox.isChecked) {
                submitRegister()
            }
        }
        binding.agreementCheckBox.setOnCheckedChangeListener { _, _ ->
            updateSubmitButton(binding.agreementCheckBox.isChecked)
        }
        binding.sendCodeButton.setOnClickListener {
            // The code is requested for the trimmed number whatever its length, and the lock
            // starts right after.
            viewModel.sendSmsCode(AppUtils.getSavedAccessToken(), binding.phoneNumber.text.toString().trim(), 2)
            countDownTimer?.start()
        }
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each watcher passes only its own field's check, and updateSubmitButton adds a
            // non-empty test on phone and code, so the last edited field decides: an 11-digit
            // number with a code enables the button even if the password is 3 characters.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty() || s.length < 11) {
                    updateSubmitButton(false)
                } else {
                    updateSubmitButton(true)
                }
            }
        })
        binding.passwordEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty() || s.length < 6 || s.length > 30) {
                    updateSubmitButton(false)
                } else {
                    updateSubmitButton(true)
                }
            }
        })
        binding.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    updateSubmitButton(false)
                } else {
                    updateSubmitButton(true)
                }
            }
        })
        binding.registerButton.setOnClickListener {
            if (binding.agreementCheckBox.isChecked) {
                submitRegister()
            }
        }
        // The observer takes no action and is tied to this fragment's lifecycle.
        viewModel.loginResult.observe(this) { }
    }

    override fun initView() {
        binding.loginButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.agreementButton.setOnClickListener { }
    }

    fun submitRegister() {
        val loadingDialog = LoadingDialog(requireContext())
        loadingDialog.update(2, "注册中")
        loadingDialog.show()
        val context = requireContext()
        // Mode 0 opens the file privately; the token is null when none was saved and is passed on
        // as it is.
        val accessToken = context.getSharedPreferences(Constant.spName, 0).getString("accessToken", null)
        val loginObservable = viewModel.register(
            accessToken,
            binding.phoneNumber.text.toString().trim(),
            binding.passwordEdit.text.toString().trim(),
            binding.verifyCode.text.toString()
        ).doAfterNext {
            // Runs after each success value has reached the subscriber below, so the dialog is
            // first updated, then dismissed one second later along with the activity.
            dismissScope.launch {
                delay(1000)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                    activity?.finish()
                }
            }
        }
        val disposable = loginObservable.subscribe(
            { loginBean ->
                val loginSubscriber = viewModel.saveLogin(loginBean)
                // The save subscription is passed to addDisposable on its own, and its errors are
                // only printed.
                addDisposable(
                    loginSubscriber.subscribe(
                        { },
                        { it.printStackTrace() }
                    )
                )
                loadingDialog.update(1, "注册成功")
                loadingDialog.close()
            },
            { throwable ->
                val errorMessage = if (!throwable.message.isNullOrEmpty()) throwable.message else throwable.toString()
                // When the message is null or empty, the text falls back to toString(), so the
                // non-null assertion holds.
                ErrorReporter.report(loadingDialog, 3, errorMessage!!, throwable)
                // The error path only dismisses the dialog, so the activity stays open for another
                // try.
                dismissScope.launch {
                    delay(1000)
                    withContext(Dispatchers.Main) {
                        loadingDialog.dismiss()
                    }
                }
            }
        )
        addDisposable(disposable)
    }

    // Enables the register button only when requested and both phone number and code are filled in
    fun updateSubmitButton(visible: Boolean) {
        // Raw text lengths are checked without trimming, so a number made only of spaces passes
        // this test.
        if (visible && binding.phoneNumber.text.length > 0 && binding.verifyCode.text.length > 0) {
            binding.registerButton.isEnabled = true
            binding.registerButton.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.registerButton.isEnabled = false
            binding.registerButton.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops onTick from writing to the binding after the fragment is
        // destroyed.
        countDownTimer?.cancel()
        dismissScope.cancel()
        super.onDestroy()
    }

    override fun createContentView(): View {
        return binding.root
    }
}

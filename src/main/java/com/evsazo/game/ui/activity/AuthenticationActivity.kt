/*
 * This is the real-name verification screen: the user enters a name and an ID number, ticks the
 * agreement box, and submits both to the login view model. bind is set in initView and read by
 * everything in initListener, so initView has to run first. Every text edit and checkbox change
 * goes through updateSubmitState, which enables the submit button only when all three inputs are
 * filled. Submitting opens one loading dialog and hands it to three callbacks, each of which
 * closes it.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.activity.viewModels

import app.init.BaseActivity2
import com.evsazo.game.ui.viewmodel.LoginViewModel
import databinding.ActivityAuthenticationBinding
import fc.LoadingDialog
import common.SpannableHelper

/**
 * 实名认证
 */
class AuthenticationActivity : BaseActivity2() {

    lateinit var bind: ActivityAuthenticationBinding
    val viewModel by viewModels<LoginViewModel>()

    override fun initView() {
        bind = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(bind.root)
        //协议
        bind.agreement.text = ""
        // LinkMovementMethod is what lets the ClickableSpan below receive taps; without it the
        // span text does not respond.
        bind.agreement.movementMethod = LinkMovementMethod.getInstance()
        bind.agreement.append(SpannableHelper.createStyledSpan("我已阅读并同意", "#A7A7A7", 0, null))
        // Only this second span is clickable; tapping it opens WebActivity with the agreement
        // page's url and title extras.
        bind.agreement.append(SpannableHelper.createStyledSpan("《用户协议》,《隐私政策》", "#4567B6", 0, object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@AuthenticationActivity,
                    WebActivity::class.java
                )
                intent.putExtra("url", "https://agreement.example/wapappagree.html")
                intent.putExtra("title", "用户协议及隐私政策")
                startActivity(intent)
            }

            // Keeps the link colour fixed and drops the default underline that ClickableSpan would
            // otherwise draw.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4567B6")
                ds.isUnderlineText = false
            }
        }))
        // Returning true consumes long presses, so nothing further reacts to them on the agreement
        // text.
        bind.agreement.setOnLongClickListener { true }
    }

    override fun initListener() {
        bind.back.setOnClickListener { finish() }
        // Starts disabled so the button cannot submit before any input arrives.
        updateSubmitState(false)
        bind.realName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only this field's new text is judged here; updateSubmitState checks the other
                // field and the checkbox itself.
                updateSubmitState(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        bind.UserID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitState(!s.isNullOrEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Unticking disables the button at once; ticking enables it only if both fields already
        // hold text.
        bind.agreeCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            updateSubmitState(isChecked)
        }
        //提交事件
        bind.submitButton.setOnClickListener {
            // A fresh dialog for each tap; the same instance goes to every callback, so whichever
            // runs can close it.
            val loadingDialog = LoadingDialog(this)
            loadingDialog.show()
            viewModel.authOauth(
                bind.realName.text.toString(),
                bind.UserID.text.toString(),
                AuthLoginCallback(loadingDialog, this),
                AuthSuccessCallback(loadingDialog),
                AuthErrorCallback(loadingDialog)
            )
        }
    }

    /**
     * 更新提交按钮
     */
    fun updateSubmitState(enable: Boolean){
        // Example: the name is "A", the ID is empty and the box is ticked; typing "1" into the ID
        // passes true, all three checks now hold, and the button turns enabled with white text.
        // false always disables it, whatever the other inputs hold.
        if(enable == true){
            if(bind.agreeCheck.isChecked &&
                bind.realName.text.length > 0 &&
                bind.UserID.text.length > 0
            ){
                bind.submitButton.isEnabled = true
                bind.submitButton.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                bind.submitButton.isEnabled = false
                bind.submitButton.setTextColor(Color.parseColor("#BCBCBC"))
            }

        }else{
            bind.submitButton.isEnabled = false
            bind.submitButton.setTextColor(Color.parseColor("#BCBCBC"))
        }
    }

}

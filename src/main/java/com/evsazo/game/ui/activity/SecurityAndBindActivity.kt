package com.evsazo.game.ui.activity

import android.content.Intent
import android.widget.TextView
import app.init.BaseActivity2
import app.util2.UserManager
import com.evsazo.game.R
import com.evsazo.game.utils.AppUtils

/**
 * Security and binding (from Settings): the bound phone, which is changed after verifying it, the
 * login password and account cancellation. Each row hands the bound phone to the screen it opens.
 */
class SecurityAndBindActivity : BaseActivity2() {

    private val phone: String? get() = UserManager.getInstance().userInfo?.mobile

    override fun initView() {
        setContentView(R.layout.activity_security_and_bind)
        setLightStatusBars(window.decorView, true)
    }

    override fun initListener() {
        findViewById<TextView>(R.id.security_phone).text = getString(R.string.account_security_phone, AppUtils.maskPhone(phone ?: ""))
        findViewById<TextView>(R.id.security_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.security_phone).setOnClickListener {
            startActivity(Intent(this, VerifyOldPhoneActivity::class.java).putExtra("phone", phone).putExtra("type", 2))
        }
        findViewById<TextView>(R.id.security_password).setOnClickListener {
            startActivity(Intent(this, PasswordSetting::class.java).putExtra("userPhone", phone))
        }
        findViewById<TextView>(R.id.security_cancel).setOnClickListener {
            startActivity(Intent(this, CancelUserActivity::class.java).putExtra("userPhone", phone))
        }
    }
}

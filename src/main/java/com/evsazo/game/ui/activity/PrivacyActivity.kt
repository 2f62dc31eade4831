/*
 * Shows a privacy-policy link and the current camera and storage-read permission states, with rows
 * that open the system app settings page. initView inflates the binding that initListener and
 * onResume then use. Each onResume checks both permissions again, so the labels update after the
 * user comes back from the settings page.
 */
package com.evsazo.game.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.init.BaseActivity2
import app.ui.binding.ProfileBinding2
import com.evsazo.game.utils.AppUtils

class PrivacyActivity : BaseActivity2() {

    /**
     * Set in initView, and any read before that throws.
     */
    lateinit var bind: ProfileBinding2

    override fun initListener() {
        bind.arrowImage.setOnClickListener {
            finish()
        }
        bind.headerLayout.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", "https://my.nova.example/androidagreement.html")
            intent.putExtra("title", "Nova游戏隐私政策")
            startActivity(intent)
        }
        // The footer and action rows both open the same settings page, where the user can grant or
        // revoke the permissions.
        bind.footerLayout.setOnClickListener {
            AppUtils.openAppSettings(this)
        }
        bind.actionLayout.setOnClickListener {
            AppUtils.openAppSettings(this)
        }

    }

    override fun initView() {
        bind = ProfileBinding2.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun onResume() {
        super.onResume()
        // Only PERMISSION_DENIED gets the blue prompt text; any other result shows the granted
        // label in dark grey.
        var result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (result == PackageManager.PERMISSION_DENIED) {
            bind.levelText.text = "权限设置"
            bind.levelText.setTextColor(android.graphics.Color.parseColor("#0F6CEF"))
        } else {
            bind.levelText.text = "已授权"
            bind.levelText.setTextColor(android.graphics.Color.parseColor("#40403D"))
        }

        // The same variable is reused for the second check, which applies the same two styles to
        // likeText.
        result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (result == PackageManager.PERMISSION_DENIED) {
            bind.likeText.text = "权限设置"
            bind.likeText.setTextColor(android.graphics.Color.parseColor("#0F6CEF"))
        } else {
            bind.likeText.text = "已授权"
            bind.likeText.setTextColor(android.graphics.Color.parseColor("#40403D"))
        }
    }
}

/*
 * Builds the About screen. initView inflates and sets the layout, and initListener fills in the
 * contact address and wires each text row to its target. Most rows open WebActivity, passing a
 * "url" extra and, for the two agreement pages only, a "title" extra. One row opens
 * LicenseActivity. Because initListener reads bind, initView must run first.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import app.init.BaseActivity2
import app.ui.binding.DetailInfoBinding
import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2

class AboutActivity : BaseActivity2() {
    /**
     * Assigned in initView; any earlier read throws.
     */
    private lateinit var bind: DetailInfoBinding


    override fun initView() {
        bind = DetailInfoBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun initListener() {
        // The displayed address and the copied address at the next listener are separate literals,
        // so both have to be changed together.
        bind.subtitleText.text = "cc@mail.example"
        // Tapping the badge image closes the screen, acting as a back button.
        bind.badgeImage.setOnClickListener {

            finish()
        }
        bind.subtitleText.setOnClickListener {
            AppUtils.copyToClipboard(this, "cc@mail.example")
            ToastUtils2.showDefaultToast("已复制\ncc@mail.example")
        }

        // This row and the last one send no "title" extra.
        bind.statusText.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "https://www.studio.example/")
            )
        }
        bind.actionText.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "https://my.studio.example/wapappagree.html")
                    .putExtra("title", "用户协议")
            )
        }
        bind.detailText.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "https://my.studio.example/androidagreement.html")
                    .putExtra("title", "示例应用隐私政策")
            )
        }
        bind.timeText.setOnClickListener {
            startActivity(Intent(this, LicenseActivity::class.java))
        }
        bind.titleText.setOnClickListener {
            startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("url", "https://beian.miit.gov.cn/")
            )
        }
    }
}

/*
 * Gates app start on privacy consent, stored in shared preferences under "isPrivacyAgree". If
 * consent was already given, the app is initialized and SplashAdActivity opens at once; otherwise
 * the policy text appears with agree and decline buttons. Declining opens a reconsider dialog, and
 * declining again opens a final dialog whose cancel button enters a guest web page. Every agree
 * path stores the flag and then runs AppInitializer before leaving, so initialization only follows
 * consent.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.init.AppInitializer
import app.init.BaseActivity2
import app.share.PrivacyAgreementDialog
import app.ui.binding.ConfirmDialogBinding5
import app.util2.SecureUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.listener.view.CommonDialogListener

class SplashActivity : BaseActivity2() {
    /**
     * True when consent was asked for during this launch; it is forwarded to SplashAdActivity as
     * the "isFirst" extra.
     */
    var isFirst = false

    private var _binding: ConfirmDialogBinding5? = null
    /**
     * Non-null only after initView inflates the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override

    fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun initView() {
        _binding = ConfirmDialogBinding5.inflate(layoutInflater)

        Glide.with(this).load(R.mipmap.ic_logo).into(binding.iconView)

        setContentView(binding.root)
    }

    override fun initListener() {
        checkPrivacyAgreement()
    }

    private fun checkPrivacyAgreement() {
        val isAgree = SPUtils.getInstance().getBoolean("isPrivacyAgree", false)
        if (!isAgree) {
            isFirst = true
            // Deferred with post, so the policy UI is built after the current setup pass finishes
            // on the UI thread.
            binding.buttonContainer.post {
                showPolicyContent()
            }
        } else {
            isFirst = false
            AppInitializer.getInstance().init()
            goToAd()
        }
    }

    private fun goToAd() {
        startActivity(Intent(this, SplashAdActivity::class.java).putExtra("isFirst", isFirst))
        finish()
    }

    private fun showPolicyContent() {
        setupPrivacyText()
        binding.buttonContainer.visibility = View.VISIBLE
    }

    private fun setupPrivacyText() {
        binding.contentText.text = getString(R.string.before2023)
        // Consumes long presses, so the text view's default long-press handling does not run.
        binding.descText.setOnLongClickListener {
            true
        }
        // Required for the ClickableSpan appended below to receive taps.
        binding.descText.movementMethod = LinkMovementMethod.getInstance()
        // 设置隐私协议文本
        binding.descText.text = "更多详情，请您查阅"
        binding.descText.append("全文。请您认真阅读并充分理解，如您同意我们的政策内容，请同意并继续使用本软件。我们将不断完善技术和安全管理机制，全力守护您的信息安全。")
        binding.descText.append(
            SecureUtils.createClickableText(
                "《示例游戏隐私政策》",
                "#0F6CEF",
                0,
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // Opens the policy page in WebActivity; the splash stays underneath, so
                        // the user comes back to the same choice.
                        val intent = Intent(this@SplashActivity, WebActivity::class.java)
                        intent.putExtra("url", "https://my.portal.example/androidagreement.html")
                        intent.putExtra("title", "示例游戏隐私政策")
                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link blue in every draw state and removes the default
                        // underline.
                        ds.color = Color.parseColor("#0F6CEF")
                        ds.isUnderlineText = false // 取消下划线
                    }
                }
            )
        )
        binding.descText.append("全文。请您认真阅读并充分理解，如您同意我们的政策内容，请同意并继续使用本软件。我们将不断完善技术和安全管理机制，全力守护您的信息安全。")
        binding.cancelText.setOnClickListener {
            // Hides the inline buttons before handing the decision to the dialog chain.
            binding.buttonContainer.visibility = View.GONE
            showReconsiderDialog()
        }
        binding.sureText.setOnClickListener {
            // The flag is written before initialization, so the next launch skips the consent
            // screen and goes straight to the ad screen.
            SPUtils.getInstance().put("isPrivacyAgree", true)
            AppInitializer.getInstance().init()
            goToAd()
            finish()
        }
    }

    private fun showReconsiderDialog() {
        PrivacyAgreementDialog(
            this,
            object : CommonDialogListener {
                override fun onCancel() {
                    // A second refusal leads to the final dialog instead of closing the app.
                    showDisagreeDialog()
                }

                override fun onSure() {
                    SPUtils.getInstance().put("isPrivacyAgree", true)
                    AppInitializer.getInstance().init()
                    goToAd()
                }
            }).setBeforeText("您再考虑一下吧，您需要同意")
            .setLinkText("《示例游戏隐私政策》")
            .setAfterText("才可以使用APP完整的产品服务与功能。")
            .show()
    }

    private fun showDisagreeDialog() {
        PrivacyAgreementDialog(
            this,
            object : CommonDialogListener {
                override fun onCancel() {
                    // 以游客身份进入网页版
                    val intent = Intent(
                        this@SplashActivity, WebActivity::class.java
                    )
                    // Guest entry sets "youke" and never writes the consent flag, so the consent
                    // screen appears again on the next launch.
                    intent.putExtra("url", "http://m.portal.example")
                    intent.putExtra("youke", true)
                    startActivity(intent)
                    finish()
                }

                override fun onSure() {
                    SPUtils.getInstance().put("isPrivacyAgree", true)
                    AppInitializer.getInstance().init()
                    goToAd()
                    finish()
                }
            }).setBeforeText("如果您仍然选择不同意")
            .setLinkText("《示例游戏隐私政策》")
            .setAfterText("那么很遗憾，您将无法使用APP完整的服务和功能，但您仍然可以以游客的身份浏览APP的部分内容。")
            .setCancelText("不同意，\n游客身份进入")
            .show()
    }
}

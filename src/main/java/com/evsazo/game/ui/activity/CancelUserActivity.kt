package com.evsazo.game.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.init.BaseActivity2
import app.ui.binding.CheckableItemBinding
import app.util2.ToastUtils2

/**
 * Runs the account-cancellation notice. The user must tick a checkbox before the next step, which
 * opens VerifyOldPhoneActivity with the caller's phone and type 1. Otherwise a toast asks them to
 * tick it. setupAgreementText builds the last notice line with an email address coloured orange;
 * tapping the address copies it to the clipboard. initListener reads bind, so initView has to run
 * first.
 */
class CancelUserActivity : BaseActivity2() {
    private lateinit var bind: CheckableItemBinding
    /**
     * Null when the caller passes no "userPhone" extra; the null is then forwarded as the "phone"
     * extra.
     */
    private val userPhone: String? by lazy { intent.getStringExtra("userPhone") }


    override fun initView() {
        bind = CheckableItemBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun initListener() {
        bind.imageView.setOnClickListener {
            finish()
        }
        bind.titleText.setOnClickListener {
            // This checkbox is the only gate on moving to phone verification.
            if (bind.checkBox.isChecked) {
                startActivity(
                    Intent(this, VerifyOldPhoneActivity::class.java)
                        .putExtra("phone", userPhone)
                        .putExtra("type", 1)
                )

            } else {
                ToastUtils2.showDefaultToast("如要继续注销\n请勾选已知晓内容")
            }
        }
        setupAgreementText()
    }

    private fun setupAgreementText() {
        val agreementText = "3.如您对账号注销有任何的疑问，可通过legal@mail.example与我们取得联系。"
        val spannableString = SpannableString(agreementText)
        val emailKeyword = "legal@mail.example"
        // emailKeyword must occur in agreementText. If it does not, indexOf returns -1 and setSpan
        // rejects the negative range. endIndex is startIndex plus the keyword's length, so the
        // span covers exactly the address.
        val startIndex = agreementText.indexOf(emailKeyword)
        val endIndex = startIndex + emailKeyword.length
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#F77002")),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan draws in the link colour with an underline by default. updateDrawState
        // repaints it in the same orange as the colour span and removes the underline.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("email", emailKeyword)
                clipboard.setPrimaryClip(clip)
                ToastUtils2.showDefaultToast("已复制\n$emailKeyword")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#F77002")
                ds.clearShadowLayer()
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A transparent highlight stops a coloured box from flashing over the address when it is
        // tapped.
        bind.valueText.highlightColor = Color.TRANSPARENT
        bind.valueText.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
        // copying would never happen.
        bind.valueText.movementMethod = LinkMovementMethod.getInstance()
    }
}

/*
 * Shows the user's real-name verification record, with the name and ID number masked again by
 * asterisks. The masked values are read lazily from UserManager's realNameInfo the first time
 * initView uses them. Each value passes through a loop that keeps certain characters and replaces
 * the rest, and is then shown after a grey label.
 */
package com.evsazo.game.ui.activity

import app.util2.UserManager
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.init.BaseActivity2
import app.ui.binding.SearchBarBinding2
import com.evsazo.game.busibase.view.ext.intColor

/**
 * 实名验证
 */
class RealNameVerifyActivity : BaseActivity2() {

    lateinit var mViewBinding: SearchBarBinding2

    override fun initListener() {
        mViewBinding.imageViewBack.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        mViewBinding = SearchBarBinding2.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        val sb = StringBuilder()

        // Keeps only the last character: "Anna" becomes "***a", and an empty name gives empty
        // text.
        var index = 0
        for (ch in maskedName) {
            if (index == maskedName.length - 1) {
                sb.append(ch)
            } else {
                sb.append("*")
            }
            index++
        }

        mViewBinding.textView2.text = buildSpannedString {
            color("#555555".intColor()) {
                append("真实姓名:  ")
            }
            append(sb.toString())
        }

        // Clearing the builder and resetting the index lets the ID loop start fresh.
        sb.clear()
        index = 0
        for (ch in maskedIdNumber) {
            // Keeps the first and last characters: "123456" becomes "1****6", and a one-character
            // value is unchanged.
            if (index == maskedIdNumber.length - 1 || index == 0) {
                sb.append(ch)
            } else {
                sb.append("*")
            }
            index++
        }
        mViewBinding.textView1.text = buildSpannedString {
            color("#555555".intColor()) {
                append("身份证号:  ")
            }
            append(sb.toString())
        }
    }

    /**
     * Empty when realNameInfo or nameMask is null; computed once and then cached.
     */
    val maskedName: String by lazy {
        UserManager.getInstance().realNameInfo?.nameMask ?: ""
    }

    val maskedIdNumber: String by lazy {
        UserManager.getInstance().realNameInfo?.cardNoMask ?: ""
    }
}

/*
 * Shows a two-image layout whose right image finishes the activity; initView must inflate the
 * binding before initListener attaches that click handler.
 */
package com.evsazo.game.ui.activity

import app.init.BaseActivity2
import app.ui.binding.ImagePairBinding

class LicenseActivity: BaseActivity2() {

    private lateinit var binding: ImagePairBinding
    override fun initListener() {
        // 关闭按钮
        binding.imageRight.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        binding = ImagePairBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


}

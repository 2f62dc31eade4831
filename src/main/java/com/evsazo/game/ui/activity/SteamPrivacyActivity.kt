/*
 * Displays a static toolbar detail layout; the toolbar icon finishes the activity, and there is no
 * other behavior or state.
 */
package com.evsazo.game.ui.activity

import app.init.BaseActivity2
import app.ui.binding.ToolbarDetailBinding

class SteamPrivacyActivity : BaseActivity2() {
    lateinit var bind: ToolbarDetailBinding

    override fun initView() {
        bind = ToolbarDetailBinding.inflate(layoutInflater)

        setContentView(bind.root)
    }

    override fun initListener() {
        bind.icon.setOnClickListener {
            finish()
        }
    }
}

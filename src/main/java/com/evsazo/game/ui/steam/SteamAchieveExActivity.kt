/*
 * Hosts a SteamAchieveFragment for the app id carried by the launching intent, and closes itself
 * when the image view is tapped.
 */
package com.evsazo.game.ui.steam

import android.view.View
import app.init.BaseActivity2
import app.ui.binding.FrameImageBinding
import com.evsazo.game.R

class SteamAchieveExActivity : BaseActivity2() {

    /**
     * Reads the "appid" extra lazily on first access, after the intent is available; a missing
     * extra yields 0.
     */
    private val appIdLazy = lazy { intent.getLongExtra("appid", 0) }

    private val appId: Long by appIdLazy

    private lateinit var binding: FrameImageBinding

    override fun initView() {
        binding = FrameImageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainer.id, SteamAchieveFragment.newInstance(appId, null))
        }.commit()
    }

    private fun finishOnClick(view: View) {
        finish()
    }

    override fun initListener() {
        binding.imageView.setOnClickListener(this::finishOnClick)
    }
}

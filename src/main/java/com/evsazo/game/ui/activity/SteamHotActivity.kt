/*
 * Hosts HomeSteamFragment full screen. It passes along the "index" and "filterIndex" extras (both
 * default to 0) and an isNewAty flag set to true. The back icon finishes the activity.
 */
package com.evsazo.game.ui.activity

import android.os.Bundle
import app.init.BaseActivity2
import app.ui.binding.ImageFrameTitleBinding
import com.evsazo.game.R
import com.evsazo.game.ui.fragment.steam.HomeSteamFragment

class SteamHotActivity : BaseActivity2() {
    lateinit var bind: ImageFrameTitleBinding

    val mIndex: Int by lazy { intent.getIntExtra("index", 0) }
    private val filterIndex: Int by lazy { intent.getIntExtra("filterIndex", 0) }

    override fun initView() {
        bind = ImageFrameTitleBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }

    override fun initListener() {
        bind.icon.setOnClickListener {
            finish()
        }
        val homeFragment = HomeSteamFragment()
        val bundle = Bundle().apply {
            putBoolean("isNewAty", true)
            putInt("index", mIndex)
            putInt("filterIndex", filterIndex)
        }
        homeFragment.arguments = bundle
        // Adds the fragment only when the container is empty, so a recreated activity reuses the
        // restored fragment instead of stacking a second one on top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container_view,homeFragment).commitAllowingStateLoss()
        }
    }
}

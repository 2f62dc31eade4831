/*
 * Hosts the news detail screen. It fixes portrait orientation, sets a light status bar and places
 * one NewsDetailsV2Fragment in fl_content, passing the launching intent's extras on as fragment
 * arguments. Each extra is read lazily on first access and then cached. Every pause reports the
 * time since the last resume as a browse event. Back navigation goes to the home page when the
 * screen was opened from the splash.
 */
package com.evsazo.game.ui.fragment.news

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.init.BaseActivity2
import app.ui.binding.FrameRootBinding2
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.community.ui.NewsDetailsV2Fragment
import com.evsazo.game.helper.BiTrackReporter
import com.blankj.utilcode.util.BarUtils

class NewsDetailsActivity : BaseActivity2() {
    lateinit var bind: FrameRootBinding2
    /**
     * Missing extras fall back to defaults: aid 0, no webView, both flags false, state 1 and
     * toPage 0.
     */
    private val aidLazy = lazy {
        intent.getLongExtra("aid", 0L)
    }
    private val webViewLazy = lazy {
        intent.getStringExtra("webView")
    }

    private val isFromHomeLazy = lazy {
        intent.getBooleanExtra("isFromHome", false)
    }

    private val fromSplashLazy = lazy {
        intent.getBooleanExtra("fromSplash", false)
    }

    private val stateLazy = lazy {
        intent.getIntExtra("state", 1)
    }

    private val toPageLazy = lazy {
        intent.getIntExtra("toPage", 0)
    }

    val fromSplash get() = fromSplashLazy.value
    val toPage get() = toPageLazy.value

    val aid: Long
        get() = aidLazy.value

    val state: Int
        get() = stateLazy.value


    val webView: String?
        get() = webViewLazy.value

    val isFromHome: Boolean get() = isFromHomeLazy.value
    /**
     * Both timestamps start at construction time, and onResume resets the start before each
     * visible period.
     */
    private var resumeTimeMillis = System.currentTimeMillis()
    private var pauseTimeMillis = resumeTimeMillis

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        bind = FrameRootBinding2.inflate(layoutInflater)
        setContentView(bind.root)
        BarUtils.setStatusBarLightMode(this, true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // After recreation, the fragment manager restores the fragment already in fl_content, so
        // this check stops a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_content,
                NewsDetailsV2Fragment.newInstance().apply {
                    val bundle = Bundle()
                    // The fragment receives type 6 and the aid as a decimal string; for example,
                    // aid 42 becomes "42".
                    bundle.putInt("type", 6)
                    bundle.putString("id", aid.toString())
                    bundle.putString("webView", webView)
                    bundle.putBoolean("isFromHome", isFromHome)
                    bundle.putBoolean("fromSplash", this@NewsDetailsActivity.fromSplash)
                    bundle.putInt("state", state)
                    bundle.putInt("toPage", toPage)
                    arguments = bundle
                }).commit()
        }
    }

    override fun initListener() {

    }

    override fun onBackPressed() {
        // When opened from the splash, back calls launchHomePage instead of the default back
        // handling.
        if (fromSplash) {
            launchHomePage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // The duration is the pause time minus the last resume time, in milliseconds. For example,
        // resuming at 10000 and pausing at 25000 gives 15000.
        pauseTimeMillis = System.currentTimeMillis()
        // Reports how long the detail page was in the foreground.
        BiTrackReporter.trackWithExtra(
            BITrackItem.UGC,
            BITrackPage.UGC_DETAIL,
            BITrackEvent.BROWSE,
            "{\"ugcType\":6,\"ugcId\":$aid,\"duration\":${(pauseTimeMillis - resumeTimeMillis) }}  "
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTimeMillis = System.currentTimeMillis()
    }
}

/*
 * Plays a video page in a WebView and shows its title, click count and time text, taken from a
 * FindVideo passed in the launching intent under "data". When the page asks for fullscreen, the
 * activity turns landscape, hides the text and puts the player view into a holder. It undoes all
 * of this when the page leaves fullscreen. Pause, resume and destroy are passed on to the WebView.
 */
package com.evsazo.game.ui.activity

import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import app.init.BaseActivity2
import app.ui.binding.ArticleBinding
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.api.beans.splash.FindVideo

class VideoWebActivity : BaseActivity2() {

    /**
     * Read on first use; if the intent has no "data" extra this is null and initView fills
     * nothing.
     */
    private val videoLazy by lazy {
        intent.getParcelableExtra<FindVideo>("data")
    }
    fun getVideo() = videoLazy

    /**
     * Assigned in initView; initListener and the lifecycle overrides read it, so initView must run
     * before them.
     */
    private lateinit var binding: ArticleBinding

    override fun initView() {
        binding = ArticleBinding.inflate(layoutInflater)
        val decorView = this.window.decorView
        this.setLightStatusBars(decorView, true)
        setContentView(binding.root)

        getVideo()?.let {
            // The !! throws if the video has no url.
            binding.webView.loadUrl(it.url!!)
            binding.nameText.text = it.title
            binding.timeText.text = it.click
            binding.tipText.text = it.timequantum
        }


        // 全屏操作
        binding.webView.webChromeClient = object : WebChromeClient() {

            // Fullscreen entry: locks landscape, hides the text views and shows the player view
            // inside holder in their place.
            override fun onShowCustomView(
                view: View,
                callback: CustomViewCallback
            ) {
                this@VideoWebActivity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE //Activity是否竖屏配置
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding.contentLayout.visibility = View.GONE
                binding.nameText.visibility = View.GONE
                binding.tipText.visibility = View.GONE
                binding.timeText.visibility = View.GONE
                binding.holder.visibility = View.VISIBLE
                binding.holder.addView(view)


                super.onShowCustomView(view, callback)
            }

            // Reverses onShowCustomView: frees the orientation, drops the fullscreen flag, shows
            // the text and WebView again and empties holder.
            override fun onHideCustomView() {
                this@VideoWebActivity.requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED //Activity是否竖屏配置
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                // Turns light status bar mode off after leaving fullscreen.
                BarUtils.setStatusBarLightMode(this@VideoWebActivity, false)
                binding.contentLayout.visibility = View.VISIBLE
                binding.nameText.visibility = View.VISIBLE
                binding.tipText.visibility = View.VISIBLE
                binding.timeText.visibility = View.VISIBLE
                binding.webView.visibility = View.VISIBLE
                binding.holder.visibility = View.GONE
                binding.holder.removeAllViews()
                super.onHideCustomView()
            }
        }
    }

    override fun initListener() {
        binding.closeIcon.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

}

/*
 * Hosts video playback full screen: it makes the status bar transparent, paints the navigation bar
 * black and hides it, then adds UserVideoListFragment for Album mode or VideoDetailsFragment
 * otherwise, passing on the intent extras. A fragment the manager already holds in the container
 * is kept, so no second one is added. The screen stays on from onResume to onStop, and
 * VideoDetailsCache is cleared in onDestroy.
 */
package com.evsazo.game.ui.fragment.video

import android.content.res.Configuration
import android.util.Log
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.init.ViewModelActivity
import app.ui.binding.ContainerBinding2
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.R

/**
 * @Desc 视频播放容器
 */
class VideoDetailsActivity: ViewModelActivity() {
    private lateinit var binding: ContainerBinding2
    /**
     * getLongExtra gives 0 for a missing extra, so this is null only when the intent itself is
     * null.
     */
    private val videoId: Long? by lazy { this.intent?.getLongExtra("videoId", 0L) }
    private val userId: Int? by lazy { this.intent?.getIntExtra("userId", 0) }
    /**
     * The fallback of 1 below applies only to a null intent; a missing "page" extra yields 0.
     */
    private val page: Int? by lazy { this.intent?.getIntExtra("page", 0) }
    private val index: Int? by lazy { this.intent?.getIntExtra("index", 0) }
    /**
     * A missing "mode" extra defaults to List, which leads to the VideoDetailsFragment branch.
     */
    private val mode: VideoSourceType by lazy {
        (this.intent?.getSerializableExtra("mode") ?: VideoSourceType.List) as VideoSourceType
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        // 隐藏导航控制
        window.navigationBarColor = 0xFF000000.toInt()

        val controllerCompat = WindowCompat.getInsetsController(
            window,
            window.decorView
        )
        controllerCompat.hide(WindowInsetsCompat.Type.navigationBars())

        binding = ContainerBinding2.inflate(this.layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the earlier fragment here, and adding
        // another would stack a duplicate.
        val fragment = supportFragmentManager.findFragmentById(binding.container.id)
        if (fragment != null) {
            Log.d("fragment", "find video Fragment instance")
        } else if(mode == VideoSourceType.Album) {
            supportFragmentManager.beginTransaction().
            add(
                binding.container.id,
                UserVideoListFragment.newInstance(
                    this.videoId ?: 0,
                    this.mode,
                    this.userId ?: 0,
                    this.page ?: 1,
                    this.index ?: 0
                )
            ).commit()
        }else {
            supportFragmentManager.beginTransaction().
            add(
                binding.container.id,
                VideoDetailsFragment.newInstance(
                    this.videoId ?: 0,
                    this.mode,
                    this.userId ?: 0,
                    this.page ?: 1,
                    this.index ?: 0
                )
            ).commit()
        }

    }

    override fun initListener() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including any recreation.
        VideoDetailsCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Paired with clearFlags in onStop, so the screen only stays awake while visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}

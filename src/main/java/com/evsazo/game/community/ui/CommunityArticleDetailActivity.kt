/*
 * Hosts an article detail screen. It reads the id, type and origin flags from the intent, puts a
 * web or native detail fragment in the container by type, and locks portrait. An empty id sends
 * the user home when opened from splash, or otherwise shows an error and closes. Back also goes
 * home when opened from splash. Each pause reports the time since the last resume as a browse
 * event.
 */
package com.evsazo.game.community.ui

import android.content.pm.ActivityInfo
import android.text.TextUtils
import app.init.BaseActivity2
import app.ui.binding.FrameRootBinding2
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.helper.BiTrackReporter

class CommunityArticleDetailActivity : BaseActivity2() {
    private lateinit var binding: FrameRootBinding2

    /**
     * These are lazy, so the intent is read on first use, and missing extras fall back to "", 0 or
     * false.
     */
    private val articleId by lazy {
        intent?.getStringExtra("id") ?: ""
    }
    private val type by lazy {
        intent?.getIntExtra("type", 0) ?: 0
    }
    private val fromSelf by lazy {
        intent?.getBooleanExtra("isFromSelf", false) ?: false
    }
    private val fromSplash by lazy {
        intent.getBooleanExtra("fromSplash", false)
    }
    private val from by lazy {
        intent?.getStringExtra("from") ?: ""
    }
    /**
     * Both start at construction time, so a pause before any resume measures from creation.
     */
    private var resumeTime = System.currentTimeMillis()
    private var pauseTime = resumeTime
    override fun initView() {
        binding = FrameRootBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // This check runs before any fragment is added, so an empty id never reaches a detail
        // fragment.
        if (TextUtils.isEmpty(articleId)) {
            if (fromSplash) {
                launchHomePage()
            } else {
                "数据错误，请重试！".toast()
                finish()
            }
            return
        }
        // 根据类型把对应的详情Fragment放入容器
        if (supportFragmentManager.findFragmentById(R.id.fl_content) == null) supportFragmentManager.beginTransaction().add(
            R.id.fl_content, if (type == 1) {
                // Type 1 opens the web fragment. Any other value, including the default 0, opens
                // ArticleDetailFragment.
                CommunityDetailWebFragment.newInstance(articleId, type, fromSelf, fromSplash, from)
            } else {
                com.evsazo.game.community.ui.ArticleDetailFragment.newInstance(
                    articleId,
                    type,
                    fromSelf,
                    fromSplash,
                    from
                )
            }
        ).commit()
        // 设置为竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initListener() {

    }

    override fun onBackPressed() {
        if (fromSplash) {
            launchHomePage()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        pauseTime = System.currentTimeMillis()
        BiTrackReporter.trackWithExtra(
            BITrackItem.UGC,
            BITrackPage.UGC_DETAIL,
            BITrackEvent.BROWSE,
            "{\"ugcType\":$type,\"ugcId\":$articleId,\"duration\":${pauseTime - resumeTime}} "
        )
        println("tester----CommunityArticleDetailActivity---onPause")
    }

    override fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
        println("tester----CommunityArticleDetailActivity---onResume")
    }
}

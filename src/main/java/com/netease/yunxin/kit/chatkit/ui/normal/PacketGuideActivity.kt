/*
 * Screen with a title bar and a picked button, built from a view binding. onCreate inflates the
 * binding, sets it as content, switches the status bar to light mode, then runs initViews.
 * initViews styles the title, makes the left action finish the activity, and attaches throttled
 * click flows that live in lifecycleScope.
 */
package com.netease.yunxin.kit.chatkit.ui.normal

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.databinding.ActivityPacketGuideBinding
import app.init.BaseActivity2
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PacketGuideActivity : BaseActivity2() {
    /**
     * Being lateinit, reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityPacketGuideBinding

    private fun initViews() {
        binding.chatViewTitle.titleTextView.setTextSize(16F);
        binding.chatViewTitle.titleTextView.text = "交换福袋"
        binding.chatViewTitle.titleTextView.setTextColor(Color.BLACK)
        binding.chatViewTitle.rightImageView.setImageResource(R.drawable.icon_packet_guide)
        // throttleFirst(300) passes only the first click in each window, and collection stops when
        // lifecycleScope is cancelled.
        binding.chatViewTitle.rightImageView.clickFlow().throttleFirst(300).onEach {
        }.launchIn(lifecycleScope)
        binding.chatViewTitle.setLeftActionListener {
            finish()
        }
        binding.tvPicked.clickFlow().throttleFirst(300).onEach {

        }.launchIn(lifecycleScope)
    }

    // The screen sets itself up in onCreate once its binding is inflated.
    override fun initView() {}

    override fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        binding = ActivityPacketGuideBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        BarUtils.setStatusBarLightMode(this, true)
        // Must run after binding is assigned, because initViews reads it.
        initViews()
    }
}

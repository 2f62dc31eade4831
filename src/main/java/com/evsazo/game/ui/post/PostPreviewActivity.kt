/*
 * Read-only swipe preview of images passed as the parcelable extra "list", opening at the "index"
 * extra. initListener fills a ViewPager2 with ImageAdapter, registers a callback that writes a
 * position/total title, then jumps to the start page without animation. Back only finishes, and
 * system bars are hidden whenever the window gains focus.
 */
package com.evsazo.game.ui.post

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import app.ui.binding.PagerScreenBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Image
import com.github.chrisbanes.photoview.PhotoView
import com.evsazo.game.R

class PostPreviewActivity:AppCompatActivity() {

    /**
     * Kept as a Lazy so the adapter and the title read the same list; a missing extra gives null,
     * which leaves the pager empty.
     */
    private val imageList= lazy { intent.getParcelableArrayListExtra<Image>("list") }
    val mIndex by lazy { intent.getIntExtra("index",0) }
    private lateinit var binding:PagerScreenBinding

    fun onBackClicked(view: View) {
        finish()
    }

    fun hideSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun initListener() {
        binding.backIcon.setOnClickListener { onBackClicked(it) }
        binding.pager.adapter=ImageAdapter().apply { imageList.value?.let { addData(it) } }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // One-based: position 2 of 5 shows "3/5".
                binding.title.text = "${position + 1}/${imageList.value?.size}"
            }
        })
        binding.pager.setCurrentItem(mIndex,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=PagerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }


    class ImageAdapter : BaseQuickAdapter<Image, BaseViewHolder>(R.layout.ac_chat_item_image) {
        override fun convert(holder: BaseViewHolder, item: Image) {
            val view=holder.getView<PhotoView>(com.netease.yunxin.kit.chatkit.ui.R.id.iv_preview)
            // Loads each item from its uri, not its path, with the request bound to the view.
            Glide.with(view).load(item.uri).into(view)
        }
    }
}

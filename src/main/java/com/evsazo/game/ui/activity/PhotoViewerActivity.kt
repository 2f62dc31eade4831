/*
 * Full-screen image gallery: initView inflates the binding and calls initData, which fills
 * imageList from a binder extra or a string-list extra and then hands it to setupViewPager. The
 * ViewPager shows one PhotoPagerAdapter page per URL, and rightButton shows a "current/total"
 * counter that is refreshed on each page change. The save button, or closing the dialog opened by
 * iconImage, sends the current page's URL to saveImage. saveImage downloads the file through Glide
 * and writes it to the album as a GIF or a JPEG. imageList is shared by every handler, and it must
 * be set before setupViewPager runs.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.init.BaseActivity2
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.github.chrisbanes.photoview.PhotoView
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.WebImageBinder
import com.evsazo.game.busibase.view.fitScreen
import com.evsazo.game.utils.AppUtils
import app.ui.binding.GalleryBinding
import util.DensityUtils
import app.share.CloseableDialog
import java.io.File
import java.io.FileInputStream
import app.util2.ToastUtils2
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片查看器Activity，支持多图浏览、缩放、保存等功能
 */
class PhotoViewerActivity : BaseActivity2() {
    
    private lateinit var binding: GalleryBinding
    private var imageList: ArrayList<String>? = null
    /**
     * Read lazily on first use in setupViewPager; defaults to 0 when the "position" extra is
     * absent.
     */
    private val startPosition by lazy { intent.getIntExtra("position", 0) }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        BarUtils.transparentStatusBar(this)
        binding = GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        // Runs after initData has moved the pager to startPosition, so position 2 with 5 images
        // shows "3/5".
        binding.rightButton.text = "${binding.viewPager.currentItem + 1}/${imageList?.size ?: 0}"
        window.navigationBarColor = Color.BLACK
    }

    /**
     * 初始化数据，从Bundle或Intent中获取图片列表
     */
    private fun initData() {
        try {
            // 尝试从Bundle中获取图片列表
            val binder = intent.getBundleExtra("binder")?.getBinder("data") as WebImageBinder
            imageList = binder.imgList
        } catch (e: Throwable) {
            // 如果Bundle方式失败，使用Intent方式
            imageList = intent.getStringArrayListExtra("image_list")
        }
        setupViewPager()
    }

    /**
     * 设置ViewPager
     */
    private fun setupViewPager() {
        if (imageList.isNullOrEmpty()) {
            ToastUtils2.showDefaultToast("图片地址错误，请重试!")
            finish()
            return
        }

        // The !! cannot fail here because the empty or null case returned above.
        binding.viewPager.adapter = PhotoPagerAdapter(imageList!!)
        // Passing false jumps straight to the start page with no scroll animation.
        binding.viewPager.setCurrentItem(startPosition, false)
        // Keeps two pages on each side of the current one alive, so up to five photo views can
        // exist at once.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            
            override fun onPageSelected(position: Int) {
                // The counter is 1-based; the second page of four reads "2/4".
                binding.rightButton.text = "${binding.viewPager.currentItem + 1}/${imageList!!.size}"
            }
        })
    }

    /**
     * ViewPager适配器，用于显示图片
     */
    inner class PhotoPagerAdapter(private val images: List<String>) : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view === obj
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Inflated without a parent, so the adapter must add the view to the container itself
            // at the end of this method.
            val view = LayoutInflater.from(container.context).inflate(R.layout.gallery_item, null)
            val photoView = view.findViewById<PhotoView>(R.id.photo_view)
            // The value 1 is Configuration.ORIENTATION_PORTRAIT, so fitScreen sizes the photo for
            // the current orientation.
            val isPortrait = photoView.resources?.configuration?.orientation == 1
            photoView.fitScreen(isPortrait, container, images[position])
            // A tap on the photo closes the whole viewer.
            view.findViewById<PhotoView>(R.id.photo_view).setOnClickListener(::onCloseClick)
            container.addView(view)
            return view
        }

        /**
         * 点击图片关闭页面
         */
        private fun onCloseClick(view: View) {
            finish()
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the same view that instantiateItem returned as the key.
            container.removeView(obj as View?)
        }
    }

    /**
     * 保存图片到本地
     * @param url 图片地址
     */
    private fun saveImage(url: String?) {
        // The progress tip is shown before the asynchronous download, and each of the two listener
        // callbacks dismisses it.
        showTipDialog2("保存中")
        // downloadOnly resolves the URL to a local File, and submit starts the request without
        // attaching it to a view.
        Glide.with(this).downloadOnly().load(url).listener(object : RequestListener<File> {
            override fun onResourceReady(resource: File, model: Any, target: Target<File>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                val imageType = ImageUtils.getImageType(resource)
                if (imageType == ImageUtils.ImageType.TYPE_GIF) {
                    // 保存GIF图片
                    dismissProgress()
                    AppUtils.saveGifToAlbum(
                        this@PhotoViewerActivity,
                        resource,
                        { ToastUtils2.showDefaultToast("保存成功") },
                        { ToastUtils2.showDefaultToast("保存失败") }
                    )
                } else {
                    // 保存静态图片
                    dismissProgress()
                    // Decodes the whole file into a bitmap and re-encodes it as JPEG; saved is
                    // true only if decoding returned a bitmap and save2Album returned a non-null
                    // result. The use block closes the stream.
                    val saved = FileInputStream(resource).use { fis ->
                        val bitmap = BitmapFactory.decodeStream(fis)
                        bitmap != null && ImageUtils.save2Album(bitmap, "PhotoSaver", Bitmap.CompressFormat.JPEG) != null
                    }
                    ToastUtils2.showDefaultToast(if (saved) "保存成功" else "保存失败")
                }
                // Returning false leaves Glide to complete the request normally.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                dismissProgress()
                ToastUtils2.showDefaultToast("下载失败")
                // Returning false lets Glide finish the request as failed after the toast.
                return false
            }
        }).submit()
    }

    /**
     * 初始化监听器
     */
    override fun initListener() {
        binding.leftButton.setOnClickListener(::onSaveClicked)
        binding.coverImage.setOnClickListener(::onBackClicked)
        binding.iconImage.setOnClickListener(::onMoreClicked)
        // Applies the button layout for the starting orientation, because onConfigurationChanged
        // handles only later changes.
        resources?.configuration?.let { updateControlsLayout(it) }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 保存按钮点击事件
     */
    private fun onSaveClicked(view: View) {
        // When imageList is null, the URL is null and saveImage is still called with it.
        val url = imageList?.get(binding.viewPager.currentItem)
        saveImage(url)
    }

    /**
     * 更多按钮点击事件
     */
    private fun onMoreClicked(view: View) {
        val url = imageList?.get(binding.viewPager.currentItem)
        CloseableDialog(this).setListener(object : CloseableDialog.CloseListener {
            override fun onClose() {
                saveImage(url)
            }
        }).show()
    }

    /**
     * 更新控件布局
     */
    private fun updateControlsLayout(newConfig: Configuration) {
        // Portrait puts both buttons in the bottom corners. Landscape puts save at the bottom
        // right and the counter at the top right, 52dp in from the edge. Margins set in one branch
        // are not reset by the other.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏布局
            val leftButtonLayoutParams = binding.leftButton.layoutParams as FrameLayout.LayoutParams
            leftButtonLayoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
            leftButtonLayoutParams.bottomMargin = DensityUtils.dp2px(30)
            leftButtonLayoutParams.leftMargin = DensityUtils.dp2px(10)

            val rightButtonLayoutParams = binding.rightButton.layoutParams as FrameLayout.LayoutParams
            rightButtonLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            rightButtonLayoutParams.bottomMargin = DensityUtils.dp2px(30)
            rightButtonLayoutParams.rightMargin = DensityUtils.dp2px(10)
        } else {
            // 横屏布局
            val leftButtonLayoutParams = binding.leftButton.layoutParams as FrameLayout.LayoutParams
            leftButtonLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
            leftButtonLayoutParams.bottomMargin = DensityUtils.dp2px(36)
            leftButtonLayoutParams.rightMargin = DensityUtils.dp2px(52)

            val rightButtonLayoutParams = binding.rightButton.layoutParams as FrameLayout.LayoutParams
            rightButtonLayoutParams.gravity = Gravity.TOP or Gravity.RIGHT
            rightButtonLayoutParams.topMargin = DensityUtils.dp2px(36)
            rightButtonLayoutParams.rightMargin = DensityUtils.dp2px(52)
        }
    }

    /**
     * 配置变化监听
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateControlsLayout(newConfig)
        // 重新设置适配器
        val currentItem = binding.viewPager.currentItem
        // A fresh adapter rebuilds the pages so that fitScreen runs again with the new
        // orientation.
        binding.viewPager.adapter = PhotoPagerAdapter(imageList!!)
        binding.viewPager.currentItem = currentItem
    }
}

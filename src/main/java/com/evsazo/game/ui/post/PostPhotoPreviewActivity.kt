/*
 * Full-screen pager over a list of picker images in which the user marks images as selected,
 * toggles an origin flag and confirms. The list is read once from SelectedImages.images and handed
 * uncopied to SamplePagerAdapter. So toggleSelection flips the selected flag on the same Image
 * objects, and both the page listener and refreshSendText read those flags back. Each selection
 * change and each origin toggle is also posted on EventBus as a PreviewImageSelectedEvent. Leaving
 * by back or send returns the origin flag under "mode", with result code 0 for back and 1 for
 * send.
 */
package com.evsazo.game.ui.post

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.BarUtils
import com.donkingliang.imageselector.entry.Image
import com.github.chrisbanes.photoview.PhotoView
import com.netease.yunxin.kit.chatkit.ui.databinding.AcChatPreviewImageBinding
import com.netease.yunxin.kit.chatkit.ui.event.PreviewImageSelectedEvent
import com.evsazo.game.R
import com.evsazo.game.busibase.view.fitScreen
import com.evsazo.game.busibase.view.ext.gone
import org.greenrobot.eventbus.EventBus
import model.SelectedImages
import app.util2.ToastUtils2

import java.io.File

class PostPhotoPreviewActivity : AppCompatActivity() {

    private lateinit var viewBinding: AcChatPreviewImageBinding
    /**
     * Read on first use; initListener casts it to ArrayList, so by then it must be a non-null
     * ArrayList or the cast throws.
     */
    val mDataList: List<Image>? by lazy { SelectedImages.images }
    val mOriginMode by lazy { intent.getBooleanExtra("mode", false) }
    val mIndex by lazy { intent.getIntExtra("index", 0) }
    /**
     * Selection cap for Dynamic and Article sources, 0 when the extra is absent; with 0, pool.size
     * >= 0 always holds, so only images that are already selected can be toggled.
     */
    private val existLazy = lazy { intent.getIntExtra("exist", 0) }
    /**
     * The "from" extra must hold a PhotoSourceType; if it is missing, the cast throws on first
     * access.
     */
    private val sourceTypeLazy = lazy { intent.getSerializableExtra("from") as PhotoSourceType }

    fun onBackClicked(view: View) {
        Intent().run {
            putExtra("mode", viewBinding.bottom.cbOrigin.isSelected)
            // Result 0 tells the caller the preview was left without sending; the origin flag is
            // returned either way.
            setResult(0, this)
        }
        finish()
    }

    fun onOriginClicked(view: View) {
        viewBinding.bottom.cbOrigin.isSelected = !viewBinding.bottom.cbOrigin.isSelected
        // A null image and index -1 mark an origin-only change, so listeners can tell it apart
        // from a selection event.
        EventBus.getDefault().post(
            PreviewImageSelectedEvent(viewBinding.bottom.cbOrigin.isSelected, null, -1)
        )
    }

    fun onSendClicked(view: View) {
        val image = getCurrentImage()
        // The page on screen joins the send: an unselected one is toggled first, and if a check
        // inside toggleSelection refuses it, the activity still finishes with result 1.
        if (!image.selected) {
            toggleSelection()
        }
        Intent().run {
            putExtra("mode", viewBinding.bottom.cbOrigin.isSelected)
            setResult(1, this)
        }
        finish()
    }

    fun onStateClicked(view: View) {
        toggleSelection()
    }


    /**
     * Assigns all six flags at once, replacing any visibility flags set before rather than adding
     * to them.
     */
    fun hideSystemUI() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    fun initListener() {
        viewBinding.ivBack.setOnClickListener { onBackClicked(it) }
        viewBinding.bottom.cbOrigin.setOnClickListener { onOriginClicked(it) }
        viewBinding.bottom.tvSend.setOnClickListener { onSendClicked(it) }
        // The adapter gets the same list object as mDataList, so flags flipped through
        // getCurrentImage are seen by refreshSendText and by the filter in toggleSelection.
        viewBinding.viewpager2.adapter = SamplePagerAdapter(mDataList as ArrayList<Image>)
        viewBinding.viewpager2.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val adapter = viewBinding.viewpager2.adapter as SamplePagerAdapter
                val data = adapter.mData[position]
                // Every page shares one cbState view, so it is re-synced with the image that is
                // now shown.
                viewBinding.cbState.isSelected = data.selected
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // setCurrentItem clamps the index and does not report a page that is already current, such
        // as 0 on a fresh pager, so the checkbox is set directly below; getOrNull guards an empty
        // list.
        viewBinding.viewpager2.setCurrentItem(mIndex, false)
        viewBinding.cbState.isSelected =
            mDataList?.getOrNull(viewBinding.viewpager2.currentItem)?.selected == true
        viewBinding.cbState.setOnClickListener { onStateClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.transparentStatusBar(this)
        viewBinding = AcChatPreviewImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initListener()
        // Applied after initListener; the origin checkbox starts from the "mode" extra, default
        // false.
        viewBinding.bottom.cbOrigin.isSelected = mOriginMode
        refreshSendText()

        viewBinding.bottom.tvSend.setTextColor(Color.BLACK)
        viewBinding.bottom.tvPreview.setTextColor(Color.WHITE)
        viewBinding.bottom.tvPreview.gone()
        viewBinding.bottom.tvOrigin.setTextColor(Color.WHITE)
        viewBinding.bottom.optContainer.visibility = View.VISIBLE
        // The shared bottom layout is restyled in code: the preview label is hidden, the texts are
        // recoloured and the container is shown on a fixed background colour.
        viewBinding.bottom.optContainer.setBackgroundColor(Color.parseColor("#181818"))
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the bar-hiding flags each time the window regains focus.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Reads the adapter's list at the pager's current position; an empty list makes this throw.
     */
    private fun getCurrentImage(): Image {
        val adapter = viewBinding.viewpager2.adapter as SamplePagerAdapter
        return adapter.mData[viewBinding.viewpager2.currentItem]
    }

    private fun getExistCount(): Int {
        return existLazy.value
    }

    private fun getSourceType(): PhotoSourceType {
        return sourceTypeLazy.value
    }

    private fun toggleSelection() {
        // Images already selected, taken before the current one changes; mDataList must be
        // non-null here.
        val pool = mDataList!!.filter { it.selected }
        val currentImage = getCurrentImage()
        // Dynamic and Article allow up to getExistCount() selections, and every other source
        // allows one. With a full pool, an image already in it, matched by name, can still be
        // toggled off. Example: exist 3 with three selected: an unselected page shows a toast and
        // returns, while a selected one passes on.
        if (getSourceType() == PhotoSourceType.Dynamic || getSourceType() == PhotoSourceType.Article) {
            if (pool.size >= getExistCount()) {
                val find = pool.firstOrNull { it.name == currentImage.name }
                if (find == null) {
                    ToastUtils2.showDefaultToast("最多选择9张图片")
                    return
                }
            }
        } else {
            if (pool.size >= 1) {
                val find = pool.firstOrNull { it.name == currentImage.name }
                if (find == null) {
                    ToastUtils2.showDefaultToast("只能选择一张图片")
                    return
                }
            }
        }
        // Checked after the count limit and for deselection as well: in Triple or Single mode a
        // GIF cannot be toggled at all.
        if (currentImage.mimeType.equals("image/gif") && (getSourceType() == PhotoSourceType.Triple || getSourceType() == PhotoSourceType.Single)) {
            ToastUtils2.showDefaultToast("gif图不能作为封面")
            return
        }
        val filePath = currentImage.path
        val file = File(filePath)
        // 20 * 1024 * 1024 = 20,971,520 bytes; File.length returns 0 for a path with no file, so
        // such a path passes this check.
        if (file.length() > 20 * 1024 * 1024) {
            ToastUtils2.showDefaultToast("单张图片不能超过20M")
            return
        }

        // The order is flag, checkbox, send label, then the event carrying the origin flag, the
        // image and the page index.
        currentImage.selected = !currentImage.selected
        val selected = currentImage.selected
        viewBinding.cbState.isSelected = selected
        refreshSendText()
        EventBus.getDefault().post(
            PreviewImageSelectedEvent(
                viewBinding.bottom.cbOrigin.isSelected,
                currentImage,
                viewBinding.viewpager2.currentItem
            )
        )
    }

    private fun refreshSendText() {
        // Counts selected flags across the whole list, so two selected images give the label with
        // "(2)" appended and none gives the bare label.
        val count = mDataList?.filter { it.selected }?.size ?: 0
        if (count > 0) {
            viewBinding.bottom.tvSend.text = "确定($count)"
        } else {
            viewBinding.bottom.tvSend.text = "确定"
        }
    }


    /**
     * PagerAdapter whose page keys are the inflated views themselves, which is why
     * isViewFromObject compares identity and destroyItem removes the key directly.
     */
    inner class SamplePagerAdapter(val mData: List<Image>) : PagerAdapter() {

        override fun getCount(): Int {
            return mData.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with no parent and then added by hand, because instantiateItem must attach
            // the page to the container itself.
            val itemView = LayoutInflater.from(container.context)
                .inflate(R.layout.ac_chat_preview_item_image, null)
            val imgView = itemView.findViewById<PhotoView>(R.id.ivPreview)
            val path = mData[position].path
            imgView.fitScreen(container = container, path = path)
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}

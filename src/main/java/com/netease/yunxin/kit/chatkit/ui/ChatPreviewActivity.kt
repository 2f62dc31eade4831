/*
 * Shows a full-screen, swipeable preview of the shared SelectedImages list and lets the user
 * toggle selection of the page on screen, with at most one image selected at a time. The pager
 * adapter wraps the same list, so toggling an Image's selected flag changes the shared objects.
 * Each toggle is posted on EventBus as a PreviewImageSelectedEvent. onCreate must inflate the
 * binding before initListener, because every step reads mViewBinding with !!. Closing returns the
 * original-quality flag under "mode", with RESULT_CANCELED for back and RESULT_FIRST_USER for
 * send.
 */
package com.netease.yunxin.kit.chatkit.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.donkingliang.imageselector.entry.Image
import com.github.chrisbanes.photoview.PhotoView
import com.netease.yunxin.kit.chatkit.ui.databinding.AcChatPreviewImageBinding
import com.netease.yunxin.kit.chatkit.ui.event.PreviewImageSelectedEvent
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.fitScreen
import model.SelectedImages
import app.util2.ToastUtils2
import org.greenrobot.eventbus.EventBus

class ChatPreviewActivity : AppCompatActivity() {

    private var mViewBinding: AcChatPreviewImageBinding? = null

    /**
     * Read once, on first use, from SelectedImages, and shared with the pager adapter.
     */
    private val mDataList: List<Image>? by lazy { SelectedImages.images }
    private val mOriginMode by lazy { intent.getBooleanExtra("mode", false) }
    /**
     * Page to open first; defaults to 0 when the caller passes no "index".
     */
    private val mIndex by lazy { intent.getIntExtra("index", 0) }

    /**
     * Combines the hide and layout flags for immersive full screen. The flags are reapplied each
     * time the window regains focus.
     */
    private fun hideSystemUI() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE
        decorView.systemUiVisibility = uiOptions
    }


    /**
     * Counts selected images across the whole list. For example, one selected image gives "发送(1)"
     * with the button enabled at full alpha. With none selected only the text is reset, and the
     * enabled state and alpha stay as they were.
     */
    private fun onCountViewChanged() {
        if ((mDataList?.filter { it.selected }?.size ?: 0) > 0) {
            mViewBinding!!.bottom.tvSend.text = "发送(${mDataList?.filter { it.selected }?.size})"
            mViewBinding!!.bottom.tvSend.isEnabled = true
            mViewBinding!!.bottom.tvSend.alpha = 1f
        } else {
            mViewBinding!!.bottom.tvSend.text = "发送"
        }
    }

    /**
     * Toggles the current page's image while keeping the one-image rule. If image A is selected
     * and the user taps on page B, a toast shows and B stays unselected. Tapping on page A clears
     * A.
     */
    private fun onPicViewSelected() {
        val mData = (mViewBinding!!.viewpager2.adapter as SamplePagerAdapter).mData
        val curItem = mData[mViewBinding!!.viewpager2.currentItem]

        //每次只能发送一张图片，判断其他图片是否已经存在
        val selectedImages = mDataList?.filter { it.selected } ?: arrayListOf()
        if (selectedImages.isNotEmpty()) {
            // The current image counts as already selected when its name matches a selected image,
            // not when it is the same object.
            val selectedItem = selectedImages.firstOrNull { it.name == curItem.name }
            if (selectedItem == null) {
                ToastUtils2.showDefaultToast("每次只能发送一张图片")
                return
            }
        }
        curItem.selected = !curItem.selected
        mViewBinding!!.cbState.isSelected = curItem.selected
        onCountViewChanged()
        // Listeners receive the origin flag, the toggled image and its page position.
        EventBus.getDefault().post(PreviewImageSelectedEvent(mViewBinding!!.bottom.cbOrigin.isSelected, curItem, mViewBinding!!.viewpager2.currentItem))
    }

    fun initListener() {
        mViewBinding!!.ivBack.setOnClickListener {
            val intent = Intent()
            intent.putExtra("mode", mViewBinding!!.bottom.cbOrigin.isSelected)
            setResult(RESULT_CANCELED, intent)
            finish()
        }
        mViewBinding!!.bottom.cbOrigin.setOnClickListener {
            mViewBinding!!.bottom.cbOrigin.isSelected = !mViewBinding!!.bottom.cbOrigin.isSelected
        }



        // When the current image isn't selected yet, send first tries to select it. That attempt
        // goes through the one-image rule, and the activity then finishes with RESULT_FIRST_USER
        // either way.
        mViewBinding!!.bottom.tvSend.setOnClickListener {
            val mData = (mViewBinding!!.viewpager2.adapter as SamplePagerAdapter).mData
            val curItem = mData[mViewBinding!!.viewpager2.currentItem]
            if (!curItem.selected) {
                onPicViewSelected()
            }
            val intent = Intent()
            intent.putExtra("mode", mViewBinding!!.bottom.cbOrigin.isSelected)
            setResult(RESULT_FIRST_USER, intent)
            finish()
        }

        // The adapter must be set before setCurrentItem, or the jump has no pages to move to.
        mViewBinding!!.viewpager2.adapter = SamplePagerAdapter(mDataList as ArrayList<Image>)
        //选中按钮
        mViewBinding!!.viewpager2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {//页面滚动时调用
            }

            // Keeps the checkbox in step with the selected flag of the page now shown.
            override fun onPageSelected(position: Int) {//页面选中时调用
                val adapter = mViewBinding!!.viewpager2.adapter as SamplePagerAdapter
                val curItem = adapter.mData[position]
                mViewBinding!!.cbState.isSelected = curItem.selected
            }

            override fun onPageScrollStateChanged(state: Int) {//滑动状态改变时调用
            }
        })
        mViewBinding!!.viewpager2.setCurrentItem(mIndex, false)
        // Sets the checkbox directly because no page-change callback fires when the start page is
        // already current, as with mIndex 0. getOrNull falls back to unselected for an index
        // outside the list.
        mViewBinding!!.cbState.isSelected = mDataList?.getOrNull(mViewBinding!!.viewpager2.currentItem)?.selected ?: false

        mViewBinding!!.cbState.setOnClickListener {
            onPicViewSelected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = AcChatPreviewImageBinding.inflate(layoutInflater)
        setContentView(mViewBinding!!.root)

        initListener()
        // Restores the origin flag from the intent after the listeners are set up, then refreshes
        // the send label.
        mViewBinding!!.bottom.cbOrigin.isSelected = mOriginMode
        onCountViewChanged()

        mViewBinding!!.bottom.tvSend.setTextColor(Color.BLACK)
        mViewBinding!!.bottom.tvPreview.setTextColor(Color.WHITE)
        mViewBinding!!.bottom.tvPreview.gone()
        mViewBinding!!.bottom.tvOrigin.setTextColor(Color.WHITE)

        mViewBinding!!.bottom.optContainer.visibility = View.VISIBLE
        mViewBinding!!.bottom.optContainer.setBackgroundColor(Color.parseColor("#181818"))
    }

    /**
     * Each page is one inflated view, and that view is also the key object the pager tracks.
     */
    inner class SamplePagerAdapter(val mData: List<Image>) : PagerAdapter() {
        override fun getCount(): Int {
            return mData.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison works because instantiateItem returns the page view itself.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_chat_photo_viewer, null)
            val photoView = view.findViewById<PhotoView>(R.id.photo)
            photoView.fitScreen(container = container, path = mData[position].path)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem added, so pages outside the pager's retained
            // range are freed.
            container.removeView(`object` as View)
        }
    }

    /**
     * The system can bring the bars back when focus leaves, so regaining focus hides them again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }


}

/*
 * A FrameLayout that lists device photos or videos in a four-column grid, groups them by folder
 * and lets the user pick some, reporting each change through a PickListener. config() stores a
 * PhotoConfig, may insert a camera cell and starts an ImageModel scan. onResourcesLoaded merges
 * the scanned folders into mFolder, sorts them newest first and posts the first folder's images
 * and the folder list into the two adapters. The selector arrow and folder taps switch between the
 * folder list and the grid; picking another folder replaces the grid data. Selection lives in
 * PhotoAdapter's mSelectedImage, which the limit checks, getIndex and getSelectedImageList read,
 * so config() must run before the user can select anything.
 */
package com.evsazo.game.busibase.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.donkingliang.imageselector.entry.Folder
import com.donkingliang.imageselector.entry.Image
import com.donkingliang.imageselector.model.ImageModel
import com.google.android.material.imageview.ShapeableImageView
import com.evsazo.game.busibase.view.decoration.GridItemDecoration
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.loadTo
import com.evsazo.game.busibase.view.ext.noOpDelegate
import com.evsazo.game.busibase.view.ext.rotation
import com.evsazo.game.busibase.view.ext.visible
import app.ui.binding.PhotoSelectBinding
import com.evsazo.game.R
import utils.ListUtils
import java.lang.Math.round
import app.util2.ToastUtils2
import app.util.FormatUtils
import app.util.ScreenUtils
import java.io.File

class PhotoPickContainerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    /**
     * True while the folder list is shown and the grid hidden; only onExpandView flips it.
     */
    private var expand = false
    /**
     * Default until config() replaces it. Its max and pickedNum are both 0, so the limit check (0
     * >= 0 - 0) rejects every selection made before config() is called.
     */
    private var config = PhotoConfig.Builder().apply {
        withCamera = false
        normalRes = R.drawable.ic_checkbox
        selectedRes = R.drawable.ic_checkbox_checked
    }.build()
    /**
     * Folders from all scans so far, merged by folder name; the adapters only receive each new
     * batch.
     */
    private val mFolder = ArrayList<Folder>()
    /**
     * Inflated with attachToRoot true, so the layout is already a child of this view.
     */
    private val mViewBinding = PhotoSelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both adapters are attached here, because config() and the public getters cast
     * recyclerview.adapter to PhotoAdapter.
     */
    init {
        addDirAdapter()
        addImageAdapter()
        mViewBinding.backImage.setOnClickListener { config.listener?.onClose() }
        mViewBinding.ivSelector.setOnClickListener { onExpandView() }
    }

    private fun addDirAdapter() {
        val listView = mViewBinding.dirRecyclerview
        val adapter = PostPhotoDirAdapter()
        adapter.apply {
            // The folder list is only visible while expanded, so the toggle always collapses it
            // back to the grid.
            this.setOnItemClickListener { _, _, position ->
                onExpandView()
                // Tapping the folder already shown leaves the grid untouched.
                if (position != this.itemPosition) {
                    this.itemPosition = position
                    this.notifyDataSetChanged()
                    val imageListAdapter = mViewBinding.recyclerview.adapter as PhotoAdapter
                    // Only the grid data is cleared; mSelectedImage is kept, so picks from other
                    // folders survive and still count toward the limit.
                    imageListAdapter.data.clear()
                    imageListAdapter.notifyDataSetChanged()
                    // With the camera enabled, the "add" placeholder goes back to index 0 so the camera
                    // cell stays first; convert() and getImageList() recognise it only by the name "add".
                    if (config.withCamera) {
                        imageListAdapter.addData(Image("", 0L, "add", "", null, 0, 0))
                    }
                    // Read from the folder adapter's own data, which is the batch posted by
                    // onResourcesLoaded.
                    val images = this.data[position].images
                    imageListAdapter.addData(images)
                }
            }
        }
        listView.adapter = adapter
    }

    private fun addImageAdapter() {
        val listView = mViewBinding.recyclerview
        val adapter = PhotoAdapter()
        adapter.apply {
            addChildClickViewIds(R.id.iv_check)
            setOnItemChildClickListener { helper, _, position ->
                if (adapter.getSelectedImageSize() == 1 && config.takeOnlyOne) {
                    val contain = adapter.getSelectedImage().any {
                        it.name == (helper.data[position] as Image).name
                    }
                    if (!contain) {
                        ToastUtils2.show("每次只能发送一张图片")
                        return@setOnItemChildClickListener
                    }
                }
                // Remaining slots are max minus pickedNum; with max 9 and pickedNum 3, once six
                // images are selected here any further selection stops at this toast.
                if (adapter.getSelectedImageSize() >= config.max - config.pickedNum &&
                    !adapter.getSelectedImage().contains(helper.data[position] as Image)) {
                    ToastUtils2.show("最多选择${config.max}张图片")
                    return@setOnItemChildClickListener
                }
                // 1024 * 1024 * 20 is 20,971,520 bytes; a path with no file gives a length of 0
                // and passes.
                val image = helper.data[position] as Image
                if (File(image.path).length() > 1024 * 1024 * 20) {
                    ToastUtils2.show("单张图片不能超过20M")
                    return@setOnItemChildClickListener
                }
                // Toggles the image; the checks above only guard adding, because a selected image
                // always passes them.
                adapter.selectImage(helper.data[position] as Image, position)
            }
            // A tap on the whole cell previews it; with the camera on, index 0 is taken to be the
            // camera cell inserted by config().
            setOnItemClickListener { helper, _, position ->
                when (config.withCamera) {
                    true -> if (position == 0) {
                        config.listener?.openCamera()
                    } else {
                        config.listener?.onPreview(helper.data[position] as Image, position)
                    }
                    false -> config.listener?.onPreview(helper.data[position] as Image, position)
                }
            }
        }
        listView.adapter = adapter
        //添加分割线
        listView.apply {
            // Four columns, with 1 dp dividers from the decoration below.
            layoutManager = GridLayoutManager(this.context, 4)
            addItemDecoration(
                GridItemDecoration.Builder(this.context)
                    .setHorizontalSpan(ScreenUtils.dpToPx(1f))
                    .setVerticalSpan(ScreenUtils.dpToPx(1f))
                    .setColorResource(R.color.divider)
                    .setShowLastLine(false)
                    .build()
            )
        }

    }


    private fun loadPhoto() {
        // Results go through onResourcesLoaded, which posts the adapter changes to the view's
        // message queue.
        ImageModel.getInstance().loadImageForSDCard(context) { folders ->
            onResourcesLoaded(folders)
        }
    }

    private fun loadVideo() {
        ImageModel.getInstance().loadVideoForSDCard(context) { folders ->
            onResourcesLoaded(folders)
        }
    }

    /**
     * Flips expand and swaps the visibility of the two lists. The arrow turns from 0 to 180
     * degrees on expanding and from 180 to 0 on collapsing, over 300 ms. onAnimationEnd sets the
     * final angle so the arrow rests there.
     */
    private fun onExpandView() {
        expand = !expand
        when (expand) {
            true -> {
                mViewBinding.dirRecyclerview.visible()
                mViewBinding.recyclerview.gone()
                val rotationTo = mViewBinding.ivSelector.rotation(*floatArrayOf(0f, 180f), duration = 300, listener = object : Animator.AnimatorListener by noOpDelegate() {
                    override fun onAnimationEnd(animation: Animator) {
                        mViewBinding.ivSelector.rotation = 180f
                    }
                }, repeatMode = 1, repeatCount = 0)
                rotationTo.loadTo(mViewBinding.ivSelector).start()
            }
            false -> {
                mViewBinding.dirRecyclerview.gone()
                mViewBinding.recyclerview.visible()
                val rotationTo = mViewBinding.ivSelector.rotation(*floatArrayOf(180f, 0f), duration = 300, listener = object : Animator.AnimatorListener by noOpDelegate() {
                    override fun onAnimationEnd(animation: Animator) {
                        mViewBinding.ivSelector.rotation = 0f
                    }
                }, repeatMode = 1, repeatCount = 0)
                rotationTo.loadTo(mViewBinding.ivSelector).start()
            }
        }
    }


    /**
     * A null or empty result changes nothing. The first load copies every folder. Later loads
     * match folders by name: a match gets the new images appended, anything else is added as a new
     * folder.
     */
    private fun onResourcesLoaded(folders: ArrayList<Folder>?) {
        if (folders.isNullOrEmpty()) return
        if (!mFolder.isNullOrEmpty()) {
            for (add in folders) {//增量添加
                val incrementalFolder = mFolder.firstOrNull { it.name == add.name }
                when (incrementalFolder != null) {
                    true -> incrementalFolder.addImageList(add.images)///增量文件
                    false -> mFolder.add(add)//添加文件夹
                }
            }
        } else {
            mFolder.addAll(folders)//主动添加文件夹
        }
        //文件夹排序时间
        for (folder in mFolder) {
            val images = folder.images
            if (images.size > 1) {
                images.sortByDescending {
                    it.time
                }
            }
        }
        // Runs after the current message. The grid gets the first folder of this batch, appended
        // after anything already there, such as the camera cell.
        post {
            (mViewBinding.recyclerview.adapter as PhotoAdapter).addData(folders[0].images)//添加文件
            (mViewBinding.dirRecyclerview.adapter as PostPhotoDirAdapter).addData(folders)//加载文件夹
        }
    }

    /**
     * Plain settings holder, filled from a Builder; the view reads it on every click and bind.
     */
    class PhotoConfig {
        var max: Int = 0
        /**
         * Photos already picked elsewhere. With max 9 and pickedNum 3, six slots remain here.
         */
        var pickedNum: Int = 0//已选数量
        var withSort = false
        var takeOnlyOne = false
        var withCamera = false
        var onlyVideo = false
        var normalRes: Int = 0
        var selectedRes: Int = 0
        var listener: PickListener? = null

        /**
         * Copies every Builder field onto this instance and returns it.
         */
        fun build(b: Builder): PhotoConfig {
            takeOnlyOne = b.takeOnly
            withCamera = b.withCamera
            onlyVideo = b.onlyVideo
            normalRes = b.normalRes
            selectedRes = b.selectedRes
            listener = b.listener
            max = b.max
            pickedNum = b.picked
            withSort = b.withSort
            return this
        }

        /**
         * Fields match PhotoConfig under other names: takeOnly becomes takeOnlyOne, picked becomes
         * pickedNum, and pickedRes() sets selectedRes.
         */
        class Builder {
            var takeOnly: Boolean = false
            var withCamera: Boolean = false
            var onlyVideo: Boolean = false
            var normalRes: Int = 0
            var selectedRes: Int = 0
            var listener: PickListener? = null
            var max: Int = 0
            var picked: Int = 0
            var withSort = false

            fun pickedRes(@DrawableRes b: Int): Builder {
                selectedRes = b
                return this
            }

            fun normalRes(@DrawableRes b: Int): Builder {
                normalRes = b
                return this
            }

            fun takeOnly(b: Boolean): Builder {
                takeOnly = b
                return this
            }

            fun withCamera(b: Boolean): Builder {
                withCamera = b
                return this
            }

            fun onlyVideo(b: Boolean): Builder {
                onlyVideo = b
                return this
            }

            fun withMax(num: Int): Builder {
                max = num
                return this
            }

            fun withPicked(num: Int): Builder {
                picked = num
                return this
            }

            fun addPickListener(listener: PickListener): Builder {
                this.listener = listener
                return this
            }

            fun withSort(b: Boolean): Builder {
                withSort = b
                return this
            }

            /**
             * Each call makes a new PhotoConfig, so later Builder changes do not reach configs
             * already built.
             */
            fun build(): PhotoConfig {
                return PhotoConfig().run {
                    build(this@Builder)
                }
            }
        }
    }


    /**
     * onPicked follows every toggle, onClose the back button, openCamera the camera cell and
     * onPreview a tap on any other cell.
     */
    interface PickListener {
        fun onPicked(images: List<Image>)
        fun onClose()
        fun openCamera()
        fun onPreview(image: Image, position: Int)
    }

    /**
     * Each call with withCamera inserts another camera cell at index 0 and starts another scan,
     * whose folders merge into mFolder.
     */
    fun config(newConfig: PhotoConfig) {
        this.config = newConfig
        when (config.withCamera) {
            true -> (mViewBinding.recyclerview.adapter as PhotoAdapter).addData(0, Image("", 0L, "add", "", null, 0, 0))
            else -> {}
        }
        when (config.onlyVideo) {
            true -> loadVideo()
            else -> loadPhoto()
        }
    }

    /**
     * Inner so that it can read the view's current config when binding and selecting.
     */
    inner class PhotoAdapter : BaseQuickAdapter<Image, BaseViewHolder>(R.layout.post_photo_list_item, null) {
        /**
         * Kept in tap order; that order gives the numbers shown in tv_index.
         */
        private val mSelectedImage = ArrayList<Image>()
        fun getSelectedImage(): ArrayList<Image> = mSelectedImage
        fun getSelectedImageSize(): Int = mSelectedImage.size

        /**
         * The camera cell is recognised by the name "add" and shows a video or photo caption
         * depending on onlyVideo. Videos get no select button, so they cannot be picked through
         * iv_check.
         */
        public override fun convert(holder: BaseViewHolder, item: Image) {
            val isAdd = item.name == "add"
            if (isAdd) {
                when (config.onlyVideo) {
                    true -> holder.setText(R.id.tv_camera, "拍摄视频")
                    false -> holder.setText(R.id.tv_camera, "拍摄照片")
                }
                holder.setVisible(R.id.ll_camera, true)
                holder.setVisible(R.id.iv_photo, false)
                holder.setVisible(R.id.fl_select, false)//选择按钮
            } else {
                holder.setVisible(R.id.ll_camera, false)
                holder.setVisible(R.id.iv_photo, true)
                if (isVideo(item)) {
                    holder.setVisible(R.id.fl_select, false)
                } else {
                    holder.setVisible(R.id.fl_select, true)//选择按钮
                }
            }

            if (isVideo(item)) {
                holder.setVisible(R.id.video_mask, true)//视频蒙层
                // Milliseconds to whole seconds, halves rounded up: 2500 ms becomes 2.5 and then
                // 3.
                val duration = FormatUtils.formatDuration(round(item.duration / 1000f))
                holder.setText(R.id.tv_duration, duration)
            } else {
                holder.setVisible(R.id.video_mask, false)//视频蒙层
            }
            val imageView: ShapeableImageView = holder.getView(R.id.iv_photo)
            imageView.corner(R.drawable.def_icon, item.path, ScreenUtils.cornerRadius(0))
            // Membership is tested on every bind, and item.selected is reset to match, so the
            // selected flag follows mSelectedImage.
            if (mSelectedImage.contains(item)) {
                item.selected = true
                holder.setVisible(R.id.v_selected, true)
                holder.setImageResource(R.id.iv_check, config.selectedRes)
            } else {
                item.selected = false
                holder.setVisible(R.id.v_selected, false)
                holder.setImageResource(R.id.iv_check, config.normalRes)
            }
            if (config.withSort) {
                holder.setVisible(R.id.tv_index, mSelectedImage.indexOf(item) >= 0)//选中标识
            } else {
                holder.setVisible(R.id.tv_index, false)//选中标识
            }
            // Selection order plus one; for example, the second image tapped shows "2".
            holder.setText(R.id.tv_index, (mSelectedImage.indexOf(item) + 1).toString())
        }

        private fun isVideo(item: Image): Boolean {
            return item.duration > 0
        }

        /**
         * Adds the image if absent and removes it if present, storing the adapter position on add.
         * A removal shifts the numbers of later picks, so every remaining pick's stored position
         * is refreshed.
         */
        fun selectImage(item: Image, position: Int) {
            if (!mSelectedImage.contains(item)) {
                //没选中
                item.selected = true
                item.position = position
                mSelectedImage.add(item)
                notifyItemChanged(position)
            } else {
                item.selected = false
                mSelectedImage.remove(item)
                notifyItemChanged(position)
                for (image in mSelectedImage) {
                    notifyItemChanged(image.position)
                }
            }
            // The listener gets the live list, not a copy.
            config.listener?.onPicked(mSelectedImage)
        }
    }

    /**
     * Only the current folder's grid, with every camera cell left out.
     */
    fun getImageList(): ArrayList<Image> {
        val adapter = mViewBinding.recyclerview.adapter as PhotoAdapter
        return ArrayList<Image>().apply {
            for (image in adapter.data) {
                if (image.name == "add") {
                    continue
                }
                this.add(image)
            }
        }
    }

    /**
     * Adapter index of the first picked image, matched by path, or 0 when nothing is picked or it
     * is not in the grid. The index counts the camera cell: with the camera on, a first pick at
     * the third photo gives 3.
     */
    fun getIndex(): Int {
        val adapter = mViewBinding.recyclerview.adapter as PhotoAdapter
        if (adapter.getSelectedImage().size > 0) {
            val image = adapter.getSelectedImage()?.let { ListUtils.getOrNull(it, 0) }
            val indexOfFirst = adapter.data.indexOfFirst { it.path == image?.path }
            return when {
                indexOfFirst < 0 -> 0
                else -> indexOfFirst
            }
        }
        return 0
    }

    /**
     * The live selection list, so later taps change what the caller holds.
     */
    fun getSelectedImageList(): ArrayList<Image> {
        val adapter = mViewBinding.recyclerview.adapter as PhotoAdapter
        return adapter.getSelectedImage()
    }

    /**
     * Matches by name within the current grid only; no match does nothing. It goes straight to the
     * adapter, so the limit and size checks in the click listener are skipped.
     */
    fun selectImage(image: Image, position: Int) {
        val adapter = mViewBinding.recyclerview.adapter as PhotoAdapter
        val match = adapter.data.firstOrNull { image.name == it.name }
        match?.let { adapter.selectImage(it, position) }
    }
}

/*
 * Lets the user pick photos from device folders or take a new one, then hands the selection to the
 * shared PostActivityViewModel or to UCrop cropping, depending on from. Device images load once in
 * onViewCreated: the first folder fills a four-column grid behind a camera tile at position 0, and
 * all folders feed a folder list that replaces the grid while it is open. Taps on a tile's
 * selection area must pass a per-source count limit, a GIF rule and a 20 MB cap before selectImage
 * runs, and every change refreshes the count bar. Tapping a tile opens a preview screen whose
 * toggles come back over EventBus and whose confirmation comes back through onActivityResult. The
 * EventBus registration in onCreate is paired with unregistration in onDestroyView.
 */
package com.evsazo.game.ui.post

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding
import com.donkingliang.imageselector.entry.Folder
import com.donkingliang.imageselector.entry.Image
import com.donkingliang.imageselector.model.ImageModel
import com.donkingliang.imageselector.utils.ImageSelector
import com.donkingliang.imageselector.utils.UriUtils
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.chatkit.ui.event.PreviewImageSelectedEvent
import com.evsazo.game.busibase.base.BaseBindingDialog
import com.evsazo.game.busibase.view.PostPhotoDirAdapter
import com.evsazo.game.busibase.view.decoration.GridItemDecoration
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.loadTo
import com.evsazo.game.busibase.view.ext.rotation
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.yalantis.ucrop.UCrop
import app.ui.binding.PhotoSelectBinding
import util.DensityUtils
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import model.SelectedImages
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.permission.PermissionHelper
import app.util2.PermissionRequester
import app.util2.ToastUtils2
import app.util.ImageSizeUtils
import app.util.ScreenUtils

/**
 * size is the number of images already attached elsewhere, so the multi-image sources may add at
 * most 9 - size more. landscape picks the crop shape, and from picks limits, GIF rules and where
 * the result goes.
 */
class PhotoPickerDialog(
    val size: Int,
    private val landscape: Boolean = true,
    val from: PhotoSourceType
) : BaseBindingDialog<PhotoSelectBinding>() {
    /**
     * Merged folder list shown by dirAdapter; it survives repeated loads so that images from the
     * same folder name accumulate in mergeFolders.
     */
    private val folders = mutableListOf<Folder>()
    private val dirAdapter by lazy {
        PostPhotoDirAdapter().apply {
            // Every tap closes the folder list first. Tapping the folder that is already shown
            // changes nothing else.
            setOnItemClickListener { _, _, position ->
                toggleDirList()
                if (position != itemPosition) {
                    itemPosition = position
                    notifyDataSetChanged()
                    // The grid is rebuilt from scratch: it is cleared, the camera placeholder goes
                    // back at index 0, and then the tapped folder's images follow, so grid indices
                    // stay offset by one from folder indices.
                    imageAdapter.data.clear()
                    imageAdapter.notifyDataSetChanged()
                    imageAdapter.addData(Image("", 0, "add", "", null, 0, 0))
                    imageAdapter.addData((data[position] as Folder).images)
                }
            }
        }
    }
    private val imageAdapter by lazy {
        SelectedImageAdapter().apply {
            addChildClickViewIds(R.id.iv_sel, R.id.sel_layout)
            // Handles taps on the tile's selection views (iv_sel and sel_layout), not on the whole
            // tile; checks run in order and the first failure shows a toast and stops.
            setOnItemChildClickListener { adapter, _, position ->
                when (from) {
                    PhotoSourceType.Dynamic, PhotoSourceType.Article, PhotoSourceType.WebService -> {
                        // Multi-image sources refuse a new image once the selection has reached 9
                        // - size, but a tap on an image that is already selected (matched by name)
                        // still passes. With size = 3, six may be chosen; a seventh new tap is
                        // refused.
                        if (getSelectedImageSize() >= 9 - size && getSelectedImage().firstOrNull { it.name == (adapter.data[position] as Image).name } == null) {
                            ToastUtils2.showDefaultToast("最多选择9张图片")
                            return@setOnItemChildClickListener
                        }
                    }

                    else -> {
                        // Single-image sources pass when nothing is selected yet or the tapped
                        // image is the selected one; any other tap is refused, so at most one
                        // image stays selected.
                        if (getSelectedImageSize() < 1 || getSelectedImage().firstOrNull { it.name == (adapter.data[position] as Image).name } != null) {

                        } else {
                            ToastUtils2.showDefaultToast("只能选择一张图片")
                            return@setOnItemChildClickListener
                        }
                    }
                }
                // Cover-type sources (Triple, Single, Video) reject GIFs, which are identified by
                // the exact mime type image/gif.
                if ((adapter.data[position] as Image).mimeType.equals("image/gif") &&
                    (from == PhotoSourceType.Triple || from == PhotoSourceType.Single || from == PhotoSourceType.Video)
                ) {
                    ToastUtils2.showDefaultToast("gif图不能作为封面")
                    return@setOnItemChildClickListener
                }

                // 1024 * 1024 * 20 = 20,971,520 bytes; a missing file has length 0 and passes this
                // check.
                if (File((adapter.data[position] as Image).path).length() > 1024 * 1024 * 20) {
                    ToastUtils2.showDefaultToast("单张图片不能超过20M")
                    return@setOnItemChildClickListener
                }

                selectImage(adapter.data[position] as Image, position)
                updateSelectCount()
            }
            // Taps on the tile body: position 0 is the camera placeholder, and any other position
            // opens the preview.
            setOnItemClickListener { adapter, _, position ->
                if (position == 0) {
                    // If no permissions are missing, the camera opens at once; otherwise only the
                    // CAMERA permission is requested and the camera opens in the grant callback.
                    // Request code 17 is matched in onActivityResult.
                    if (PermissionHelper.missingPermissions(requireActivity()).isEmpty()) {
                        ImageSelector.builder().onlyTakePhoto(true)
                            .start(this@PhotoPickerDialog, 17)
                    } else {
                        PermissionRequester(requireActivity(), Manifest.permission.CAMERA)
                            .requestPermission {
                                ImageSelector.builder().onlyTakePhoto(true)
                                    .start(this@PhotoPickerDialog, 17)
                            }
                    }
                } else {
                    // The preview gets the grid without the placeholder, so its indices are grid
                    // positions minus one; it is passed through the shared SelectedImages holder,
                    // not the intent.
                    val images = (adapter.data as ArrayList<Image>).filter { "add" != it.name }
                    SelectedImages.images = images
                    Intent(requireActivity(), PostPhotoPreviewActivity::class.java).apply {
                        putExtra("index", position - 1)
                        putExtra("from", from)
                        putExtra("mode", mViewBinding.selectCountContainer.originMode)
                        // exist carries how many images may still be chosen, the same 9 - size
                        // limit used above.
                        putExtra("exist", 9 - size)
                        // Request code 10086 is checked in onActivityResult, where resultCode 1
                        // submits the selection.
                        startActivityForResult(this, 10086)
                    }
                }
            }
        }
    }
    /**
     * Scoped to the activity so that the screen which opened this dialog reads the same instance
     * and sees the values posted here.
     */
    private val viewModel: PostActivityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PostActivityViewModel::class.java)
    }

    private var cropUri: Uri? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return PhotoSelectBinding.inflate(layoutInflater, container, true)
    }

    /**
     * mViewBinding is built here, before onCreateView returns its root, and the window height is
     * set to the screen height minus 20 dp, the same value that height() returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = PhotoSelectBinding.inflate(layoutInflater)
        dialog?.window?.attributes?.height = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(20)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mViewBinding.root
    }

    /**
     * Preview toggles arrive here. event.index is in preview terms, so index + 1 maps it back past
     * the camera placeholder at grid position 0.
     */
    @Subscribe
    fun onEvent(event: PreviewImageSelectedEvent) {
        // The original-quality mode is synced even when no image changed.
        mViewBinding.selectCountContainer.modeChange(event.mode)
        if (event.image != null) {
            imageAdapter.selectImage(imageAdapter.data[event.index + 1] as Image, event.index + 1)
            updateSelectCount()
        }
    }

    private var dirListExpanded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.backImage.setOnClickListener { dismiss() }
        mViewBinding.dirRecyclerview.adapter = dirAdapter
        mViewBinding.recyclerview.adapter = imageAdapter
        mViewBinding.recyclerview.apply {
            layoutManager = GridLayoutManager(activity, 4)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addItemDecoration(
                GridItemDecoration.Builder(context)
                    .setHorizontalSpan(ScreenUtils.dp2px(1f))
                    .setVerticalSpan(ScreenUtils.dp2px(1f))
                    .setColorResource(R.color.color_transparent)
                    .setShowLastLine(false)
                    .build()
            )
        }
        // The count bar's finish action submits the current selection.
        mViewBinding.selectCountContainer.finish = { submitSelection() }
        // The callback result is handled in two steps: every folder with more than one image is
        // sorted newest first by time, then the first folder becomes the initial grid.
        ImageModel.getInstance().loadImageForSDCard(requireContext()) {
            if (!it.isNullOrEmpty()) {
                it.forEach { folder ->
                    if (folder.images.size > 1)
                        folder.images.sortWith(compareByDescending { image -> image.time })
                }
                it[0].images.run {
                    val list = mutableListOf<Image>()
                    // The placeholder is added only when the grid is still empty, so a grid that
                    // already has content does not get a second camera tile.
                    if (imageAdapter.data.isEmpty()) {
                        list.add(Image("", 0, "add", "", null, 0, 0))
                    }
                    list.addAll(this)
                    // Adapter updates and mergeFolders are posted to the UI thread because
                    // RecyclerView adapters must be changed there.
                    activity?.runOnUiThread {
                        imageAdapter.addData(list)
                        mergeFolders(it)
                    }
                }
            }
        }
        mViewBinding.selectorText.setOnClickListener { toggleDirList() }
        mViewBinding.ivSelector.setOnClickListener { toggleDirList() }
    }

    /**
     * Every selected image is first stamped with the current original mode. Single, Triple and
     * Video crop only the first image; Article writes cachedImages, and Dynamic and WebService
     * write selectedImages. The dialog is dismissed even when nothing is selected.
     */
    private fun submitSelection() {
        imageAdapter.getSelectedImage().forEach {
            it.origin = mViewBinding.selectCountContainer.originMode
        }
        val selectedImageList = imageAdapter.getSelectedImage()
        if (selectedImageList.isNotEmpty()) {
            when (from) {
                PhotoSourceType.Single, PhotoSourceType.Triple, PhotoSourceType.Video -> startCrop(selectedImageList[0].uri)
                PhotoSourceType.Article -> {
                    viewModel.cachedImages.value = selectedImageList
                }

                PhotoSourceType.Dynamic, PhotoSourceType.WebService -> viewModel.selectedImages.value =
                    selectedImageList

                else -> {}
            }
        }
        dismissAllowingStateLoss()
    }

    // Callbacks that are not overridden fall through to this do-nothing handler
    private object NoOpInvocationHandler : InvocationHandler {
        /**
         * Every proxied listener call returns Unit, so unhandled animation callbacks do nothing.
         */
        override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any = Unit
    }

    private class RotateUpListener(val dialog: PhotoPickerDialog) : Animator.AnimatorListener {

        /**
         * A proxy that implements AnimatorListener through the no-op handler; start, cancel and
         * repeat are forwarded to it, and only onAnimationEnd does real work.
         */
        private val listener = Proxy.newProxyInstance(
            Animator.AnimatorListener::class.java.classLoader,
            arrayOf(Animator.AnimatorListener::class.java),
            NoOpInvocationHandler
        ) as Animator.AnimatorListener

        override fun onAnimationStart(animation: Animator) {
            listener.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            // Pins the arrow at 180 degrees when the opening rotation ends, so it stays turned up.
            dialog.mViewBinding.ivSelector.rotation = 180f
        }

        override fun onAnimationCancel(animation: Animator) {
            listener.onAnimationCancel(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener.onAnimationRepeat(animation)
        }
    }

    private class RotateDownListener(val dialog: PhotoPickerDialog) : Animator.AnimatorListener {

        private val listener = Proxy.newProxyInstance(
            Animator.AnimatorListener::class.java.classLoader,
            arrayOf(Animator.AnimatorListener::class.java),
            NoOpInvocationHandler
        ) as Animator.AnimatorListener

        override fun onAnimationStart(animation: Animator) {
            listener.onAnimationStart(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            // Pins the arrow back at 0 degrees when the closing rotation ends.
            dialog.mViewBinding.ivSelector.rotation = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
            listener.onAnimationCancel(animation)
        }

        override fun onAnimationRepeat(animation: Animator) {
            listener.onAnimationRepeat(animation)
        }
    }

    /**
     * Flips dirListExpanded and shows exactly one of the two lists. The arrow turns 0 to 180
     * degrees on open and 180 to 0 on close over 300 ms, and the end listeners fix the final
     * angle.
     */
    private fun toggleDirList() {
        this.dirListExpanded = !dirListExpanded
        if (dirListExpanded) {
            mViewBinding.dirRecyclerview.visible()
            mViewBinding.recyclerview.gone()
            mViewBinding.ivSelector.rotation(
                *floatArrayOf(0f, 180f),
                duration = 300,
                listener = RotateUpListener(this)
            ).loadTo(mViewBinding.ivSelector)
                .start()
        } else {
            mViewBinding.dirRecyclerview.gone()
            mViewBinding.recyclerview.visible()
            mViewBinding.ivSelector.rotation(
                *floatArrayOf(180f, 0f),
                duration = 300,
                listener = RotateDownListener(this)
            ).loadTo(mViewBinding.ivSelector).start()
        }
    }

    /**
     * The count and total file size come from the adapter's current selection. The first time the
     * bar appears, the grid gets a 62 dp bottom margin; after that the bar stays visible, so the
     * margin is set only once.
     */
    private fun updateSelectCount() {
        mViewBinding.selectCountContainer.viewCount(imageAdapter.getSelectedImageSize())
        mViewBinding.selectCountContainer.calculateFileSize(imageAdapter.getSelectedImage())
        if (mViewBinding.selectCountContainer.isGone) {
            mViewBinding.selectCountContainer.visible()
            (mViewBinding.recyclerview.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DensityUtils.dp2px(62)
        }
    }

    /**
     * Writes the crop into the Corp folder under external cache, using a timestamped name so
     * successive crops do not collide. The target Uri is kept in cropUri.
     */
    private fun startCrop(uri: Uri) {
        val dir = File(requireActivity().externalCacheDir, "Corp")
        if (!dir.exists()) {
            dir.mkdir()
        }
        val destinationFile =
            File(
                requireActivity().externalCacheDir,
                "/Corp/cover_cache${System.currentTimeMillis()}.png"
            )
        if (destinationFile.exists()) {
            destinationFile.delete()
        }
        val destinationUri = Uri.fromFile(destinationFile)
        cropUri = destinationUri

        val options = UCrop.Options()

        options.setToolbarColor(
            ContextCompat.getColor(
                requireActivity(),
                com.donkingliang.imageselector.R.color.white
            )
        )
        options.setStatusBarColor(
            ContextCompat.getColor(
                requireActivity(),
                com.donkingliang.imageselector.R.color.white
            )
        )
        // JPEG at quality 90, with the bottom controls shown.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)//压缩格式
        options.setHideBottomControls(false)
        options.setCompressionQuality(90)
        // Landscape uses a 16:9 ratio with a maximum of 1080 x 607 (1080 * 9 / 16 = 607.5);
        // portrait uses 3:4 with 1080 x 1440 (1080 * 4 / 3). Free-style cropping stays enabled in
        // both.
        if (landscape) {
            //裁剪出来的图片大小
            options.withMaxResultSize(1080, 607)
            options.setToolbarTitle("裁剪图片")
            options.setFreeStyleCropEnabled(true)
            // Started from the activity, so UCrop's result is delivered to the hosting activity,
            // not to this dialog.
            UCrop.of(uri, destinationUri)
                .withOptions(options)
                .withAspectRatio(16f, 9f)
                .start(requireActivity())
        } else {
            options.withMaxResultSize(1080, 1440)
            options.setToolbarTitle("裁剪图片")
            options.setFreeStyleCropEnabled(true)
            UCrop.of(uri, destinationUri)
                .withOptions(options)
                .withAspectRatio(3f, 4f)
                .start(requireActivity())
        }
    }

    /**
     * On the first call the folders are taken as-is. On later calls, a folder whose name already
     * exists gets the new images appended, and new names are added at the end.
     */
    private fun mergeFolders(list: List<Folder>) {
        if (folders.isNotEmpty()) {
            list.forEach { folder ->
                val old = folders.firstOrNull { it.name == folder.name }
                if (old != null) {
                    old.addImageList(folder.images)
                } else {
                    folders.add(folder)
                }
            }
        } else {
            folders.addAll(list)
        }
        dirAdapter.setNewInstance(folders)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only camera captures count: the result list must be non-empty and is_camera_image must
        // be true, and only the first path is used.
        if (requestCode == 17) {
            if (data != null) {
                val result = data.getStringArrayListExtra("select_result")
                val isCamera = data.getBooleanExtra("is_camera_image", false)
                if (isCamera && result != null && result.isNotEmpty()) {
                    when (from) {
                        PhotoSourceType.Dynamic, PhotoSourceType.Article, PhotoSourceType.WebService -> {
                            val context = requireContext()
                            // This local size holds the image dimensions from ImageSizeUtils and
                            // hides the constructor's size inside this branch.
                            val size = ImageSizeUtils.getImageSize(context, result[0])
                            // Multi-image sources receive the photo as a pair of source and Image,
                            // with a content Uri and a name taken from the file name, and skip
                            // cropping.
                            viewModel.photoSource.value =
                                Pair(
                                    from,
                                    Image(
                                        result[0],
                                        0,
                                        "",
                                        "",
                                        UriUtils.getImageContentUri(context, result[0]),
                                        size.first,
                                        size.second
                                    ).apply { name = File(path).name }
                                )
                            dismissAllowingStateLoss()
                        }

                        else -> {
                            // Other sources crop the captured photo before the dialog closes.
                            val uri = UriUtils.getImageContentUri(context, result?.get(0))
                            startCrop(uri)
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
        if (requestCode == 10086 && data != null) {
            // resultCode 1 from the preview means confirm, so the same submit path as the finish
            // button runs.
            if (resultCode == 1) {
                this.submitSelection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // For WebService, selectedImages is reset to an empty list when the view is destroyed.
        if (from == PhotoSourceType.WebService) {
            viewModel.selectedImages.value = mutableListOf()
        }
        // Releases the image loader started in onViewCreated.
        ImageModel.getInstance().dispose()
    }

    override fun height(): Int = ScreenUtils.getScreenHeight() - DensityUtils.dp2px(20)
}

/*
 * Runs a screen for composing a video post: the user picks a video, writes a title and a
 * description with inline topic tags, attaches one or two communities, and publishes. A chosen
 * video goes through handleSelectedVideo, whose upload result arrives on
 * fileViewModel.videoUrlResult; a FileUploader then transfers the file and stores the finished
 * ReqFile in uploadedVideoFile. Publishing validates the form, starts a second upload routed to
 * fileUrlResult, and that upload's completion calls submitPostRequest, whose postResult either
 * finishes the activity or clears isUploading. The observers share isUploading, uploadedVideoFile,
 * thumbnailFile and selectedCommunities. The binding is inflated in initData, and every other
 * method reaches views through getViewBinding.
 */
package com.evsazo.game.ui.post

import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.init.BaseFragment
import com.donkingliang.imageselector.entry.Image
import com.donkingliang.imageselector.utils.ImageSelector
import com.donkingliang.imageselector.utils.StringUtils
import com.donkingliang.imageselector.utils.UriUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.netease.yunxin.kit.chatkit.ui.R
import com.netease.yunxin.kit.common.utils.KeyboardUtils
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.PostVideoReq
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.view.CenterTipDialog
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.PhotoPickContainerView
import com.evsazo.game.busibase.view.ShapeFrameLayout
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer
import com.evsazo.game.helper.FileUploader
import com.evsazo.game.ui.fragment.video.VideoPickDialogFragment
import com.evsazo.game.ui.post.topic.PostAddTopicContainer
import com.evsazo.game.ui.post.topic.PostAddTopicDialogFragment
import com.evsazo.game.ui.post.topic.TopicViewModel
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.evsazo.game.ui.post.view.PostAddVideoContainer
import com.evsazo.game.ui.post.view.PostArticleCommunityItemView
import databinding.PostVideoBinding
import app.permission.PermissionHelper
import media.UploadImageInfo
import resource.Resource as UiResult
import toast.ToastUtil
import app.util2.ClickThrottle
import util.DensityUtils
import java.io.File
import kotlin.math.abs
import com.blankj.utilcode.util.BarUtils

/**
 * Collects many callbacks (view listeners, LiveData observers, upload callbacks) that all mutate
 * the same few fields, so any new path that starts an upload or a submit must also reset
 * isUploading on its failure branch.
 */
class PostVideoFragment : BaseFragment() {

    /**
     * Null until initData inflates it; getViewBinding dereferences it with !!, so any view access
     * before that throws.
     */
    private var viewBinding: PostVideoBinding? = null

    /**
     * Shared with the hosting activity, so communities, topics and picked media that arrive before
     * this fragment is shown are seeded in initView from its current values.
     */
    private val activityViewModel: PostActivityViewModel by lazy {
        super.getActivityViewModel(PostActivityViewModel::class.java)
    }
    private val postViewModel: PostViewModel by viewModels()
    private val fileViewModel: FileViewModel by viewModels()
    private val videoFileViewModel: VideoFileViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()
    /**
     * Ordered selection; submitPostRequest treats index 0 as the main community and index 1, if
     * present, as the second.
     */
    private val selectedCommunities = arrayListOf<CommunitySquareBeanItem.Community>()
    /**
     * Set when a publish starts and cleared on every error branch, in onDestroyView, and
     * implicitly by finishing the activity on success; while true, publishPost refuses a second
     * publish.
     */
    private var isUploading = false


    /**
     * Becomes non-null only after every pending entry of the video upload reports done;
     * publishPost blocks until then, and onCoverRemoved clears it again.
     */
    private var uploadedVideoFile: ReqFile? = null
    /**
     * Filled by the fileResults observer; only its thumbnailPath is sent with the post, and a null
     * value sends a null path.
     */
    internal var thumbnailFile: ReqFile? = null
    /**
     * Shared by the input filter on the description field and the length check in publishPost, so
     * changing it moves both limits together.
     */
    private val maxDescriptionLength = 500

    /**
     * Lazy because the container view exists only after the binding is inflated; first touched in
     * initView.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<PhotoPickContainerView> by lazy {
        BottomSheetBehavior.from(getViewBinding().behaviorContainer)
    }
    /**
     * First entry of the latest video upload batch, kept so onCoverRemoved can cancel that
     * transfer on the uploader that owns it.
     */
    private var selectedPhoto: UploadImageInfo? = null
    /**
     * Registered in initData, as the Activity Result API requires before the fragment is started;
     * results go to onPickResult.
     */
    private var pickVideoLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * The uploader from the most recent videoUrlResult success; each success replaces it with a
     * new instance.
     */
    private var uploader: FileUploader? = null

    private fun getViewBinding() = viewBinding!!


    /**
     * Ignores a result without data or without a parcelable Image under the "data" key, so a
     * cancelled pick leaves the form unchanged.
     */
    private fun onPickResult(result: ActivityResult) {
        result.data?.getParcelableExtra<Image>("data")?.let {
            handleSelectedVideo(it)
        }
    }

    override fun createContentView(): View {
        return getViewBinding().root
    }


    /**
     * Forwards the keyboard visibility and height pair to the activity view model, where other
     * observers can follow the keyboard.
     */
    private fun handleKeyboardChange(changeHeight: Pair<Boolean, Int>) {
        activityViewModel.followResult.value = changeHeight
    }

    /**
     * Hides the soft keyboard first so it does not stay open under the dialog.
     */
    fun showVideoPickDialog() {
        KeyboardUtils.hideKeyboard(requireActivity())
        VideoPickDialogFragment().show(childFragmentManager, "PostVideoDialogFragment")
    }

    /**
     * The add-community label follows the child count of the community row rather than the list
     * size: at 2 children it is hidden, so no third can be added, and with at least one child it
     * gets a 12 dp left margin to sit apart from them.
     */
    private fun updateCommunityLabel() {
        if (getViewBinding().llCommunity.childCount == 2) {// 不能超过2
            getViewBinding().tvCommunity.invisible()
        } else {
            getViewBinding().tvCommunity.visible()
        }
        if (getViewBinding().llCommunity.childCount > 0) {
            (getViewBinding().tvCommunity.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DensityUtils.dp2px(12)
            }
        } else {
            (getViewBinding().tvCommunity.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DensityUtils.dp2px(0)
            }
        }
    }

    /**
     * Shows the cover at once and starts the upload with videoUrlResult as the target, so
     * completion is handled by the videoUrlResult observer in loadData rather than by the publish
     * path.
     */
    private fun handleSelectedVideo(image: Image) {
        getViewBinding().addVideoContainer.setCover(image)
        videoFileViewModel.startUpload(arrayListOf(image), "video", fileViewModel.videoUrlResult)
    }


    /**
     * Runs cheap checks in order and stops at the first failure with a toast, so only one problem
     * is reported per tap; the network work starts only after all pass.
     */
    private fun publishPost() {

        if (isUploading) {
            ToastUtil.show("不能重复发布，请稍后...")
            return
        }

        val title: String = getViewBinding().etTitle.text?.trim().toString()
        val description: String = getViewBinding().etContent.text?.trim().toString()



        // Only the lower bound is checked here; the 30-character upper bound is enforced while
        // typing by the title's input filter. Example: "A" has length 1 and is rejected, "AB"
        // passes.
        when {// 标题检测 2-30
            StringUtils.isEmptyString(title) -> {
                ToastUtil.show("请输入标题")
                return
            }

            title.length < 2 -> {
                ToastUtil.show("标题字数需要在2-30之间")
                return
            }
        }

        if (description.length > maxDescriptionLength) {
            ToastUtil.show("简介字数需要在0-${maxDescriptionLength}之间")
            return
        }


        // At least one community is required; this also guarantees submitPostRequest can read
        // index 0.
        if (selectedCommunities.isEmpty()) {
            ToastUtil.show("请添加关联社区")
            return
        }

        // Two separate states: no video chosen at all, versus a video chosen whose first upload
        // has not finished.
        if (getViewBinding().addVideoContainer.isEmpty()) {
            ToastUtil.show("请先上传视频")
            return
        }

        if (uploadedVideoFile == null) {
            ToastUtil.show("视频上传中，请稍等")
            return
        }


        // The flag is set only after the tip is shown and all checks have passed, so a rejected
        // attempt never locks out later ones.
        showTip("上传中，请稍后")
        isUploading = true
        // Uploads the container's video again, this time targeting fileUrlResult, whose success
        // handler submits the post; an empty container yields an empty list.
        videoFileViewModel.startUpload(
            arrayListOf<Image>().apply {
                getViewBinding().addVideoContainer.getVideo()?.let { add(it) }
            },
            "video", fileViewModel.fileUrlResult
        )
    }


    /**
     * Wires the video container, community row, input limits, bottom sheet and observers; it
     * relies on the binding already inflated in initData.
     */
    override fun initView() {

        // The keyboard callback can fire after the fragment is detached, so it returns early
        // unless isAdded.
        getViewBinding().optLayout.onKeyboardChange = onKeyboardChange@{ changeHeight ->
            if (!isAdded) {
                return@onKeyboardChange
            }
            handleKeyboardChange(changeHeight)
        }

        getViewBinding().addVideoContainer.setListener(object : PostAddVideoContainer.VideoActionListener {
            override fun onVideoSelected(file: Image) {
                // A file chosen inside the container is handed to uploadImages; the fileResults
                // observer in loadData is where thumbnailFile gets set.
                videoFileViewModel.uploadImages(arrayListOf(file), "video")
            }

            // Clearing uploadedVideoFile makes publishPost block again until a new video finishes
            // uploading, and the in-flight transfer of the removed video is cancelled.
            override fun onCoverRemoved() {
                uploadedVideoFile = null
                if (selectedPhoto != null) {
                    uploader?.cancel(selectedPhoto!!)
                    selectedPhoto = null
                }
            }

            // ClickThrottle drops rapid repeat taps so the picker dialog is not stacked twice.
            override fun onImageClick(position: Int, image: Image, isVideo: Boolean) {
                if (ClickThrottle.isRepeatedClick()) {
                    return
                }
                PhotoPickerDialog(0, isVideo, PhotoSourceType.Video).show(
                    childFragmentManager,
                    "PostCustomPhotoDialogFragment"
                )
            }

            override fun onAddImageClick(isVideo: Boolean) {
                PhotoPickerDialog(0, isVideo, PhotoSourceType.Video).show(
                    childFragmentManager,
                    "PostCustomPhotoDialogFragment"
                )
            }

            // With read storage permission the picker opens directly; otherwise a confirm dialog
            // explains the need, and StoragePermissionRequest handles the answer.
            override fun onPermissionRequest() {
                if (PermissionHelper.hasPermission(
                        requireContext(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    showVideoPickDialog()
                } else {
                    PermissionHelper.showConfirmDialog(
                        requireActivity(),
                        "Zentrix想访问您的相册",
                        "我们需要访问您的相册，以便您能调用相册视频去社区发表内容",
                        "不允许",
                        "允许",
                        StoragePermissionRequest(this@PostVideoFragment)
                    )
                }
            }
        })

        // Dividers go only between community items, not before the first or after the last.
        getViewBinding().llCommunity.showDividers =
            LinearLayout.SHOW_DIVIDER_MIDDLE;

        getViewBinding().llCommunity.dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.layout_divider_vertical);

        // Communities already picked on the activity are restored as views, which also refills
        // selectedCommunities.
        activityViewModel.communityList.value?.let { it ->
            it.forEach { details ->
                addCommunityView(details)
            }

        }

        // Caps the title at 30 characters while typing and shows the range toast when input is cut
        // off.
        getViewBinding().etTitle.filters = arrayOf<InputFilter>(LimitInputFilter(30) { count ->
            ToastUtil.show("标题字数需要在2-30之间")
        })

        // Applies maxDescriptionLength to the description while typing, matching the check in
        // publishPost.
        getViewBinding().etContent.filters =
            arrayOf<InputFilter>(LimitInputFilter(maxDescriptionLength) { count ->
                ToastUtil.show("简介字数需要在0-${maxDescriptionLength}之间")
            })

        // Only the RGB channels of this colour are used; the alpha comes from the slide offset in
        // onSlide.
        val translucentColor: Int = Color.parseColor("#000000")
        val red = Color.red(translucentColor)
        val green = Color.green(translucentColor)
        val blue = Color.blue(translucentColor)

        // Starts collapsed with a 327 dp peek height, so part of the picker panel stays visible.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.peekHeight = DensityUtils.dp2px(327)

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // The slide offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), so
            // alpha spans 0 to 0.7; at 0 it is (0 + 1) * 0.7 / 2 = 0.35. The float form of
            // Color.argb exists only from API 26, so older devices get a fixed translucent black
            // instead.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val alpha: Float = (slideOffset + 1) * 0.7f / 2
                    getViewBinding().behavior.setBackgroundColor(
                        Color.argb(abs((alpha)), red.toFloat(), green.toFloat(), blue.toFloat())
                    )
                } else {
                    getViewBinding().behavior.setBackgroundColor(Color.parseColor("#b3000000"))
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.d("marlow", "onStateChanged=$newState")//1-拉起 5-隐藏
                // Hidden clears the dim overlay; dragging or expanding reveals the top container
                // and paints the sheet white. Other states leave the look unchanged.
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        getViewBinding().behavior.setBackgroundColor(Color.TRANSPARENT)
                    }

                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> {
                        val top_container = getViewBinding().behaviorContainer.findViewById<View>(R.id.top_container)
                        top_container.visible()
                        val container_bg =
                            getViewBinding().behaviorContainer.findViewById<ShapeFrameLayout>(com.netease.yunxin.kit.conversationkit.ui.R.id.rootLayout)
                        container_bg.shapeDelegate.setBackColor(Color.WHITE).update()
                    }
                }
            }
        })


        // Initial look for the collapsed sheet: top container hidden and background transparent,
        // until the sheet is dragged or expanded.
        val top_container = getViewBinding().behaviorContainer.findViewById<View>(R.id.top_container)
        top_container.invisible()

        val container_bg =
            getViewBinding().behaviorContainer.findViewById<ShapeFrameLayout>(com.netease.yunxin.kit.conversationkit.ui.R.id.rootLayout)
        container_bg.shapeDelegate.setBackColor(Color.TRANSPARENT).update()


        // Opens the video-only selector with request code 17, which onActivityResult checks for.
        activityViewModel.videoPickRequest.observe(viewLifecycleOwner, Observer {
            ImageSelector.builder().onlyTakeVideo(true).start(this, 17)
        })

        activityViewModel.photoUri.observe(viewLifecycleOwner, Observer {
            getViewBinding().addVideoContainer.setCoverUri(it)
        })

        // A picked Image goes through the same path as onPickResult and onActivityResult, so all
        // three start the same upload.
        activityViewModel.pickedImage.observe(viewLifecycleOwner, Observer {
            handleSelectedVideo(it)
        })

        PermissionHelper.hasPermission(
            requireContext(),
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )


        // Topic search results fill the option layout's topic list; an error shows its message
        // instead.
        topicViewModel.topicList.observe(this, Observer {
            if (it is UiResult.Success) {
                getViewBinding().optLayout.showTopics(it.data)
            } else if (it is UiResult.Error) {
                ToastUtil.show(it.error.errorMsg)
            }
        })

        // Bound to the activity's lifecycle, so this observer stays registered beyond this
        // fragment's view.
        activityViewModel.topicListResult.observe(requireActivity(), Observer {
            getViewBinding().optLayout.showTopics(it)
        })
        // Topics preselected on the activity are inserted as tags into the description, with 0 as
        // the pair's second value.
        activityViewModel.topicList.value?.let {
            it.forEach { topic ->
                addTopicTag(Pair(topic, 0))
            }
        }


    }

    /**
     * Stores the community as the view's tag and adds it to selectedCommunities and to the row in
     * the same call, so list and row grow together; the remove callback takes it out of the list
     * and refreshes the label.
     */
    private fun addCommunityView(details: CommunitySquareBeanItem.Community) {
        val postArticleCommunityItemView = PostArticleCommunityItemView(requireContext())
        postArticleCommunityItemView.tag = details
        postArticleCommunityItemView.bind(details.name ?: "", details.thumbnailPath ?: "") {
            selectedCommunities.remove(details)
            updateCommunityLabel()
        }
        selectedCommunities.add(details)
        getViewBinding().llCommunity.addView(postArticleCommunityItemView)
        updateCommunityLabel()
    }




    /**
     * Inflates the binding that every other method depends on, and registers the activity-result
     * launcher.
     */
    override fun initData() {
        viewBinding = PostVideoBinding.inflate(layoutInflater)


        BarUtils.addMarginTopEqualStatusBarHeight(getViewBinding().titleBar)

        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.icon_post_add_community
        )
        // setCompoundDrawables uses the drawable's own bounds, so they are set to 10 dp by 10 dp
        // before it is attached.
        drawable?.setBounds(
            0, 0, DensityUtils.dp2px(10),
            DensityUtils.dp2px(10)
        )
        getViewBinding().tvCommunity.setCompoundDrawables(drawable, null, null, null)

        pickVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { this.onPickResult(it) }
    }


    /**
     * Attaches click and focus listeners and the upload and post observers; each upload observer
     * finishes a different step of the flow.
     */
    override fun loadData() {

        // Called with an index from the description field, which opens the topic dialog for
        // insertion at that point.
        getViewBinding().etContent.onPickDialogShow = { index ->
            showAddTopicDialog(index)
        }


        val topic_button = getViewBinding().optLayout.findViewById<ImageView>(R.id.topic_button)
        topic_button.setOnClickListener {
            onTopicTabClick(it)
        }

        val post_add_topic_container =
            getViewBinding().optLayout.findViewById<PostAddTopicContainer>(R.id.topic_panel)
        // Picking from the inline topic panel logs an analytics event and then inserts the tag.
        post_add_topic_container.onPick = {
            MobclickAgent.onEvent(requireContext(), "FBQ_htdj")
            addTopicTag(Pair(it, 0))
        }


        getViewBinding().etTitle.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onTitleFocusChanged(view, hasFocus)
        }

        getViewBinding().etContent.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            onContentFocusChanged(view, hasFocus)
        }


        getViewBinding().ivClose.setOnClickListener {
            onCloseClick(it)
        }

        getViewBinding().tvPublish.setOnClickListener {
            onPublishClick(it)
        }


        getViewBinding().tvCommunity.setOnClickListener {
            onCommunityClick(it)
        }

        val select_video = getViewBinding().optLayout.findViewById<ImageView>(R.id.keyboard_button)
        select_video.setOnClickListener {
            onVideoSelectClick(it)
        }




        // The progress tip is dismissed on every result; success records "postVideo" under the
        // "post" key in MMKV and closes the activity, while an error re-enables publishing.
        postViewModel.postResult.observe(this, Observer {
            dismissProgress()
            when (it) {
                is UiResult.Success -> {
                    ToastUtil.show("上传成功 内容审核中")
                    MMKV.defaultMMKV().encode("post", "postVideo")
                    requireActivity().finish()
                }

                is UiResult.Error -> {
                    isUploading = false
                    ToastUtil.show(it.error.errorMsg)
                }
                else -> {}
            }

        })

        // Communities chosen in the selection dialog arrive through the activity view model; the
        // isAdded check skips them once this fragment is detached.
        activityViewModel.community.observe(requireActivity(), Observer {
            if (!isAdded) {
                return@Observer
            }
            addCommunityView(it)
        })


        // Result of the upload started by handleSelectedVideo: a new FileUploader sends every
        // entry, and uploadedVideoFile is set only once no entry is still uploading.
        fileViewModel.videoUrlResult.observe(this, Observer {
            when (it) {
                is UiResult.Success -> {

                    val fileuplist = it.data.postList
                    selectedPhoto = fileuplist[0]
                    // A fresh uploader per batch, kept in uploader so a later cover removal
                    // cancels on the same instance that owns the transfer.
                    val fileUploader = FileUploader()
                    uploader = fileUploader
                    it.data.data?.let { resp ->
                        fileUploader.setup(requireContext(), resp)
                    }


                    for (content in it.data.postList) {
                        fileUploader.upload(content,
                            object : FileUploader.IUploadView {
                                // A failed entry is removed from the list, so it no longer holds
                                // back the all-done check of the others.
                                override fun onFail(type: Int, info: ReqFile, msg: String) {
                                    ToastUtil.show(msg)
                                    fileuplist.removeAll {
                                        it.fileInfo?.id == info.fileId
                                    }
                                }

                                // Scans every entry's uploading flag; a single one still in
                                // progress keeps allDone false and defers the assignment to a
                                // later callback.
                                override fun onSuccess(type: Int, info: ReqFile) {
                                    var allDone = true
                                    for (i in fileuplist.indices) {
                                        if (fileuplist[i].uploading) {
                                            allDone = false
                                            break
                                        }
                                    }
                                    if (allDone) {
                                        uploadedVideoFile = info
                                    }
                                }
                            })
                    }

                }

                is UiResult.Error -> {
                    dismissProgress()
                    isUploading = false
                    ToastUtil.show(it.error.errorMsg)
                }
                else -> {}
            }
        })


        // Result of the upload started by publishPost: once no entry is still uploading, the
        // reported file is submitted as the post's second file.
        fileViewModel.fileUrlResult.observe(this, Observer {
            when (it) {
                is UiResult.Success -> {

                    val fileuplist = it.data.postList
                    val fileUploader = FileUploader()
                    it.data.data?.let { resp ->
                        fileUploader.setup(requireContext(), resp)
                    }
                    for (content in it.data.postList) {
                        fileUploader.upload(content,
                            object : FileUploader.IUploadView {
                                // Any failure ends the publish attempt at once, so the user can
                                // tap publish again.
                                override fun onFail(type: Int, info: ReqFile, msg: String) {
                                    dismissProgress()
                                    isUploading = false
                                    ToastUtil.show(msg)
                                }

                                override fun onSuccess(type: Int, info: ReqFile) {
                                    var allDone = true
                                    for (i in fileuplist.indices) {
                                        if (fileuplist[i].uploading) {
                                            allDone = false
                                            break
                                        }
                                    }
                                    if (allDone) {
                                        submitPostRequest(arrayListOf(info))
                                    }
                                }
                            })
                    }

                }

                is UiResult.Error -> {
                    dismissProgress()
                    isUploading = false
                    ToastUtil.show(it.error.errorMsg)
                }
                else -> {}
            }
        })
        // Result of uploads started by uploadImages; the last completion with no entry still
        // uploading becomes thumbnailFile, while an Error result is ignored.
        videoFileViewModel.fileResults.observe(this, Observer {
            when (it) {
                is UiResult.Success -> {

                    var fileuplist = it.data.postList
                    val uploader = FileUploader()
                    it.data.data?.let { resp ->
                        uploader.setup(requireContext(), resp)
                    }
                    for (content in it.data.postList) {
                        uploader.upload(content,
                            object : FileUploader.IUploadView {
                                // Failed entries are dropped silently here, with no toast.
                                override fun onFail(type: Int, info: ReqFile, msg: String) {
                                    fileuplist.removeAll {
                                        it.fileInfo?.id == info.fileId
                                    }
                                }

                                override fun onSuccess(type: Int, info: ReqFile) {
                                    var allDone = true
                                    for (i in fileuplist.indices) {
                                        if (fileuplist[i].uploading) {
                                            allDone = false
                                            break
                                        }
                                    }
                                    if (allDone) {
                                        thumbnailFile = info
                                    }
                                }
                            })
                    }
                }

                else -> {}
            }

        })

    }

    /**
     * Handles the video selector opened with request code 17, checking each selected path for
     * duration and size before building an Image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 17) {
            if (intent != null) {
                // The camera flag is read but does not affect the result.
                val list = intent.getStringArrayListExtra("select_result")
                intent.getBooleanExtra("is_camera_image", false)
                list?.let {
                    for (i in it) {
                        val uri = UriUtils.getImageContentUri(this@PostVideoFragment.context, i)

                        val mmr = MediaMetadataRetriever()
                        mmr.setDataSource(i)

                        //获取视频时长
                        val duration =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                .toLong()

                        // Allowed duration is 2000 ms up to but not including 3,600,000 ms (60
                        // minutes). Example: 1500 ms and exactly 3,600,000 ms are rejected, 90,000
                        // ms passes. The return leaves the whole method, so later paths in the
                        // list are skipped too.
                        if (duration >= (60 * 60 * 1000) || duration < 2000) {
                            ToastUtil.show("请选择2秒~60分钟内的视频哦")
                            mmr.release()
                            return
                        }

                        // Limit is 200 * 1024 * 1024 = 209,715,200 bytes; a file larger than that
                        // stops processing like a bad duration.
                        if (File(i).length() > 200 * 1024 * 1024) {
                            ToastUtil.show("请选择小于200MB的视频")
                            mmr.release()
                            return
                        }


                        // Uses the current time as the timestamp, a fixed video/mp4 type, and the
                        // first frame's size, or 0 when no frame can be read.
                        val image = Image(
                            i,
                            System.currentTimeMillis(),
                            File(i).name,
                            "video/mp4",
                            uri,
                            mmr.frameAtTime?.width ?: 0,
                            mmr.frameAtTime?.height ?: 0,
                            duration
                        )
                        // The retriever is released on every path out of the loop body before the
                        // next path is opened.
                        mmr.release()
                        handleSelectedVideo(image)
                    }
                }


            }
        }
    }


    /**
     * Expects selectedCommunities to be non-empty, as publishPost ensures. The second community id
     * is sent only when present and non-zero: communities [5] give [5], [5, 9] give [5, 9], [5, 0]
     * give [5].
     */
    internal fun submitPostRequest(fileuplist: ArrayList<ReqFile>) {
        val id = selectedCommunities[0].id
        var id2: Long? = null
        if (selectedCommunities.size > 1) {
            id2 = selectedCommunities[1].id
        }
        // Submits only while the fragment still has a context, so a late upload callback after
        // detach sends nothing.
        context?.let {

            postViewModel.submit(
                PostVideoReq(
                    getViewBinding().etTitle.text?.trim().toString(),
                    getViewBinding().etContent.text?.toString() ?: "",
                    if (id2 == null || id2 == 0L) arrayOf(id) else arrayOf(id, id2),
                    uploadedVideoFile,
                    fileuplist[0],
                    thumbnailFile?.thumbnailPath,
                    getViewBinding().etContent.getTopicIds().toTypedArray()
                )
            )
        }
    }

    /**
     * The first lambda adds the chosen topic as a tag; the second runs when the dialog closes and
     * puts focus back in the description.
     */
    private fun showAddTopicDialog(index: Int) {
        PostAddTopicDialogFragment(
            index,
            {
                // 选中话题后添加话题Tag
                addTopicTag(it)
            }) {
            focusContentDelayed()
        }
            .show(childFragmentManager, "PostAddTopicDialogFragment")
    }

    /**
     * Returns whatever insertTopic returns; a topic with a null name is inserted with an empty
     * name.
     */
    private fun addTopicTag(topicBean: Pair<AddTopicBean, Int>): Boolean {

      return  getViewBinding().etContent.insertTopic(
            topicBean.first.name ?: "",
            topicBean.first.id,
            topicBean.second,
            { },
        )

    }

    /**
     * Posting with a 100 ms delay moves the keyboard request out of the current callback, so it
     * runs after the caller has finished.
     */
    private fun focusContentDelayed() {
        getViewBinding().etContent.postDelayed({
            requestContentFocus()
        }, 100)
    }

    private fun requestContentFocus() {
        KeyboardUtils.showKeyboard(getViewBinding().etContent)
    }

    /**
     * Clears the publish lock when the view goes away, so a recreated view can publish again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isUploading = false
    }


    /**
     * Logs the topic-tab analytics event, then opens the topic dialog with index 0.
     */
    private fun onTopicTabClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "FBQ_tjhtTab")
        showAddTopicDialog(0)
    }

    /**
     * While the title has focus the sheet and the option bar are hidden and the option layout is
     * attached to the title with no builder, so no topic panel is offered there.
     */
    fun onTitleFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus || !isAdded) {
            return
        }
        getViewBinding().behavior.gone()
        getViewBinding().optLayout.gone()
        getViewBinding().optLayout.attachEditText(getViewBinding().etTitle, null)
    }

    /**
     * Focus in the description shows the option bar with topics enabled, the one field where topic
     * tags can be inserted.
     */
    private fun onContentFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus || !isAdded) {
            return
        }
        getViewBinding().behavior.gone()
        getViewBinding().optLayout.visible()
        getViewBinding().optLayout.attachEditText(
            getViewBinding().etContent,
            SoftPanelViewContainer.Builder()
                .setTopicEnabled(true)
        )
    }

    /**
     * Asks for confirmation when any title, video, community or description exists; a fully empty
     * form closes at once.
     */
    private fun onCloseClick(view: View) {
        val hasTextContent: Boolean = getViewBinding().etTitle.text?.isNotEmpty() ?: false
        if (hasTextContent
            || getViewBinding().addVideoContainer.getVideo() != null
            || selectedCommunities.isNotEmpty()
            || getViewBinding().etContent.text?.isNotEmpty() == true
        ) {
            CenterTipDialog.getDefault().showCommonDialog(
                requireActivity(),
                CenterTipDialog.CommonCenterDialogBuilder().setTitle("确认退出?")
                    .setTitleColor(Color.BLACK).setTitleTextSize(18f)
                    .setContent("正在编辑内容，是否退出?")
                    .setContentTextSize(14f)
                    .setContentColor(Color.parseColor("#666666"))
                    .setLeftText("退出")
                    .setLeftTextSize(16f)
                    .setLeftTextColor(Color.parseColor("#666666"))
                    .setRightText("继续编辑")
                    .setRightTextSize(16f)
                    .setRightTextColor(Color.parseColor("#FD5665")),
                LeaveDialogListener(this)
            )
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Logs the publish analytics event before the checks run, so attempts that fail validation are
     * counted as well.
     */
    private fun onPublishClick(view: View) {
        MobclickAgent.onEvent(requireContext(), "FtwTab_sp_fb")
        publishPost()
    }

    /**
     * Hides the sheet and passes the live selectedCommunities list to the selection dialog, so it
     * sees the current picks.
     */
    private fun onCommunityClick(view: View) {
        if (ClickThrottle.isRepeatedClick()) {
            return
        }

        getViewBinding().behavior.gone()
        PostCommunitySelectDialogFragment(
            selectedCommunities
        ).show(childFragmentManager, "PostCommunitySelectDialogFragment")
    }

    /**
     * Throttled the same way as the other pickers before opening the video pick dialog.
     */
    private fun onVideoSelectClick(view: View) {
        if (ClickThrottle.isRepeatedClick()) {
            return
        }
        showVideoPickDialog()
    }



}

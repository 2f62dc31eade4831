/*
 * Runs the last step of publishing an article: the user picks a single-cover or three-cover
 * layout, fills the cover slots, chooses up to two communities and taps confirm. Picked photos and
 * communities arrive through the activity-scoped PostActivityViewModel, and covers are kept in
 * selectedImages keyed by slot. The layout, covers and communities are written to PostDraftCache
 * when the view is destroyed and read back in initView. Publishing validates the choices, appends
 * local images found in the article HTML, uploads everything through FileViewModel in two steps
 * and then sends a MomentInfoReq through PostViewModel.
 */
package com.evsazo.game.ui.post

import android.Manifest
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.donkingliang.imageselector.entry.Image
import com.donkingliang.imageselector.utils.UriUtils
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem.Community
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.MainActivity
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.evsazo.game.ui.post.view.PostArticleCommunityItemView
import app.init.BaseFragment
import app.ui.binding.ArticleCoversBinding
import app.ui.binding.DialogActionBinding
import app.ui.binding.PostCoverItemBinding
import app.util.ImageSizeUtils
import app.util.ScreenUtils
import app.permission.PermissionHelper
import app.util2.PermissionRequester
import post.draft.PostDraftCache
import app.util2.ToastUtils2
import resource.Resource
import java.io.File

class PostArticleFinishFragment: BaseFragment() {
    companion object {
        /**
         * Builds the fragment with title and content as strings and the preselected communities
         * under "data"; a null list is not stored, so initialCommunities later reads as null.
         */
        fun newInstance(title: String, content: String, community: ArrayList<Community>?): PostArticleFinishFragment {
            val fragment = PostArticleFinishFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            if (community != null) {
                bundle.putParcelableArrayList("data", community)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cast without a null check, so the fragment must be created through newInstance or otherwise
     * given a "title" string argument.
     */
    private val title: String by lazy { arguments?.get("title") as String }

    private val content: String by lazy { arguments?.get("content") as String }

    /**
     * Root, single-cover and three-cover bindings are inflated in initData and set to null in
     * onDestroyView; every other method dereferences them with !!, so those methods must only run
     * between these two calls.
     */
    private var viewBinding : DialogActionBinding? = null

    private var headerBinding : PostCoverItemBinding? = null

    private var tripleBinding : ArticleCoversBinding? = null

    /**
     * Slot that the next picked photo goes into: 0 is the single cover, and 1, 2 and 3 are the
     * right, left and centre covers of the three-cover layout.
     */
    private var selectedIndex = 0

    /**
     * Maps the tvSingle and tvTriple toggles to whether they are selected; each toggle's tag holds
     * the cover layout it shows, which refreshTypeSelection relies on.
     */
    private val selectedTypes = hashMapOf<ShapeTextView, Boolean>()

    /**
     * Cover picks by slot; addImageFromUri and the delete callbacks remove the existing entry for
     * a slot rather than adding a second one next to it.
     */
    private var selectedImages = arrayListOf<SelectedImage>()

    private val activityViewModel by lazy {
        getActivityViewModel(PostActivityViewModel::class.java)
    }

    private val postViewModel : PostViewModel by viewModels()

    private val localViewModel: FileViewModel by viewModels()

    /**
     * Order matters: index 0 becomes the main community and index 1 the optional second one in
     * submitArticle.
     */
    private val selectedCommunities = arrayListOf<Community>()

    private val initialCommunities by lazy { arguments?.getParcelableArrayList<Community>("data") }

    override fun createContentView(): View = viewBinding!!.root

    /**
     * Pairs a cover image with the slot it was picked for; lists of this type are saved to and
     * restored from PostDraftCache.
     */
    class SelectedImage(val index: Int = 0, val image: Image? = null)

    /**
     * Shows a removable chip for the community in panel and records it; the chip's callback drops
     * it from selectedCommunities and then refreshes the add button.
     */
    private fun addCommunityItem(community: Community) {
        val item = PostArticleCommunityItemView(requireContext())
        item.bind(community.name ?: "", community.thumbnailPath ?: "") {
            selectedCommunities.remove(community)
            updateAddCommunityButton()
        }
        selectedCommunities.add(community)
        viewBinding!!.panel.addView(item)
        updateAddCommunityButton()
    }

    /**
     * Each photo URI from the picker lands in the slot stored by pickPhoto, and each community
     * from the selection dialog becomes a chip.
     */
    private fun observeViewModels() {
        // 将图片显示到view中
        activityViewModel.photoUri.observe(viewLifecycleOwner) {
            addImageFromUri(it)
        }
        activityViewModel.community.observe(viewLifecycleOwner) {
            addCommunityItem(it)
        }
        // On success a marker is stored in the default MMKV under "post" and the activities above
        // MainActivity are finished; on error isPublishing is cleared so confirm can be tapped
        // again.
        postViewModel.getPostDynamicResultLiveData().observe(this) { response ->
            dismissProgress()
            when(response) {
                is Resource.Success -> {
                    ToastUtils2.showDefaultToast("上传成功 内容审核中")
                    MMKV.defaultMMKV().encode("post", "postArticle")
                    ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
                }
                is Resource.ErrorState -> {
                    isPublishing = false
                    ToastUtils2.showDefaultToast(response.error.errorMsg)
                }
                else -> {}
            }
        }
        // Second step of the upload: once the upload list for the URIs has been fetched, the same
        // URIs are uploaded in the order of uploadImages, which the fileInfoFlow pairing depends
        // on.
        localViewModel.uploadResultFlow.asLiveData().observe(this) { t ->
            when (t) {
                is Resource.Success -> localViewModel.uploadFile(t.data, uploadImages.map { it.uri })
                is Resource.ErrorState -> {
                    dismissProgress()
                    isPublishing = false
                    ToastUtils2.showDefaultToast(t.error.message)
                }
                else -> {}
            }
        }
        // Results are paired with uploadImages by index, as the moment page pairs them: the covers
        // first, then the body's images.
        localViewModel.fileInfoFlow.asLiveData().observe(this) {
            if (it != null) {
                submitArticle(it.mapIndexed { index, fileInfo ->
                    ReqFile(null, fileInfo.domain + fileInfo.key, null, index, uploadImages[index].width,
                        uploadImages[index].height, fileInfo.id, null, null)
                })
            }
        }
    }

    /**
     * Covers first, then body images, in upload order; replaced by publish on each attempt.
     */
    private var uploadImages = arrayListOf<Image>()

    /**
     * Number of leading entries of uploadImages that are covers, used by submitArticle to split
     * the uploaded files.
     */
    private var coverCount = 0

    /**
     * Splits the uploaded files at coverCount: with three covers and two body images, five ReqFile
     * entries arrive, the first three go out as covers and the last two as the body image list.
     * Requires at least one selected community, which publish checks through the panel's child
     * count.
     */
    private fun submitArticle(list: List<ReqFile>) {
        // A second community whose id is null or 0 is left out of the id array, as on the moment page.
        val communityId = selectedCommunities[0].id
        val otherCommunityId = selectedCommunities.getOrNull(1)?.id
        postViewModel.realPostDynamic(
            MomentInfoReq(
                title,
                content,
                if (otherCommunityId == null || otherCommunityId == 0L) arrayOf(communityId) else arrayOf(communityId, otherCommunityId),
                selectedCommunities[0].name,
                selectedCommunities.getOrNull(1)?.name ?: "",
                "",
                list.take(coverCount),
                ArrayList(list.drop(coverCount))
            )
        )
    }

    /**
     * Stacks both cover layouts in frameContainer, tags each toggle with its layout and wires the
     * observers before restoring the draft.
     */
    override fun initView() {
        headerBinding!!.title.text = this.title
        tripleBinding!!.titleText.text = this.title

        selectedTypes[viewBinding!!.tvSingle] = true
        selectedTypes[viewBinding!!.tvTriple] = false

        viewBinding!!.frameContainer.addView(headerBinding!!.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        viewBinding!!.frameContainer.addView(tripleBinding!!.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        viewBinding!!.tvSingle.tag = headerBinding!!.root
        viewBinding!!.tvTriple.tag = tripleBinding!!.root
        refreshTypeSelection()

        observeViewModels()

        viewBinding!!.panel.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        viewBinding!!.panel.dividerDrawable = ContextCompat.getDrawable(
            requireContext(),
            com.netease.yunxin.kit.chatkit.ui.R.drawable.layout_divider_vertical
        )
        initialCommunities?.forEach { community ->
            addCommunityItem(community)
        }

        // The draft's page value overrides the defaults set above: 1 selects the single layout and
        // 3 the three-cover one.
        val lastType = PostDraftCache.page
        val images = PostDraftCache.postList
        val communities = PostDraftCache.communityList

        selectedTypes[viewBinding!!.tvSingle] = lastType == 1
        selectedTypes[viewBinding!!.tvTriple] = lastType == 3
        refreshTypeSelection()

        // Draft communities whose id is already among the argument communities are skipped, so the
        // same community does not get two chips.
        communities?.forEach { community ->
            if (initialCommunities?.any { it.id == community.id } != true) {
                addCommunityItem(community)
            }
        }

        if (images != null) {
            // Only the first cached entry is used for the single layout; it is stored under the
            // current selectedIndex, which starts at 0, the slot publish reads for a single cover.
            if (lastType == 1 && images.isNotEmpty()) {
                images[0].image?.let { image ->
                    headerBinding!!.cover.showCover(image.uri)
                    image.isCover = true
                    selectedImages.add(SelectedImage(selectedIndex, image))
                }
            }
            if (lastType == 3 && images.isNotEmpty()) {
                // Each cached entry is shown in the view its index names, and the whole cached
                // list then replaces selectedImages.
                images.forEach { it ->
                    when (it.index) {
                        1 -> {
                            it.image?.let {
                                tripleBinding!!.coverRight.showCover(it.uri)
                            }
                        }
                        2 -> {
                            it.image?.let {
                                tripleBinding!!.coverLeft.showCover(it.uri)
                            }
                        }
                        3 -> {
                            it.image?.let {
                                tripleBinding!!.coverCenter.showCover(it.uri)
                            }
                        }
                        else -> {}
                    }
                }
                selectedImages = images
            }
        }
    }

    /**
     * Highlights the selected toggle and shows its layout; the other layout is made INVISIBLE,
     * which keeps its space in the container.
     */
    private fun refreshTypeSelection() {
        selectedTypes.forEach { item ->
            if (item.value) {
                item.key.shapeDelegate.setBackColor(Color.parseColor("#ffe005")).update()
                (item.key.tag as View).visibility = View.VISIBLE
            } else {
                item.key.shapeDelegate.setBackColor(Color.parseColor("#f5f6f8")).update()
                (item.key.tag as View).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The slot is recorded before the picker opens, because the chosen URI comes back later
     * through photoUri and addImageFromUri reads selectedIndex to place it. Without the storage
     * permission a confirm dialog is shown first and the picker opens from the permission
     * request's callback.
     */
    private fun pickPhoto(index: Int, isSingle: Boolean) {
        this.selectedIndex = index
        if (PermissionHelper.hasPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            launchPhotoDialog(isSingle)
        } else {
            PermissionHelper.showConfirmDialog(requireActivity(), "Playnest想访问您的相册", "我们需要访问您的相册，以便您能调用照片去社区发表内容", "不允许", "允许") {
                PermissionRequester(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE).requestPermission {
                    launchPhotoDialog(isSingle)
                }
            }
        }
    }

    /**
     * Replaces the image of the current slot. In the single layout the URI goes to the single
     * cover view; in the three-cover layout slot 1, 2 or 3 picks the right, left or centre view.
     * Either way a cover Image is built with the size read from the URI (0 by 0 when no size is
     * available), the path and name resolved from the URI, and a JPEG mime type.
     */
    private fun addImageFromUri(uri: Uri) {
        selectedImages.firstOrNull { it.index == selectedIndex }?.let {
            selectedImages.remove(it)
        }

        if (selectedTypes[viewBinding!!.tvSingle] == true) {
            headerBinding!!.cover.showCover(uri)
            val size = context?.let { ImageSizeUtils.getImageSize(it, uri) }
            selectedImages.add(
                SelectedImage(selectedIndex, Image(uri, size?.first?:0, size?.second ?: 0).apply {
                    this.path = UriUtils.getPathForUri(this@PostArticleFinishFragment.context, uri)
                    this.name = File(this.path).name
                    this.mimeType = "image/jpeg"
                    this.isCover = true
                }))
        }
        if (selectedTypes[viewBinding!!.tvTriple] == true) {
            if (selectedIndex == 1) {
                tripleBinding!!.coverRight.showCover(uri)
            } else if (selectedIndex == 2) {
                tripleBinding!!.coverLeft.showCover(uri)
            } else if (selectedIndex == 3) {
                tripleBinding!!.coverCenter.showCover(uri)
            }
            val size = context?.let { ImageSizeUtils.getImageSize(it, uri) }
            selectedImages.add(SelectedImage(selectedIndex, Image(uri, size?.first?:0, size?.second ?: 0).apply {
                this.path = UriUtils.getPathForUri(this@PostArticleFinishFragment.context, uri)
                this.name = File(this.path).name
                this.mimeType = "image/jpeg"
                this.isCover = true
            }))
        }
    }

    /**
     * The add button is hidden once panel holds two chips, and gets a 12 dp left margin whenever
     * at least one chip precedes it.
     */
    private fun updateAddCommunityButton() {
        if (viewBinding!!.panel.childCount == 2) {
            viewBinding!!.addCommunity.gone()
        } else {
            viewBinding!!.addCommunity.visible()
        }
        if (viewBinding!!.panel.childCount > 0) {
            val param = viewBinding!!.addCommunity.layoutParams as ViewGroup.MarginLayoutParams
            param.leftMargin = ScreenUtils.dp2px(12)
        } else {
            val param = viewBinding!!.addCommunity.layoutParams as ViewGroup.MarginLayoutParams
            param.leftMargin = ScreenUtils.dp2px(0)
        }
    }

    private var isPublishing = false

    /**
     * Saves the draft before the bindings are released: page is 1 for single, 3 for three covers,
     * otherwise 0, stored together with the current cover picks and communities.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        var page = if (selectedTypes[viewBinding!!.tvSingle] == true) {
            1
        } else {
            0
        }
        if (selectedTypes[viewBinding!!.tvTriple] == true) {
            page = 3
        }
        PostDraftCache.update(page, selectedImages, selectedCommunities)
        isPublishing = false
        viewBinding = null
        headerBinding = null
        tripleBinding = null
    }

    /**
     * Tag selected in the article HTML to find body images.
     */
    private val imageTag = "img"
    private val altAttr = "alt"
    private val deleteIconName = "icon_img_del"
    private val triangleIconName = "icon_triangle"

    /**
     * Checks run in order: a publish already in progress, at least one community chip, then the
     * covers. The single layout needs a non-null image in slot 0; the three-cover layout takes
     * slots 1 to 3 in slot order and needs at least three images, so a draft with only the right
     * and left covers is refused.
     */
    private fun publish() {
        if (isPublishing) {
            ToastUtils2.showDefaultToast("不能重复发布，请稍后...")
            return
        }
        if (viewBinding!!.panel.childCount == 0) {
            ToastUtils2.showDefaultToast("请选择社区哦~")
            return
        }

        val images = arrayListOf<Image>()

        if (selectedTypes[viewBinding!!.tvSingle] == true) {
            selectedImages.firstOrNull { it.index == 0 }?.let {
                if (it.image != null) {
                    images.add(it.image)
                }
            }
            if (images.isEmpty()) {
                ToastUtils2.showDefaultToast("请设置封面")
                return
            }
        }

        if (selectedTypes[viewBinding!!.tvTriple] == true) {
            selectedImages.sortedBy { it.index }.filterNot { it.index == 0 }
                .forEach {
                    if (it.image != null) {
                        images.add(it.image)
                    }
                }
            if (images.size < 3) {
                ToastUtils2.showDefaultToast("请设置封面")
                return
            }
        }

        // 拿到内容中的 tag img


        // 添加详情图片
        isPublishing = true
        // Set after the cover checks and before body images are appended, so it counts covers
        // only.
        coverCount = images.size
        val list = arrayListOf<Image>()
        val draftImages = PostDraftCache.images
        val doc = org.jsoup.Jsoup.parse(this.content)
        val imgList = doc.select(imageTag)
        imgList?.forEach { img ->
            val src = img.attributes().get("src")
            val image = draftImages.firstOrNull { "file://" + it.path == src }
            if (image != null) {
                list.add(image)
            }
        }
        if (list.isNotEmpty()) {
            images.addAll(list)
        }
        showTip("上传中，请稍后")
        // Replaced before the upload starts so the observers pair results with this attempt's
        // images.
        uploadImages = images
        localViewModel.fetchUploadList(images.map { it.uri }, "article")
    }

    /**
     * The picker's source type follows the layout being filled.
     */
    private fun launchPhotoDialog(isSingle: Boolean) {
        PhotoPickerDialog(
            1,
            from = if(isSingle) PhotoSourceType.Single else PhotoSourceType.Triple
        ).show(childFragmentManager, "PostCustomPhotoDialogFragment")
    }

    /**
     * Inflates the three bindings that the later calls dereference; createContentView returns the
     * root binding, so it depends on this having run first.
     */
    override fun initData() {
        viewBinding = DialogActionBinding.inflate(layoutInflater)
        headerBinding = PostCoverItemBinding.inflate(layoutInflater)
        tripleBinding = ArticleCoversBinding.inflate(layoutInflater)
    }

    /**
     * Each cover view is bound to its slot: tapping it opens the picker for that slot, and its
     * delete callback drops that slot's entry from selectedImages.
     */
    override fun loadData() {
        headerBinding!!.cover.bind(0, {
            pickPhoto(it, true)
        }) { index ->
            selectedImages.firstOrNull { it.index == index }?.let {
                selectedImages.remove(it)
            }
        }

        tripleBinding!!.coverRight.bind(1, {
            pickPhoto(it, false)
        }) { index ->
            selectedImages.firstOrNull { it.index == index }?.let {
                selectedImages.remove(it)
            }
        }

        tripleBinding!!.coverLeft.bind(2, {
            pickPhoto(it, false)
        }) { index ->
            selectedImages.firstOrNull { it.index == index }?.let {
                selectedImages.remove(it)
            }
        }

        tripleBinding!!.coverCenter.bind(3, {
            pickPhoto(it, false)
        }) { index ->
            selectedImages.firstOrNull { it.index == index }?.let {
                selectedImages.remove(it)
            }
        }

        viewBinding!!.textCancel.setOnClickListener {
            activity?.finish()
        }
        // The toggles act as a radio pair: the tapped one is set true and the other false. Picks
        // for the hidden layout stay in selectedImages, but publish reads only slot 0 for single
        // and slots 1 to 3 for three covers.
        viewBinding!!.tvSingle.setOnClickListener {
            selectedTypes.keys.forEach {
                selectedTypes[it] = it == viewBinding!!.tvSingle
            }
            refreshTypeSelection()
        }
        viewBinding!!.tvTriple.setOnClickListener {
            selectedTypes.keys.forEach {
                selectedTypes[it] = it == viewBinding!!.tvTriple
            }
            refreshTypeSelection()
        }
        // The dialog receives the live selectedCommunities list; its picks come back through
        // activityViewModel.community.
        viewBinding!!.addCommunity.setOnClickListener {
            PostCommunitySelectDialogFragment(selectedCommunities).show(childFragmentManager, "PostCommunitySelectDialogFragment")
        }
        viewBinding!!.buttonConfirm.setOnClickListener {
            publish()
        }
    }
}

/*
 * Drives an editor for a text-and-picture post: the user types text with inline topics, fills a
 * three-column image grid, picks communities, and submits. The images live in postAdapter's list,
 * which ends with an "add" placeholder entry while the list holds fewer than nine entries, and
 * several click and submit checks rely on that trailing entry. initData creates the adapter and
 * inflates the binding, so it has to run before createContentView, initView and loadData, which
 * dereference both. A post with images first uploads their URIs through momentViewModel, whose
 * upload-result flow and then file-info flow chain back into submitMoment. A post without images
 * goes straight to submitMoment, and the publishing flag blocks repeat submits until an error
 * clears it.
 */
package com.evsazo.game.ui.post

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import app.init.BaseFragment
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.donkingliang.imageselector.entry.Image
import com.netease.yunxin.kit.chatkit.ui.R
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.pop.http.body.MomentInfoReq
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.view.CenterTipDialog
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.community.ui.widget.SoftPanelViewContainer
import com.evsazo.game.ui.post.topic.PostAddTopicContainer
import com.evsazo.game.ui.post.topic.PostAddTopicDialogFragment
import com.evsazo.game.ui.post.topic.TopicViewModel
import com.evsazo.game.ui.post.view.PostActivityViewModel
import com.evsazo.game.ui.post.view.PostArticleCommunityItemView
import util.DensityUtils
import app.util2.ClickThrottle
import com.blankj.utilcode.util.KeyboardUtils
import app.util.ScreenUtils
import app.ui.binding.PostEditBinding
import post.draft.DragCallbackFactory
import app.util.ImageSizeUtils
import com.evsazo.game.busibase.view.decoration.GridItemDecoration
import resource.Resource
import app.util2.ToastUtils2
import app.util2.CommentValidator

/**
 * Overrides the BaseFragment hooks initData, createContentView, initView and loadData, and keeps
 * the draft state (images, communities, text) in the adapter, a list field and the text view
 * itself.
 */
class PostDynamicFragment : BaseFragment() {
    /**
     * Null until initData inflates it, and read with !! everywhere after that.
     */
    private var binding: PostEditBinding? = null

    /**
     * Activity-scoped view model shared with the host: it supplies preselected communities and
     * topics, emits newly chosen communities and topic results, and receives keyboard state
     * through followResult.
     */
    private val activityViewModel: PostActivityViewModel by lazy {
        getActivityViewModel(PostActivityViewModel::class.java)
    }


    /**
     * Assigned in initData, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var postAdapter: PhotoAdapter
    private val momentViewModel: FileViewModel by viewModels()
    private val postViewModel: PostViewModel by viewModels()
    private val topicViewModel: TopicViewModel by viewModels()
    /**
     * Ordered selection: submitMoment sends index 0 as the main community and index 1, if present,
     * as the second. The same list instance is handed to the community selection dialog.
     */
    private val selectedCommunities = arrayListOf<CommunitySquareBeanItem.Community>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. A null uri means the picker was closed without a choice, and
     * then nothing changes.
     */
    private val photoPickLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            if (uri != null) {
                // Width and height are stored on the Image so that the ReqFile built after upload
                // can carry each picture's dimensions.
                val size = ImageSizeUtils.getImageSize(requireContext(), uri)
                val image = Image(uri)
                image.width = size.first
                image.height = size.second
                refreshImageAdapter(listOf(image))
            }
        }


    /**
     * The left button finishes the host activity and discards the draft. The right button has an
     * empty handler, so the user stays in the editor.
     */
    class ExitDialogListener(private val fragment: PostDynamicFragment) :
        CenterTipDialog.OnClickListener {
        override fun onLeftBtnClick() {
            fragment.requireActivity().finish()
        }

        override fun onRightBtnClick() {
        }
    }


    /**
     * Each chip is tagged with its community. The callback given to bind removes that community
     * from selectedCommunities and recomputes the label layout.
     */
    private fun addCommunityView(community: CommunitySquareBeanItem.Community) {
        val uploadDocView = PostArticleCommunityItemView(requireContext())
        val container = binding!!.bottomBar
        uploadDocView.tag = community
        uploadDocView.bind(
            community.name ?: "",
            community.thumbnailPath ?: ""
        ) {
            selectedCommunities.remove(community)
            updateCommunityVisibility()
        }
        selectedCommunities.add(community)
        container.addView(uploadDocView)
        updateCommunityVisibility()
    }

    /**
     * Called with newly picked images, or with an empty list after a delete. Example: 7 images
     * plus "add" is 8 entries; adding 2 removes "add", giving 9 images, and because 9 is not below
     * 9 no placeholder returns. Example: deleting one of 9 images leaves 8 images with no trailing
     * "add", so nothing is removed and a placeholder is appended.
     */
    private fun refreshImageAdapter(list: List<Image>) {
        //如果已经有“添加”按钮，先删掉，后面会再加
        if (postAdapter.data[postAdapter.data.size - 1].name == "add") {
            postAdapter.removeAt(postAdapter.data.size - 1)
        }
        postAdapter.addData(postAdapter.data.size, list)
        // at most 9 items, the "add" placeholder included
        if (postAdapter.data.size < 9) {
            postAdapter.addData(Image("", 0L, "add", "", null, 0, 0))
        }
        postAdapter.notifyDataSetChanged()
    }

    override fun onVisible() {
        super.onVisible()
        postAdapter.refreshSelected()
    }


    /**
     * Returns the view inflated in initData, so initData must already have run.
     */
    override fun createContentView(): View {

        return binding!!.root
    }

    /**
     * Hooks the emoji and topic soft panel to the text field. Keyboard changes are forwarded only
     * while this fragment is visible.
     */
    override fun initView() {
        binding!!.softPanel.attachEditText(
            binding!!.etTitle,
            SoftPanelViewContainer.Builder().setEmojiEnabled(true).setTopicEnabled(true)
        )
        binding!!.softPanel.onKeyboardChange = {
            if (isFragmentVisible) emitKeyboardState(it)
        }
        binding!!.imageList.apply {
            adapter = postAdapter
            layoutManager = GridLayoutManager(activity, 3)
            addItemDecoration(
                GridItemDecoration.Builder(context).setHorizontalSpan(SizeUtils.dp2px(10f))
                    .setVerticalSpan(SizeUtils.dp2px(10f)).build()
            )
        }

        // Seeds the grid with the placeholder alone. This keeps the list non-empty, which
        // refreshImageAdapter needs because it reads the last entry.
        postAdapter.addData(Image("", 0L, "add", "", null, 0, 0))
        binding!!.bottomBar.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
        binding!!.bottomBar.dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.layout_divider_vertical)
        // Communities already chosen in the activity view model come back as chips when the view
        // is built.
        activityViewModel.communityList.value?.forEach {
            addCommunityView(it)
        }
        // Caps the text at 10000 characters, and the callback shows a toast with the limit.
        binding!!.etTitle.filters = arrayOf(
            LimitInputFilter(10000) {
                ToastUtils2.showDefaultToast("最大只能输入${it}字")
            }
        )

        binding!!.softPanel.findViewById<PostAddTopicContainer>(R.id.topic_panel).onPick = {
            MobclickAgent.onEvent(
                requireContext(), "FBQ_htdj"
            )
            insertTopic(it to 0)
        }
        // the trailing "add" placeholder can't be dragged
        DragCallbackFactory().createDragCallback(postAdapter, {
            "add" == postAdapter.data[it].name
        }).run {
            // The callback from the factory enables drag reordering on the grid, and its predicate
            // pins the placeholder in place.
            attachToRecyclerView(binding!!.imageList)
        }
        // Topics preset in the activity view model are inserted into the text when the view is
        // built.
        activityViewModel.topicList.value?.forEach {
            insertTopic(it to 0)
        }
        // Uses the activity as lifecycle owner, so this observer follows the activity's lifecycle,
        // not the view's.
        activityViewModel.topicListResult.observe(requireActivity()) {
            binding!!.softPanel.showTopics(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets a recreated view submit again.
        publishing = false
    }


    private fun emitKeyboardState(it: Pair<Boolean, Int>) {
        // The pair from softPanel's keyboard callback is passed as is to followResult for the
        // activity to react to.
        activityViewModel.followResult.value = it
    }

    /**
     * The label becomes invisible, keeping its space, when bottomBar has exactly two children. Its
     * left margin is 12dp when bottomBar has any child and 0dp when it is empty.
     */
    private fun updateCommunityVisibility() {
        if (binding!!.bottomBar.childCount == 2) {
            binding!!.tvCommunity.invisible()
        } else {
            binding!!.tvCommunity.visible()
        }

        if (binding!!.bottomBar.childCount > 0) {
            (binding!!.tvCommunity.layoutParams as MarginLayoutParams).leftMargin = DensityUtils.dp2px(12)
        } else {
            (binding!!.tvCommunity.layoutParams as MarginLayoutParams).leftMargin = DensityUtils.dp2px(0)
        }
    }

    /**
     * Returns at once while a submit is in flight. The validator is told whether any image exists:
     * size above 1 means at least one real entry, since a lone entry can only be the placeholder.
     */
    private fun submitPost() {
        if (publishing) return

        val content = binding!!.etTitle.text?.toString()


        if (!CommentValidator.isValidComment(content, postAdapter.data.size > 1)) {
            ToastUtils2.showDefaultToast("建议发布有意义的内容，让互动更有价值哦!")
            return
        }
        //选择了社区必须发一条社区动态
        if (selectedCommunities.isEmpty()) {
            ToastUtils2.showDefaultToast("请选择社区哦")
            return
        }
        // The flag is set only after validation passes. It goes back to false in the upload-error
        // and post-error observers in loadData.
        showTip("上传中，请稍后")
        publishing = true
        // With images, the non-null URIs (the placeholder has no uri) are sent for upload under
        // the "moment" type, and the result arrives through uploadResultFlow. Without images, the
        // post goes out with an empty file list.
        if (postAdapter.data.size > 1) {

            postAdapter.data.map {
                it.uri
            }.toMutableList().apply {
                removeAll { it == null }
            }.toList().run {
                momentViewModel.fetchUploadList(this.filterNotNull(), "moment")
            }
        } else {
            submitMoment(arrayListOf())
        }

    }

    /**
     * Returns the text view's insert result, and its callback toasts the length limit when the
     * topic does not fit.
     */
    private fun insertTopic(topicBean: Pair<AddTopicBean, Int>): Boolean {
        return binding!!.etTitle.insertTopic(
            topicBean.first.name ?: "",
            topicBean.first.id, topicBean.second
        ) {
            ToastUtils2.showDefaultToast("最大只能输入${it}字")
        }
    }

    /**
     * Requires at least one selected community, which submitPost checks. The second community is
     * sent only when its id is non-null and non-zero. Example: ids [5, 0] produce arrayOf(5),
     * while [5, 8] produce arrayOf(5, 8).
     */
    private fun submitMoment(list: List<ReqFile>) {


        val communityId = selectedCommunities[0].id
        val communityName = selectedCommunities[0].name
        val otherCommunityId = selectedCommunities.getOrNull(1)?.id
        val otherCommunityName = selectedCommunities.getOrNull(1)?.name
        postViewModel.realPostDynamic(
            MomentInfoReq(
                "",
                (binding!!.etTitle.text ?: "").toString(),
                if (otherCommunityId == null || otherCommunityId == 0L) {
                    arrayOf(communityId)
                } else {
                    arrayOf(communityId, otherCommunityId)
                },
                communityName ?: "",
                otherCommunityName ?: "",
                "",
                list,
                topicIds = binding!!.etTitle.getTopicIds().toTypedArray()
            )
        )
    }

    /**
     * Guards submitPost against double taps and is read by the upload and post observers.
     */
    private var publishing = false

    /**
     * The position is passed through to the dialog, and a picked topic is inserted with it. On
     * dismiss the keyboard is brought back.
     */
    private fun showAddTopicDialog(position: Int) {
        PostAddTopicDialogFragment(position, {
            insertTopic(it)
        }, onDismiss = {
            scheduleScrollToInput()
        }).show(
            childFragmentManager,
            "PostAddTopicDialogFragment"
        )
    }

    override fun initData() {
        // Built before the binding, since initView attaches this adapter to the grid.
        postAdapter = PhotoAdapter().apply {
            addChildClickViewIds(R.id.iv_del)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_del) {
                    // The entry is removed first. refreshImageAdapter with an empty list then
                    // restores the placeholder if a full grid just dropped below nine.
                    adapter.removeAt(position)
                    refreshImageAdapter(arrayListOf())
                }
            }
            setOnItemClickListener { adapter, _, position ->
                if (ClickThrottle.isRepeatedClick()) return@setOnItemClickListener
                // The last position holds either the placeholder or, when the grid is full, the
                // ninth image, so the name check tells apart picking from previewing.
                if (adapter.data.size - 1 == position) {
                    // 匹配是否是添加图片，添加图片跳转相册页面，否则跳转预览图片
                    if ((adapter.data[position] as Image).name == "add") {
                        photoPickLauncher.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                        // Hides the recent-photos strip and the selection counter while the system
                        // picker is open.
                        binding!!.rvRecent.gone()
                        binding!!.selectCountContainer.gone()
                    } else {
                        // The preview list leaves out the placeholder. Because the placeholder can
                        // only be last, position still points to the same image in the filtered
                        // list.
                        val intent = Intent(requireActivity(), PostPreviewActivity::class.java)
                        intent.putExtra("index", position)
                        intent.putParcelableArrayListExtra("list",
                            arrayListOf<Image>().apply {
                                (adapter.data as ArrayList<Image>).forEach {
                                    if ("add" != it.name) {
                                        add(it)
                                    }
                                }
                            })
                        startActivity(intent)
                    }
                } else {
                    //gallery review
                    val intent = Intent(requireActivity(), PostPreviewActivity::class.java)
                    intent.putExtra("index", position)
                    intent.putParcelableArrayListExtra("list",
                        arrayListOf<Image>().apply {
                            (adapter.data as ArrayList<Image>).forEach {
                                if ("add" != it.name) {
                                    add(it)
                                }
                            }
                        })
                    startActivity(intent)
                }
            }
        }
        // Inflated here, so binding is non-null for every later hook.
        binding = PostEditBinding.inflate(layoutInflater)

        BarUtils.addMarginTopEqualStatusBarHeight(binding!!.rvRecent)

        val drawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.icon_post_add_community
        )
        // Compound drawables need explicit bounds, set here to 10dp square before attaching to the
        // community label.
        drawable?.setBounds(0, 0, ScreenUtils.dp2px(10), ScreenUtils.dp2px(10))
        binding!!.tvCommunity.setCompoundDrawables(drawable, null, null, null)
    }

    private fun scheduleScrollToInput() {
        // The 100 ms delay lets the topic dialog finish dismissing before the keyboard is
        // requested for the text field.
        binding!!.etTitle.postDelayed({
            KeyboardUtils.showSoftInput(binding!!.etTitle)
        }, 100)
    }


    override fun loadData() {

        // The text field reports a position when it wants the topic dialog, for example after a
        // topic trigger is typed.
        binding!!.etTitle.onPickDialogShow = {
            showAddTopicDialog(it)

        }

        binding!!.softPanel.findViewById<ImageButton>(R.id.topic_button).setOnClickListener {
            //点击事件
            MobclickAgent.onEvent(requireContext(), "FBQ_tjhtTab")
            // The toolbar topic button opens the same dialog with position 0.
            showAddTopicDialog(0)

        }

        binding!!.cancelText.setOnClickListener {
            // leave at once only when nothing was typed, chosen or picked
            if (binding!!.etTitle.text.isNullOrEmpty() &&
                selectedCommunities.isEmpty() &&
                !postAdapter.data.any { it.name != "add" }
            ) {
                requireActivity().finish()
            } else {
                // The dialog asks before exiting, and ExitDialogListener finishes the activity
                // only on the left button.
                CenterTipDialog.getDefault().showCommonDialog(
                    requireActivity(), CenterTipDialog.CommonCenterDialogBuilder().setTitle(
                        "确认退出?"
                    ).setTitleColor(Color.BLACK).setTitleTextSize(
                        18f
                    ).setContent(
                        "正在编辑内容，是否退出?"
                    ).setContentTextSize(
                        14f
                    ).setContentColor(
                        Color.parseColor("#666666")
                    ).setLeftText(
                        "退出"
                    ).setLeftTextSize(
                        16f
                    ).setLeftTextColor(
                        Color.parseColor("#666666")
                    ).setRightText(
                        "继续编辑"
                    ).setRightTextSize(
                        16f
                    ).setRightTextColor(
                        Color.parseColor("#FD5665")
                    ), ExitDialogListener(this)
                )
            }
        }
        binding!!.confirmButton.setOnClickListener {
            //点击事件
            MobclickAgent.onEvent(requireContext(), "FtwTab_twdt_fb")
            submitPost()
        }

        binding!!.tvCommunity.setOnClickListener {
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            binding!!.selectCountContainer.gone()
            // The dialog gets selectedCommunities itself rather than a copy, and later picks reach
            // this fragment through activityViewModel.community.
            val fragment = PostCommunitySelectDialogFragment(
                selectedCommunities
            )
            fragment.show(
                childFragmentManager, "PostCommunitySelectDialogFragment"
            )
        }
        binding!!.softPanel.findViewById<ImageButton>(2131362741).setOnClickListener {
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener
            // The dialog is told how many real images are already in the grid, counting everything
            // except the placeholder.
            PhotoPickerDialog(
                postAdapter.data.count { it.name != "add" },
                from = PhotoSourceType.Dynamic,
            ).let {
                it.show(childFragmentManager, "PostCustomPhotoDialogFragment")
            }
        }

        // Every result first closes the progress tip. On success the key "post" is set to
        // "postDynamic" in default MMKV storage and the activity finishes. On error publishing is
        // cleared so the user can retry.
        postViewModel.getPostDynamicResultLiveData().observe(this) { result ->
            dismissProgress()
            when (result) {
                is Resource.Success -> {
                    ToastUtils2.showDefaultToast("上传成功 内容审核中")
                    MMKV.defaultMMKV().encode("post", "postDynamic")
                    requireActivity().finish()
                }

                is Resource.ErrorState -> {
                    publishing = false
                    ToastUtils2.showDefaultToast(result.error.errorMsg)
                }

                else -> {
                }
            }
        }

        activityViewModel.community
            .observe(requireActivity()) {
                // A community from the shared view model becomes a chip only while this fragment
                // is visible.
                if (isFragmentVisible) addCommunityView(it)
            }


        // The success case hands the upload data and the non-null image URIs to uploadFile, whose
        // output later arrives on fileInfoFlow.
        momentViewModel.uploadResultFlow.asLiveData().observe(viewLifecycleOwner) { t ->
            when (t) {
                is Resource.LoadingState -> {
                    showTip("上传中")
                }

                is Resource.ErrorState -> {
                    dismissProgress()
                    // Resets the flag so the user can tap publish again after a failed upload.
                    publishing = false
                    ToastUtils2.showDefaultToast(t.error.message)
                }

                is Resource.EmptyState -> {
                }

                is Resource.Success -> {
                    dismissProgress()
                    momentViewModel.uploadFile(t.data,
                        postAdapter.data.map { it.uri }.filter { it != null }
                    )
                }

                else -> {
                }
            }

        }
        momentViewModel.fileInfoFlow.asLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                // Each file's URL is domain plus key, and its list index is used both as the order
                // and to read width and height from the adapter. This assumes the results come
                // back in the same order as the images, which sit before the trailing placeholder.
                submitMoment(it.mapIndexed { index, fileInfo ->
                    ReqFile(
                        null,
                        fileInfo.domain + fileInfo.key,
                        null,
                        index,
                        postAdapter.data[index].width,
                        postAdapter.data[index].height,
                        fileInfo.id,
                        null,
                        null
                    )
                })
            }
        }

        // Shows fetched topics in the soft panel and toasts the error message on failure. Other
        // states are ignored.
        topicViewModel.topicList.observe(this) { r ->
            if (r is Resource.Success) {
                binding!!.softPanel.showTopics(r.data)
            } else if (r is Resource.ErrorState) {
                ToastUtils2.showDefaultToast(r.error.errorMsg)
            }
        }
    }
}

/*
 * Provides a post-composing screen with a title field and a rich-text editor. Tapping the post
 * button asks the editor for its HTML, which arrives in onGetHtml. That callback checks the title
 * and body, then opens PostArticleFinishActivity with them. Picked images reach the fragment
 * through LiveData on the activity-scoped view model and are inserted into the editor and
 * PostDraftCache. createContentView dereferences binding, so initData must inflate it first.
 */
package com.evsazo.game.ui.post

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.evsazo.game.busibase.view.ext.alpha
import app.init.BaseActivity2
import app.init.BaseFragment
import app.permission.PermissionHelper
import app.ui.binding.PostEditorBinding
import app.util2.PermissionRequester
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.donkingliang.imageselector.entry.Image
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.community.CommunitySquareBeanItem
import com.evsazo.game.busibase.view.ext.putParcelableArrayList
import com.evsazo.game.ui.post.view.PostActivityViewModel
import org.jsoup.Jsoup
import me.jingbin.richeditor.editrichview.base.RichEditor
import post.draft.PostDraftCache
import resource.Resource
import app.util2.ToastUtils2

class PostArticleFragment(private val communityList: ArrayList<CommunitySquareBeanItem.Community>) :
    BaseFragment() {
    // 视图绑定，在 onDestroy 中置空
    private var binding: PostEditorBinding? = null
    /**
     * Filled in by onGetHtml before validation so that openFinishActivity can read them as extras.
     */
    private var title: String? = null
    private var content: String? = null
    /**
     * Kept nullable, which is why openFinishActivity null-checks it before adding it to the
     * intent.
     */
    private val communities: ArrayList<CommunitySquareBeanItem.Community>? = communityList

    //Activity范围的ViewModel，用于在Activity和Fragment之间共享数据
    private val activityViewModel by lazy { getActivityViewModel(PostActivityViewModel::class.java) }

    //上传图文的ViewModel
    private val postViewModel: PostViewModel by viewModels()


    override fun createContentView(): View {
        return binding!!.root
    }

    private fun showPhotoDialog() {
        // Blurring the editor and hiding the keyboard before the picker opens keeps the soft input
        // from covering the dialog.
        binding!!.contentEditor.blurFocus()
        KeyboardUtils.hideSoftInput(requireActivity())
        val fragment = PhotoPickerDialog(0, false, PhotoSourceType.Article)
        fragment.show(childFragmentManager, "PostCustomPhotoDialogFragment")
    }

    override fun initView() {
        // 虚拟键盘的完成键按下后，编辑器获取焦点
        binding!!.titleInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding!!.titleInput.clearFocus()
                binding!!.contentEditor.requestFocus(View.FOCUS_DOWN)
                binding!!.contentEditor.focusEditor()
            }
            // Returning false leaves the IME's default handling of the action in place after focus
            // moves to the editor.
            false
        }

        // 标题输入框点击，标题输入框获取焦点，富文本编辑器失去焦点
        binding!!.titleInput.setOnClickListener {
            binding!!.titleInput.requestFocus()
            binding!!.contentEditor.clearFocus()
            binding!!.contentEditor.blurFocus()
        }
        binding!!.titleInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding!!.contentEditor.blurFocus()
            }
        }
        // 编辑器输出内容的回调
        binding!!.contentEditor.setOnOutHandleListener(object :
            RichEditor.OnOutHandleListener {


            // Reached only after requestHtml is triggered by the post button; text is the editor's
            // full HTML.
            override fun onGetHtml(text: String) {
                //文本类型的帖子发布
                title = binding!!.titleInput.text.toString()
                content = text
                // Toasts and the activity launch are posted to the main thread whatever thread the
                // editor calls back on.
                requireActivity().runOnUiThread {
                    //内容为空
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils2.showDefaultToast("内容不能为空")
                        return@runOnUiThread
                    }
                    //内容为空
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils2.showDefaultToast("内容不能为空")
                        return@runOnUiThread
                    }
                    //正文文字不少于20字
                    if (Jsoup.parse(text).text().length < 20) {
                        ToastUtils2.showDefaultToast("正文内容小于20个字")
                        return@runOnUiThread
                    }
                    openFinishActivity()
                }

            }

            override fun onReady() {
                requireActivity().runOnUiThread {
                    // Clears the editor as soon as it reports ready, so each composition starts
                    // from an empty document.
                    binding!!.contentEditor.setHtml("")
                }
            }
        })


        // 失去焦点的时候，隐藏工具条，获取焦点的时候，显示工具条
        binding!!.contentEditor.setOnFocusChangeListener(object :
            RichEditor.OnFocusChangeListener {
            override fun onFocusChange(hasFocus: Boolean) {
                // Fades the toolbar to 0 or 1 alpha over 200 ms instead of removing it, so it
                // keeps its layout space.
                if (!hasFocus) binding!!.bottomContainer.alpha(0f, duration = 200).start()
                else binding!!.bottomContainer.alpha(1f, duration = 200).start()
            }
        })

        binding!!.contentEditor.setOnSelectedChangeListener { index ->
            binding!!.bottomContainer.postFormatUpdate(index)
        }
        binding!!.contentEditor.setOnLineBreakListener { line ->
            binding!!.bottomContainer.postSelectionChange(line)
        }
        binding!!.contentEditor.setOnTextLengthChangeListener { textLength, undoEnabled, redoEnabled ->
            binding!!.bottomContainer.postToolbarState(textLength, undoEnabled, redoEnabled)
        }

        // The toolbar needs the editor reference for its buttons, while the three listeners above
        // push the editor's state back to it.
        binding!!.bottomContainer.setEditor(binding!!.contentEditor)
        // 工具条图片按钮点击，需要相册权限
        binding!!.bottomContainer.imageClick = {
            if ((requireActivity() as BaseActivity2).hasPermission(READ_EXTERNAL_STORAGE)) {
                showPhotoDialog()
            } else {
                PermissionHelper.showConfirmDialog(requireActivity(),
                    "Example想访问您的相册",
                    "我们需要访问您的相册，以便您能调用照片去社区发表内容",
                    "不允许",
                    "允许") {
                    // The request runs only after the user confirms, and its callback opens the
                    // picker.
                    PermissionRequester(requireActivity(),
                        READ_EXTERNAL_STORAGE)
                        .requestPermission {
                            showPhotoDialog()
                        }
                }
            }

        }
    }

    private fun openFinishActivity() {
        val mAct = requireActivity()
        val intent = Intent(requireActivity(), PostArticleFinishActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("content", content)
        // Copying into a local lets the null check smart-cast, so "data" is added only when a list
        // exists.
        val list = communities
        if (list != null) intent.putParcelableArrayList("data", list)
        // Request code 101 is matched in onActivityResult to close this screen after the finish
        // step.
        startActivityForResult(intent, 101)
        KeyboardUtils.hideSoftInput(requireActivity())
    }


    /**
     * Each image also goes into PostDraftCache, so the cache follows what is inserted into the
     * editor.
     */
    fun insertImages(list: List<Image>) {
        PostDraftCache.addImages(list as java.util.ArrayList<Image>)
        for (x in list) {
            binding!!.contentEditor.insertImage("\"file://" + x.path + "\"",
                "\"file://" + x.path + "\"")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17) {
            if (data != null) {
                val select = data.getStringArrayListExtra("select_result")
                val isCameraImage = data.getBooleanExtra("is_camera_image", false)
            }
        } else if (requestCode == 101) {
            // A result code of 101 from the finish screen is passed up to the host activity, which
            // is then closed.
            if (resultCode == 101) {
                requireActivity().setResult(101, null)
                requireActivity().finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放视图绑定引用
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from PostArticleFinishActivity, so the draft
        // image cache is emptied each time.
        PostDraftCache.reset()
    }


    override fun initData() {
        // Inflated here rather than in createContentView, which only returns the root.
        binding = PostEditorBinding.inflate(layoutInflater)
        BarUtils.addMarginTopEqualStatusBarHeight(binding!!.rightContainer)
    }


    override fun loadData() {
        //发帖返回
        binding!!.cancelText.setOnClickListener {
            requireActivity().finish()
        }
        //发帖
        binding!!.postText.setOnClickListener {
            // The HTML is delivered asynchronously to onGetHtml, where validation and navigation
            // happen.
            binding!!.contentEditor.requestHtml()
        }

        //订阅发帖的livedata
        postViewModel.getPostDynamicResultLiveData().observe(this) {
            when (it) {
                is Resource.Success -> {
                    ToastUtils2.showDefaultToast("上传成功 内容审核中")
                    // Records "postArticle" under the "post" key in the default MMKV store before
                    // leaving.
                    MMKV.defaultMMKV().encode("post", "postArticle")
                    requireActivity().finish()
                }
                is Resource.ErrorState -> {
                    ToastUtils2.showDefaultToast(it.error.errorMsg)
                }
                else -> {}
            }
        }

        activityViewModel.cachedImages.observe(this) { list ->
            insertImages(list)
        }
        activityViewModel.photoSource.observe(this
        ) { t ->
            if (t.first == PhotoSourceType.Article) {
                val imgs = ArrayList<Image>()
                // The single picked image is wrapped in an ArrayList because insertImages casts
                // its argument to that type.
                imgs.add(t.second)
                insertImages(imgs)
            }
        }


    }
}

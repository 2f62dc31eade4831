/*
 * Collects a feedback text, an optional name, a type code and picked images, and sends them
 * through SettingVm. With no photos, the submit button goes straight to submitFeedback. With
 * photos, it first asks FileViewModel for upload targets; uploadResultFlow then starts the actual
 * upload, and fileInfoFlow delivers the stored files, whose URLs go to submitFeedbackWithUrls. The
 * adapter's photo list and feedbackType are read only at submit time, and any reply on
 * settingVm.result closes the screen after one second.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.pop.http.body.resp.FileUploadNewResp
import com.evsazo.game.busibase.pop.http.common.DataResult
import com.evsazo.game.listener.view.PhotoListListener
import com.evsazo.game.ui.adapter.FeedbackPhotoListAdapter
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.post.FileViewModel
import com.evsazo.game.utils.AppUtils
import app.ui.binding.SearchBinding
import app.ext.addEdgeSpacing
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resource.Resource
import app.util2.ToastUtils2
import app.util2.UserManager

/**
 * The activity is passed to the photo adapter and implements PhotoListListener, so the adapter's
 * add and delete actions land in addPhoto and delPhoto below.
 */
class FeedBackActivity : BaseActivity2(), PhotoListListener {
    private lateinit var binding: SearchBinding
    private var adapter: FeedbackPhotoListAdapter? = null
    private val settingVm by viewModels<SettingVm>()
    /**
     * FileViewModel is built with an AndroidViewModelFactory over the application.
     */
    private val fileViewModel by viewModels<FileViewModel> {
        ViewModelProvider.AndroidViewModelFactory(application)
    }
    /**
     * Starts at 4, which matches txtOne's selection; txtZero switches it to 5. The current value
     * is sent with the feedback and also passed to fetchUploadList.
     */
    private var feedbackType = 4
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started. A cancelled pick returns null and adds nothing.
     */
    private val photoPicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            adapter?.addPhotoUri(uri)
        }
    }

    /**
     * initListener attaches this adapter to the RecyclerView and reads binding, so it depends on
     * initView having run first.
     */
    override fun initView() {
        binding = SearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = FeedbackPhotoListAdapter(this@FeedBackActivity, 4)
    }

    private var submitTime: Long = 0

    override fun addPhoto() {
        // Only images are offered; each picked URI is appended to the adapter by photoPicker's
        // callback.
        photoPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun delPhoto(index: Int) {
        LogUtils.e(index)
        adapter?.removeData(index)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initListener() {
        binding.ivClear.setOnClickListener {
            finish()
        }
        // A horizontal strip of photo thumbnails with 10 dp edge spacing.
        binding.recyclerview.also {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
            it.addEdgeSpacing(SizeUtils.dp2px(10F))
        }
        // The two type buttons act as a pair: each sets feedbackType and swaps the highlighted and
        // grey backgrounds, so exactly one looks selected after a tap.
        binding.txtZero.setOnClickListener {
            feedbackType = 5
            binding.txtZero.background = resources.getDrawable(R.drawable.shape_24c23a)
            binding.txtOne.background = resources.getDrawable(R.drawable.shape_c4c4c4)
        }
        binding.txtOne.setOnClickListener {
            feedbackType = 4
            binding.txtOne.background = resources.getDrawable(R.drawable.shape_24c23a)
            binding.txtZero.background = resources.getDrawable(R.drawable.shape_c4c4c4)
        }
        binding.selectInput.setOnClickListener {
            binding.etSearch.text.clear()
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Rebuilds the counter on every edit from the trimmed length. For example, "  hello "
            // shows 5/100 in black, while all spaces shows 0/100 in grey. Submit is enabled only
            // while the trimmed text is non-empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var color = resources.getColor(com.netease.yunxin.kit.chatkit.ui.R.color.black)
                if (binding.etSearch.text.trim().isEmpty()) {
                    color = Color.parseColor("#ACACAC")
                }
                val htmlString = "<font color=$color>${binding.etSearch.text.trim().length}</font>/100"
                binding.selectInputHint.text = Html.fromHtml(htmlString)
                binding.btnSubmit.isEnabled = binding.etSearch.text.trim().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Uploaded photo URLs arrive here; the feedback is sent with them
        fileViewModel.fileInfoFlow.asLiveData().observe(this) { resultBean ->
            if (resultBean != null) {
                // Each stored file becomes domain + key, so a domain "a/" with key "b.png" gives
                // "a/b.png". The !! assumes the list holds no null entries.
                val imgs = ArrayList<String?>()
                resultBean.forEach {
                    imgs.add(it!!.domain + it.key)
                }
                submitFeedbackWithUrls(imgs)
                // Closes the progress shown while the upload was in the loading state.
                dismissProgress()
            }
        }
        // Drives the upload step. Loading shows the progress tip, an error hides it and toasts the
        // message, and success hands the response plus the adapter's current photos to uploadFile,
        // whose results arrive on fileInfoFlow above.
        fileViewModel.uploadResultFlow.asLiveData().observe(this) { resultBean ->
            when (resultBean) {
                is Resource.ErrorState -> {
                    dismissProgress()
                    ToastUtils2.showDefaultToast(resultBean.exception.message)
                }

                is Resource.LoadingState -> {
                    showTipDialog2("\u4E0A\u4F20\u56FE\u7247")
                }

                is Resource.Success -> {
                    val imgList = adapter?.photos ?: emptyList()
                    fileViewModel.uploadFile(resultBean.data as FileUploadNewResp, imgList)
                }

                else -> {}
            }
        }
        // Repeated taps within 3000 ms are ignored, which keeps a second upload or submission from
        // starting while one is running.
        ClickUtils.applySingleDebouncing(binding.btnSubmit, 3000L) {
            val imgList = adapter?.photos ?: emptyList()
            if (imgList.isNullOrEmpty()) {
                submitFeedback(null)
            } else {
                // Photos are uploaded first, the feedback follows once their URLs are known
                fileViewModel.fetchUploadList(imgList, feedbackType.toString())
            }
        }
        // Whatever the outcome, the screen toasts either the fixed message or the server message,
        // waits 1000 ms so the toast can be seen, and finishes. Running in lifecycleScope means
        // the wait is cancelled if the activity is destroyed first.
        settingVm.result.observe(this, Observer<DataResult<Any>> { response ->
            lifecycleScope.launch {
                if (response.isSuccess()) {
                    ToastUtils2.showDefaultToast("\u53CD\u9988\u6210\u529F")
                } else {
                    ToastUtils2.showDefaultToast(response.msg)
                }
                delay(1000)
                finish()
            }
        })
    }

    /**
     * The text must be non-empty and at least 10 characters after trimming before anything is
     * sent; otherwise only a toast appears. When a list is given, only each ReqFile's filePath is
     * sent.
     */
    fun submitFeedback(imgList: ArrayList<ReqFile>?) {
        if (TextUtils.isEmpty(binding.etSearch.text)) {
            ToastUtils2.showDefaultToast("\u53CD\u9988\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A\uFF01")
        } else if (binding.etSearch.text.trim().length < 10) {
            ToastUtils2.showDefaultToast("\u8BF7\u81F3\u5C11\u8F93\u516510\u4E2A\u5B57")
        } else {
            submitTime = System.currentTimeMillis()
            val mProgressDialog =
                MessageDialog(this@FeedBackActivity).setAction(
                    action = MessageDialog.ActionEnum.Loading, "\u53CD\u9988\u4E2D..."
                )
            mProgressDialog.show()
            // An empty name field falls back to the logged-in user's nickname.
            var nickName = binding.etSearch2.text.trim().toString()
            if (nickName.isEmpty()) {
                nickName = UserManager.getInstance().userInfo?.nickname.toString()
            }
            val imgStr = imgList?.map { it.filePath }
            // On success, the loading dialog is dismissed here. On failure, only an error toast is
            // shown from AppUtils.getErrorMessage, while the closing toast and finish come from
            // the result observer.
            settingVm.submitFeedBack(
                feedbackType,
                binding.etSearch.text.toString(),
                nickName,
                imgStr,
                onSuccess = {
                    mProgressDialog.dismiss()
                },
                onFailed = {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                })
        }
    }

    /**
     * This is the photo path reached from fileInfoFlow, so the same length check runs only after
     * the uploads have finished. The URLs are passed on unchanged in place of file paths.
     */
    fun submitFeedbackWithUrls(urls: List<String?>) {
        if (TextUtils.isEmpty(binding.etSearch.text)) {
            ToastUtils2.showDefaultToast("\u53CD\u9988\u5185\u5BB9\u4E0D\u80FD\u4E3A\u7A7A\uFF01")
        } else if (binding.etSearch.text.trim().length < 10) {
            ToastUtils2.showDefaultToast("\u8BF7\u81F3\u5C11\u8F93\u516510\u4E2A\u5B57")
        } else {
            submitTime = System.currentTimeMillis()
            val mProgressDialog =
                MessageDialog(this@FeedBackActivity).setAction(
                    action = MessageDialog.ActionEnum.Loading, "\u53CD\u9988\u4E2D..."
                )
            mProgressDialog.show()
            var nickName = binding.etSearch2.text.trim().toString()
            if (nickName.isEmpty()) {
                nickName = UserManager.getInstance().userInfo?.nickname.toString()
            }
            settingVm.submitFeedBack(
                feedbackType,
                binding.etSearch.text.toString(),
                nickName,
                urls,
                onSuccess = {
                    mProgressDialog.dismiss()
                },
                onFailed = {
                    ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                })
        }
    }
}

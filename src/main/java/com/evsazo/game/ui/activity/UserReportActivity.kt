/*
 * Screen for reporting a user, whose id and name come from the launching intent. The reporter
 * types a description and an optional nickname and phone, and may attach images picked with the
 * system photo picker. On submit the input is validated, then the report is either sent at once or
 * the photos are uploaded first through FileViewModel. A successful upload result triggers
 * uploadFile, and fileInfoFlow then emits file records that become ReqFile entries for
 * submitReport. mViewBinding is assigned in initView and is lateinit, so every other method
 * depends on initView having run.
 */
package com.evsazo.game.ui.activity

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ClickUtils
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.ReqFile
import com.evsazo.game.busibase.view.LimitInputFilter
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.listener.view.PhotoListListener
import com.evsazo.game.ui.adapter.FeedbackPhotoListAdapter
import com.evsazo.game.ui.post.FileViewModel

import app.init.BaseActivity2
import app.ui.binding.SearchFormBinding
import app.ext.addEdgeSpacing
import app.util2.UserManager
import toast.ToastUtil
import resource.Resource

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserReportActivity :
    BaseActivity2(),
    PhotoListListener{

    private lateinit var mViewBinding: SearchFormBinding

    /**
     * A missing extra gives uid 0. The intent is read on first access only.
     */
    private val uid by lazy { intent.getLongExtra("uid",0L) }
    private val userName by lazy { intent.getStringExtra("name") }
    private val settingVm: SettingVm  by viewModels()

    // 上传图片 vm
    private val postViewModel:FileViewModel  by viewModels()

    //照片列表
    private val photoAdapter by lazy { FeedbackPhotoListAdapter(this,4) }

    //选择图片服务封装
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // A null uri means the picker closed without a choice, so only real selections reach
            // the adapter.
            photoAdapter.addPhotoUri(uri)
        }
    }

    override fun initView() {
        mViewBinding = SearchFormBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        mViewBinding.run {
            //最大输入100字，输入达到极限回调
            etFeedback.filters= arrayOf(LimitInputFilter(100,MaxFeedbackLengthCallback))
            // Assigning filters replaces the field's filter array. LimitInputFilter caps the
            // nickname at 10 characters and reports to MaxNameLengthCallback when the limit is
            // hit.
            etNickname.filters = arrayOf(LimitInputFilter(10,MaxNameLengthCallback))
            // userName may be null if the extra is absent, and string templates render that as the
            // text "null".
            etFeedback.hint="正在举报 $userName 请至少输入10个字，建议上传图片作为佐证"
        }
    }

    override fun initListener() {
        mViewBinding.run {
            btnBack.setOnClickListener { finish() }

            rvPhotos.layoutManager= LinearLayoutManager(this@UserReportActivity, LinearLayoutManager.HORIZONTAL, false)
            rvPhotos.adapter=photoAdapter

            // Converts 10 dp to pixels before adding spacing at the list edges.
            SizeUtils.dp2px(10f).let {
                mViewBinding.rvPhotos.addEdgeSpacing(
                    it)
            }

            // Tapping only swaps in the selector background, and nothing here ever switches it
            // back.
            tvSelectable.setOnClickListener {
                tvSelectable.background = ContextCompat.getDrawable(
                    this@UserReportActivity,
                    R.drawable.selector_text_hi_corner5_bg
                )
            }

            btnClear.setOnClickListener {
                etFeedback.text.clear()
            }

            etFeedback.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    tvCount.text = SpannableStringBuilder().apply {
                        val spChangeColor =
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    this@UserReportActivity,
                                    com.netease.yunxin.kit.chatkit.ui.R.color.black
                                )
                            )
                        // start is captured before appending so the color span covers just the
                        // number. For example "42/100" colors indices 0 to 2 and leaves "/100"
                        // plain. The count uses the trimmed text, so leading and trailing spaces
                        // are not counted.
                        var start = length
                        append(etFeedback.text.trim().length.toString())
                        setSpan(spChangeColor,start,length,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        append("/100")
                    }.let {
                        SpannedString(it)
                    }
                    //按钮是否可点击
                    btnSubmit.isEnabled = etFeedback.text.trim().isNotEmpty()
                }
            })

            // Each `return@applySingleDebouncing` below leaves only this lambda.
            ClickUtils.applySingleDebouncing(btnSubmit, 1000){
                var reportText = etFeedback.text.toString()
                if (reportText.isEmpty()) {
                    reportText = UserManager.getInstance().getUserInfo()?.nickname.toString()
                }
                val phone = etPhone.text.toString()
                if (TextUtils.isEmpty(etFeedback.text.toString())) {
                    //内容为空
                    ToastUtil.show("举报内容不能为空！")
                    return@applySingleDebouncing
                }
                // The length is taken untrimmed, so 9 letters plus a trailing space pass as 10.
                if (reportText.length < 10) {
                    //内容不足10个字
                    ToastUtil.show("至少填写10个字")
                    return@applySingleDebouncing
                }
                // The phone is optional and is only format-checked when something was entered.
                if (phone.isNotEmpty() && !RegexUtils.isMobileSimple(phone)) {
                    "请输入正确的手机号".toast()
                    return@applySingleDebouncing
                }
                // With no photos, the report goes out with a null file list. Otherwise the upload
                // runs first, tagged "report", and the observers below finish the submission.
                if (photoAdapter.photos.isEmpty()) {
                    //直接上传
                    submitReport(null)
                } else {
                    showTipDialog2("举报中，请稍后")
                    //上传文件
                    postViewModel.fetchUploadList(photoAdapter.photos,"report")
                }

            }

            postViewModel.uploadResultFlow
                .asLiveData()
                .observe(
                    this@UserReportActivity,
                    ObserverWrapper{
                        when (it) {
                            is Resource.ErrorState ->{
                                ToastUtil.show(it.error.message)
                            }
                            is Resource.LoadingState ->{
                                showTipDialog2("上传图片")
                            }
                            is Resource.Success -> {
                                // The photo list is read when the success arrives, so edits made
                                // during the upload change what uploadFile receives.
                                val photos = photoAdapter.photos
                                postViewModel.uploadFile(it.data,photos)
                            }
                            else ->{}
                        }
                    })

            postViewModel.fileInfoFlow
                .asLiveData()
                .observe(this@UserReportActivity, ObserverWrapper {
                    // Null emissions are ignored.
                    it?.let {
                        // Each record's position becomes its order index, and its path is domain
                        // followed by key: domain "d/" and key "k.jpg" give "d/k.jpg". The !!
                        // throws if the list holds a null element.
                        val list = it.mapIndexed { index, fileInfo ->
                            ReqFile(
                                null,
                                fileInfo!!.domain + fileInfo.key,
                                null,
                                index,
                                null,
                                null,
                                fileInfo.id,
                                null,
                                null
                            )
                        }
                        //提交反馈内容
                        submitReport(list)
                    }
                })
        }
    }

    /**
     * Restricts the picker to images. The chosen uri comes back through the pickImageLauncher
     * callback.
     */
    override fun addPhoto() {
        pickImageLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Removes the photo at the adapter position the listener reports.
     */
    override fun delPhoto(index: Int) {
        photoAdapter.removeData(index)
    }


    /**
     * A null list means there are no photos. Only entries with a non-null filePath reach the
     * request.
     */
    private fun submitReport(list: List<ReqFile>?){
        val photoList = arrayListOf<String>()
        list?.let { it -> it.forEach {
            it.filePath?.let { path -> photoList.add(path) }
        }

        }
        // The description is sent untrimmed, exactly as typed.
        var description = mViewBinding.etFeedback.text.toString()
        var nickname = mViewBinding.etNickname.text.toString()
        // An empty nickname falls back to the account's stored nickname.
        if (nickname.isEmpty()) {
            nickname = UserManager.getInstance().getUserInfo()?.nickname.toString()
        }
        val phone = mViewBinding.etPhone.text.toString()

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        // dismissProgress runs on every emission, loading states included.
        settingVm.reportUser(uid,description,nickname,phone,photoList)
            .onEach {
                dismissProgress()
                when(it){
                    is Resource.ErrorState -> {
                        it.error.errorMsg.toast()
                    }
                    is Resource.Success -> {
                        "举报成功".toast()
                        // finish is posted with a 500 ms delay through the feedback view's
                        // handler.
                        mViewBinding.etFeedback.postDelayed({
                            finish()
                        }, 500)
                    }
                    else -> {}
                }
            }.launchIn(this.lifecycleScope)
    }

}

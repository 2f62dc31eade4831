/*
 * Shows an avatar image at full screen width and lets the user save it to the photo album or
 * replace it through the camera or gallery. Replacing goes through a 1:1 UCrop crop, then an
 * upload through the view model, then a refresh of the stored user info. The flow runs: choose a
 * source in `showUploadDialog`, get the picture back through a launcher, pass it to `startCrop`,
 * receive the crop in `onActivityResult`, then upload in `modifyUserInfo`. `cameraUri` and
 * `cropOutputUri` carry file locations between these steps. `binding` is lateinit, so `initView`
 * must assign it before `initListener` touches its views.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.feed.ImageViewerAdapter
import app.init.BaseActivity2
import app.share.UploadImgDialog
import app.util2.ToastUtils2
import app.ui.binding.CloseDialogBinding2
import app.util2.ContentUriProvider
import app.util2.DisplayUtils
import app.util2.ImageSaver
import app.util2.ImageUtils2
import app.util2.PermissionRequester
import app.util2.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evsazo.game.constant.Constant
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.listener.view.UploadImgDialogListener
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.utils.AppUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.BarUtils

class PreviewHeadActivity : BaseActivity2() {
    private lateinit var binding: CloseDialogBinding2

    private val viewModel: UserInfoVm by viewModels()

    /**
     * Read from the "img" extra; when null or empty, `initView` shows a toast and finishes instead
     * of loading it.
     */
    private val imagePath: String? by lazy {
        intent.getStringExtra("img")
    }

    /**
     * Defaults to true when the extra is absent; false makes `onEditClick` refuse to open the
     * upload dialog.
     */
    private val isEditable: Boolean by lazy {
        intent.getBooleanExtra("isCanEdit", true)
    }

    private val pickerHelper by lazy {
        ImageViewerAdapter(this@PreviewHeadActivity)
    }

    /**
     * Both stay null until `initListener` registers them, and their callers use `?.`, so a launch
     * attempted before registration does nothing.
     */
    private var galleryLauncher: ActivityResultLauncher<String>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null

    /**
     * Set by `startCrop` to the file URI of Corp/cache.jpg; `modifyUserInfo` only shows its dialog
     * and uploads when this is non-null.
     */
    private var cropOutputUri: Uri? = null

    /**
     * Filled on an IO thread by `prepareCameraFile`; while it is still null, choosing the camera
     * shows a failure toast.
     */
    private var cameraUri: Uri? = null

    @SuppressLint("CheckResult")
    private fun prepareCameraFile() {
        // The single item only serves to move the directory and URI work onto the IO scheduler;
        // the mapped `false` and any error are ignored.
        Observable.just(0)
            .subscribeOn(Schedulers.io())
            .map {
                val imgDir = File(externalCacheDir, "Corp")
                // 不存在就创建目录
                if (!imgDir.exists()) {
                    imgDir.mkdir()
                }
                // The child path starts with a slash, but `File(parent, child)` still places it
                // under externalCacheDir/Corp.
                val newFile = File(externalCacheDir, "/Corp/camera.jpg")
                cameraUri = ContentUriProvider.getFileUri(this, newFile)
                false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            })
    }

    /**
     * Glide downloads the URL into a cached file, which is then copied into the album under the
     * current millisecond timestamp as its name.
     */
    fun downloadImage(url: String?) {
        Glide.with(this)
            .downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>,
                    isFirstResource: Boolean
                ): Boolean {
                    ToastUtils2.showDefaultToast("下载失败")
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: Target<File>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The extension is first taken from the URL, so ".../a.png" gives ".png". When
                    // the stream's detected type is non-null, it replaces that, so "jpeg" gives
                    // ".jpeg".
                    var suffix = url?.substring(url.lastIndexOf("."))
                    FileInputStream(resource).use { stream ->
                        ImageUtils2.getImageType(stream)
                    }?.let {
                        suffix = ".$it"
                    }
                    AppUtils.saveImageToAlbum(
                        this@PreviewHeadActivity,
                        resource,
                        System.currentTimeMillis().toString(),
                        suffix
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            if (it) {
                                ToastUtils2.showDefaultToast("保存成功")
                            } else {
                                ToastUtils2.showDefaultToast("保存失败")
                            }
                        }, {
                            it.printStackTrace()
                        })

                    // Returning false leaves Glide free to deliver the file to its target as
                    // usual.
                    return false
                }
            }).submit()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * The album write happens only after the write-storage permission callback fires.
     */
    private fun onSaveClick(v: View) {
        PermissionRequester(this@PreviewHeadActivity, "android.permission.WRITE_EXTERNAL_STORAGE")
            .requestPermission {
                saveImageAfterPermission()
            }
    }

    private fun saveImageAfterPermission() {
        downloadImage(imagePath)
    }

    private fun onEditClick(v: View) {
        if (!isEditable) {
            ToastUtils2.showDefaultToast("头像审核中，暂不支持修改！")
            return
        }
        showUploadDialog()
    }

    /**
     * Runs from `doFinally` after both success and failure, so the result message stays visible
     * for about one second before the dialog and activity close.
     */
    private fun closeAfterDelay(dialog: MessageDialog) {
        CoroutineScope(Dispatchers.IO)
            .launch {
                delay(1000L)
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                finish()
            }
    }

    private fun modifyUserInfo() {
        val token = AppUtils.getAccessToken(this@PreviewHeadActivity)
        val dialog = MessageDialog(this@PreviewHeadActivity)
            .update(MessageDialog.ActionEnum.Loading, "更新数据中")
        // With no crop result there is nothing to upload, so the loading dialog is never shown and
        // no request starts.
        if (cropOutputUri != null) dialog.show()

        val userInfo = UserManager.getInstance().userInfo
        cropOutputUri?.let {
            // The cropped URI is saved to a file first, and `flatMap` then sends that file with
            // the current user info to `editUserInfo`.
            ImageSaver.saveImage(
                this@PreviewHeadActivity, it, Constant.cropImage, "CropUserImage"
            ).flatMap { file ->
                    viewModel.editUserInfo(
                        token!!, file, userInfo
                    )
                }
                .doFinally {
                    closeAfterDelay(dialog)
                }
                .subscribe({
                    // The custom-avatar flag and avatar string change only for a successful
                    // response that has data. The event, the success message and the save below
                    // run for any response that reaches this callback.
                    if (it.isSuccess && it.data != null) {
                        userInfo.iscustomAvatar = 2
                        it.data.avatarstr?.let { avatarstr ->
                            userInfo.avatarstr = avatarstr
                        }
                    }
                    // Posted sticky, so a subscriber that registers later still receives the last
                    // update request.
                    EventBus.getDefault().postSticky(EventMessage("Me", "UpdateUserInfo"))
                    dialog.update(
                        MessageDialog.ActionEnum.Success,
                        "更新成功，头像审核中！"
                    ).dismissDelayed()
                    UserManager.getInstance().saveUserInfo(userInfo)
                }, {
                    dialog.update(
                        MessageDialog.ActionEnum.Fail,
                        it.message.takeIf { !it.isNullOrEmpty() } ?: it.toString()
                    ).dismissDelayed()
                    it.printStackTrace()
                })
                .also(::addDisposable)
        }
    }

    /**
     * Every crop writes to the same Corp/cache.jpg, overwriting the previous result; the directory
     * is created if it is missing.
     */
    private fun startCrop(uri: Uri) {
        val imgDir = File(externalCacheDir, "Corp")
        // 不存在就创建目录
        if (!imgDir.exists()) {
            imgDir.mkdir()
        }
        val outputPath = File(externalCacheDir, "/Corp/cache.jpg")
        cropOutputUri = Uri.fromFile(outputPath)
        // The square aspect ratio fixes the default frame, while the free-style option still lets
        // the user resize the crop box.
        val uCrop = UCrop.of(uri, cropOutputUri!!)
        val options = UCrop.Options()
        options.setToolbarTitle("裁剪图片")
        options.setFreeStyleCropEnabled(true)
        uCrop.withOptions(options)
            .withAspectRatio(1f, 1f)//裁剪尺寸为1:1
            .start(this)
    }

    private fun showUploadDialog() {
        UploadImgDialog(object : UploadImgDialogListener {
            override fun onCamera() {
                PermissionRequester(
                    this@PreviewHeadActivity,
                    "android.permission.CAMERA"
                ).requestPermission {
                    // The field is copied once here because the IO thread in `prepareCameraFile`
                    // assigns it.
                    val uri = cameraUri
                    if (uri != null) {
                        cameraLauncher?.launch(uri)
                    } else {
                        ToastUtils2.showDefaultToast("打开相机失败！")
                    }
                }
            }

            override fun onPhoto() {
                PermissionRequester(
                    this@PreviewHeadActivity,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
                    .requestPermission {
                        galleryLauncher?.launch("image/*")
                    }
            }
        }).show(supportFragmentManager, "UploadImgDialog")
    }

    override fun initListener() {
        // `GetContent` yields null when the user cancels, and only a picked URI goes on to
        // cropping.
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                startCrop(it)
            }
        }
        // `TakePicture` writes into `cameraUri` and reports true on success, so that same file is
        // then passed to the crop.
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                cameraUri?.let { uri ->
                    startCrop(uri)
                }
            }
        }

        binding.imageClose.setOnClickListener {
            onBackClick(it)
        }

        binding.textSubtitle.setOnClickListener {
            onSaveClick(it)
        }

        binding.textTitle.setOnClickListener {
            onEditClick(it)
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this@PreviewHeadActivity)

        binding = CloseDialogBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        if (imagePath.isNullOrEmpty()) {
            ToastUtils2.showDefaultToast("图片地址错误，请重试!")
            finish()
        } else {
            // Setting the height to the screen width gives a square preview area that matches the
            // 1:1 crop.
            binding.imageIcon.layoutParams.height = DisplayUtils.getScreenWidth(this)
            Glide.with(this).load(imagePath).into(binding.imageIcon)
        }

        // Started last so the camera URI is usually ready before the user reaches the upload
        // dialog.
        prepareCameraFile()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UCrop was started with `start(this)`, so its result returns here as `REQUEST_CROP`; only
        // `RESULT_OK` triggers the upload.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                modifyUserInfo()
            }
        }
    }
}

/*
 * Shows and edits the signed-in user's profile: avatar, background image, nickname, signature,
 * gender, birthday and UID. Profile data arrives from both UserManager's observer and the view
 * model's loginUser, and both feed bindUserInfo, which also rebuilds the gender dialog. Image
 * changes run as a chain: a tap sets cropMode, showUploadDialog offers camera or gallery, the
 * launchers pass the chosen Uri to startCrop, UCrop writes to imageUri, and onActivityResult
 * routes the result by cropMode to modifyAvatar or modifyBg. Birthday and gender edits resend the
 * other stored fields as multipart parts, then save locally and post an EventBus update on
 * success.
 */
package com.evsazo.game.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.init.BaseActivity2
import com.evsazo.game.constant.Constant
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.listener.view.GenderListener
import com.evsazo.game.listener.view.UploadImgDialogListener
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.utils.AppUtils
import com.yalantis.ucrop.UCrop
import app.ui.binding.ChatProfileBinding
import app.share.GenderDialog
import app.share.UploadImgDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import app.util2.ContentUriProvider
import app.util2.ImageLoader
import app.util2.ImageSaver
import app.util2.PermissionRequester
import app.util2.UserManager
import java.io.File
import java.util.Calendar

/**
 * cropMode, imageUri and cameraUri are shared between the picker callbacks, the crop step and the
 * upload methods. Every upload subscription is registered with addDisposable.
 */
class UserInfoActivity : BaseActivity2() {

    private lateinit var bind: ChatProfileBinding
    private val viewModel: UserInfoVm by viewModels()

    /**
     * Stays null until the first bindUserInfo call, so the safe call makes a gender tap do nothing
     * before profile data arrives.
     */
    private var genderDialog: GenderDialog? = null

    /**
     * Destination of the latest crop (Corp/cache.jpg under externalCacheDir), set by startCrop and
     * read by modifyAvatar and modifyBg after the crop returns.
     */
    private var imageUri: Uri? = null
    /**
     * Content Uri for the camera output file, filled in asynchronously by prepareCameraFile; while
     * it is null the camera option shows a failure toast.
     */
    private var cameraUri: Uri? = null

    /**
     * Set only from the view model response, not from the UserManager observer; the imageTip
     * handler reads its iscustomAvatar to block avatar edits.
     */
    private var userInfo: UserInfo? = null


    //region 拍照选择图片相关
    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            // When user selects a photo, start crop
            if (uri != null) startCrop(uri)
        }

    /**
     * TakePicture reports true only after writing the photo to cameraUri, so that same file
     * becomes the crop source.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        // When user takes a photo, start crop
        if (it == true && cameraUri != null) {
            cameraUri?.let { uri ->
                startCrop(uri)
            }
        }
    }
    //endregion

    @SuppressLint("CheckResult")
    private fun prepareCameraFile() {
        // Runs on the io scheduler so directory creation and the Uri lookup stay off the main
        // thread; the emitted false and any error are both discarded.
        Observable.just(0).subscribeOn(Schedulers.io()).map {
            val path = File(externalCacheDir, "Corp")
            if (!path.exists()) path.mkdir()
            // Shares the Corp directory with startCrop's output, but camera.jpg and cache.jpg keep
            // the crop source and the crop destination as separate files.
            cameraUri =
                ContentUriProvider.getFileUri(this@UserInfoActivity, File(externalCacheDir, "/Corp/camera.jpg"))
            false
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(NoOpBooleanConsumer, IgnoreErrorConsumer)
    }

    /**
     * 裁剪模式：1：修改头像 2：修改背景图
     */
    private var cropMode: Int = 1

    override fun initView() {
        bind = ChatProfileBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setLightStatusBars(bind.root, true)

        // The same UID is copied to the clipboard by the long-press handler below.
        bind.label7.text = AppUtils.getCurrentUid().toString()
    }

    override fun initListener() {
        // Both profile sources call bindUserInfo, so whichever emits last decides what the labels
        // show.
        UserManager.getInstance().observeUserInfo(this) {
            bindUserInfo(it)
        }

        viewModel.loginUser.observe(this) {
            userInfo = it.data
            bindUserInfo(it.data)
        }

        bind.label7.setOnLongClickListener { // 长按复制
            AppUtils.copyToClipboard(this,"${AppUtils.getCurrentUid()}")
            ToastUtils2.showDefaultToast("UID已复制到剪切板")
            true
        }

        // These values are captured once, when listeners are set up, so the picker opens on this
        // date rather than on the stored birthday or the last pick.
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH) // 注意：月份从 0 开始
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        bind.label4.setOnClickListener {
            DatePickerDialog(
                this, { view, selectedYear, monthOfYear, dayOfMonth ->
                    val selectedDate = "$selectedYear/${monthOfYear + 1}/$dayOfMonth"
                    // 注意：monthOfYear 从 0 开始，所以需要加 1
                    bind.label4.text = selectedDate
                    // Month index 0 with day 5 becomes ".../1/5". The label is set before the
                    // request, and the failure branch of modifyBirthday does not change it back.
                    modifyBirthday(selectedDate)
                }, year, month, day
            ).show()
        }

        bind.imageSecond.setOnClickListener {
            finish()
        }
        bind.label8.setOnClickListener { startActivity(Intent(this, EditNickActivity::class.java)) }
        bind.label12.setOnClickListener { startActivity(Intent(this, EditSignActivity::class.java)) }
        bind.label10.setOnClickListener {
            // The listener is replaced on each tap, on whichever dialog instance bindUserInfo
            // built most recently.
            genderDialog?.setListener(object : GenderListener {
                override fun gender(gender: Int) {
                    when (gender) {
                        1 -> {
                            bind.label10.text = "男"
                        }

                        2 -> {
                            bind.label10.text = "女"
                        }

                        3 -> {
                            bind.label10.text = "保密"
                        }
                    }
                    // Called for any value; a value outside 1–3 sends the request but leaves the
                    // label as it was.
                    modifySex(gender)
                }
            })?.show()
        }
        bind.label1.setOnClickListener {
            // Re-uploads the last cropped imageUri; if no crop has happened yet, modifyAvatar
            // shows nothing and sends nothing.
            modifyAvatar()
        }
        bind.imageTip.setOnClickListener {
            // cropMode has to be set before picking, because onActivityResult reads it when the
            // crop returns.
            cropMode = 1
            // 2 is the same state that makes bindUserInfo show label3.
            if (userInfo?.iscustomAvatar == 2) {
                ToastUtils2.showDefaultToast("头像审核中，暂不能修改！")
            } else {
                showUploadDialog()
            }
        }
        bind.label2.setOnClickListener {
            cropMode = 2
            showUploadDialog()
        }

        // Initial profile fetch; camera file preparation starts alongside it.
        viewModel.getLoginBaseUser(UserManager.getInstance().getAuthToken())
        prepareCameraFile()
    }

    private fun modifyAvatar() {
        val token = UserManager.getInstance().getAuthToken()
        val userInfo = UserManager.getInstance().userInfo
        val dialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, "更新数据中")
        // The loading dialog appears, and the upload starts, only once a crop has produced
        // imageUri.
        if (imageUri != null) dialog.show()
        if (imageUri != null) {
            // flatMap makes the profile edit wait until ImageSaver has written the crop under
            // Constant.cropImage, then sends it with the stored profile.
            ImageSaver.saveImage(this, imageUri!!, Constant.cropImage, "CropUserImage").flatMap {
                viewModel.editUserInfo(token!!, it, userInfo)
            }.doFinally {
                // Dismissal is delayed one second on the main thread so the success or failure
                // state stays visible; the isShowing check skips a dialog that is already closed.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000L)
                    if (dialog.isShowing) dialog.dismiss()
                }
            }.subscribe({
                if (it.isSuccess) {
                    // 更新界面头像
                    ImageLoader.getInstance().loadUri(imageUri, bind.imageTip)
                    EventBus.getDefault().post(EventMessage("Me", "UpdateUserInfo"))

                    dialog.setState(MessageDialog.ActionEnum.Success, "更新成功，头像审核中！").refresh()

                    // Fetching again picks up the new review status, which label3 reflects.
                    viewModel.getLoginBaseUser(UserManager.getInstance().getAuthToken())  //更新用户信息
                } else {
                    dialog.setState(MessageDialog.ActionEnum.Fail, it.msg).refresh()
                }
            }, {
                // Falls back to the throwable's toString when its message is null or empty.
                dialog.setState(MessageDialog.ActionEnum.Fail, it.message.orEmpty().ifEmpty { it.toString() }).refresh()
                it.printStackTrace()
            }).also { addDisposable(it) }
        }
    }

    private fun modifyBg() {
        val token = UserManager.getInstance().getAuthToken()
        val dialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, "上传中")
        dialog.show()

        // Uploads the cropped background. On success only top_img is copied into the stored user,
        // and unlike the other edits no EventBus message is posted.
        viewModel.upLoadBackImage2(this, token!!, imageUri!!).doFinally {
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                if (dialog.isShowing) dialog.dismiss()
            }
        }.subscribe({
            if (it.isSuccess) {
                val user = UserManager.getInstance().userInfo
                user.top_img = it.data.top_img
                UserManager.getInstance().saveUserInfo(user)
                dialog.setState(MessageDialog.ActionEnum.Success, "上传成功").refresh()
            } else {
                dialog.setState(MessageDialog.ActionEnum.Fail, it.msg).refresh()
            }
        }, {
            dialog.setState(MessageDialog.ActionEnum.Fail, it.message.orEmpty().ifEmpty { it.toString() }).refresh()
            it.printStackTrace()
        }).also { addDisposable(it) }
    }

    // 更新生日选项
    private fun modifyBirthday(birthday: String) {
        val token = UserManager.getInstance().getAuthToken()
        val dialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, "更新数据中")
        // Shared by both the success and the error paths through doFinally.
        fun dismissDialog() {
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                if (dialog.isShowing) dialog.dismiss()
            }
        }
        dialog.show()

        val userInfo = UserManager.getInstance().userInfo
        // 构造请求参数
        val builder = MultipartBody.Builder().apply {
            addFormDataPart("birthday", birthday) // 生日参数
            // Present stored fields travel with the new birthday so the request carries the full
            // profile; a null field is simply left out.
            userInfo?.nickname?.let { addFormDataPart("nickname", it) }
            userInfo?.signature?.let { addFormDataPart("signature", it) }
            userInfo?.gender?.let { addFormDataPart("gender", it.toString()) }
        }
        viewModel.editUserInfoWithBuilder(token!!, null, builder).doFinally {
            dismissDialog()
        }.subscribe({
            if (it.isSuccess) {
                // The local copy changes only after the server reports success, so a failure
                // leaves the stored birthday as it was.
                userInfo.birthday = birthday
                UserManager.getInstance().saveUserInfo(userInfo)
                EventBus.getDefault().post(EventMessage("Me", "UpdateUserInfo"))
                dialog.setState(MessageDialog.ActionEnum.Success, "更新成功").refresh()
            } else {
                dialog.setState(MessageDialog.ActionEnum.Fail, it.msg).refresh()
            }
        }, {
            dialog.setState(MessageDialog.ActionEnum.Fail, it.message.orEmpty().ifEmpty { it.toString() }).refresh()
            it.printStackTrace()
        }).also { addDisposable(it) }

    }

    // 更新性别选项
    private fun modifySex(sex: Int) {
        val token = UserManager.getInstance().getAuthToken()
        val dialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, "更新数据中")
        fun dismissDialog() {
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)
                if (dialog.isShowing) dialog.dismiss()
            }
        }
        dialog.show()
        val userInfo = UserManager.getInstance().userInfo
        // 构造请求参数
        val builder = MultipartBody.Builder().apply {
            // Built the same way as in modifyBirthday, with gender as the changed field and the
            // stored birthday as one of the carried-over parts.
            addFormDataPart("gender", sex.toString()) // 性别参数
            userInfo?.nickname?.let { addFormDataPart("nickname", it) }
            userInfo?.signature?.let { addFormDataPart("signature", it) }
            userInfo?.birthday?.let { addFormDataPart("birthday", it.toString()) }
        }
        viewModel.editUserInfoWithBuilder(token!!, null, builder).doFinally {
            dismissDialog()
        }.subscribe({
            if (it.isSuccess) {
                // Saved locally only on success, mirroring modifyBirthday.
                userInfo.gender = sex
                UserManager.getInstance().saveUserInfo(userInfo)
                EventBus.getDefault().post(EventMessage("Me", "UpdateUserInfo"))
                dialog.setState(MessageDialog.ActionEnum.Success, "更新成功").refresh()
            } else {
                dialog.setState(MessageDialog.ActionEnum.Fail, it.msg).refresh()
            }
        }, {
            dialog.setState(MessageDialog.ActionEnum.Fail, it.message.orEmpty().ifEmpty { it.toString() }).refresh()
            it.printStackTrace()
        }).also { addDisposable(it) }

    }


    /**
     * An empty nickname, signature or birthday keeps whatever the label already shows. Any gender
     * other than 1 or 2 displays and preselects 3. The dialog is rebuilt each time so that its
     * preselection matches the profile.
     */
    private fun bindUserInfo(info: UserInfo) {
        // The avatar is reloaded on every bind, unlike the text fields, which keep their old value
        // when empty.
        ImageLoader.getInstance().loadImage(info.avatarstr, bind.imageTip)
        if (!TextUtils.isEmpty(info.nickname)) {
            bind.label8.text = info.nickname
        }
        if (!TextUtils.isEmpty(info.signature)) {
            bind.label12.text = info.signature
        }
        when (info.gender) {
            1 -> {
                bind.label10.text = "男"
                genderDialog = GenderDialog(this,1)
            }
            2 -> {
                bind.label10.text = "女"
                genderDialog = GenderDialog(this,2)
            }
            else -> {
                bind.label10.text = "保密"
                genderDialog = GenderDialog(this,3)
            }
        }


        if (!TextUtils.isEmpty(info.birthday)) {
            bind.label4.text = info.birthday
        }
        // Only 1 shows the "change" text; every other value shows the "incomplete" prompt.
        if (info.isEditTopImg == 1) {
            bind.label2.text = "去更换"
        } else { bind.label2.text = "待完善" }
        // Stays visible only while iscustomAvatar is 2, the same value that blocks avatar edits.
        bind.label3.visibility = if (info.iscustomAvatar == 2) View.VISIBLE else View.GONE
    }

    /**
     * 开始剪裁
     */
    private fun startCrop(uri: Uri) {

        //region  // 选择图片之后弹出对话框，允许用户编辑，存储到私有目录之后，在原始流程中进行下一步操作
        val path = File(externalCacheDir, "Corp")
        if (!path.exists()) path.mkdir()
        // Fixed output path, so each crop overwrites the previous one.
        imageUri = Uri.fromFile(File(externalCacheDir, "/Corp/cache.jpg"))
        // start crop
        val uCrop = UCrop.of(uri, imageUri!!)
        val options = UCrop.Options()
        options.setToolbarTitle("裁剪图片")
        // Free-style cropping is enabled on top of the aspect ratio chosen below.
        options.setFreeStyleCropEnabled(true)
        uCrop.withOptions(options)

        // Mode 1 crops square for the avatar and mode 2 crops 4:3 for the background; any other
        // value starts no crop.
        when (cropMode) {
            1 -> {
                uCrop.withAspectRatio(1f, 1f)
                    .start(this)
            }

            2 -> {
                uCrop.withAspectRatio(4f, 3f)
                    .start(this)
            }
        }
        //endregion
    }

    /**
     * Only successful UCrop results are handled. A cancelled crop starts no upload, though
     * startCrop has already set imageUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    //裁剪完成
                    when (cropMode) {
                        1 -> {
                            modifyAvatar()
                        }

                        2 -> {
                            modifyBg()
                        }
                    }
                }
            }
        }
    }

    private fun showUploadDialog() {
        UploadImgDialog(object : UploadImgDialogListener {
            override fun onCamera() {
                // The camera permission is requested first; the capture starts only if
                // prepareCameraFile has already produced cameraUri.
                PermissionRequester(this@UserInfoActivity, Manifest.permission.CAMERA).requestPermission {
                    //打开相机拍照
                    cameraUri?.let {
                        cameraLauncher.launch(it)
                    } ?: ToastUtils2.showDefaultToast("打开相机失败！")
                }
            }

            override fun onPhoto() {
                //打开相册
                photoLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }).show(supportFragmentManager, "UploadImgDialog")
    }

}

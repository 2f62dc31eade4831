/*
 * Shows a one-to-one text chat with a single account and lets the user send text or pick a picture
 * to crop. On start it asks the view model for history and appends it, then initListener registers
 * a live receive observer that appends incoming messages whose session matches targetId; onDestroy
 * unregisters it. Sent text goes out through IMManager and is appended locally at once as an
 * own-side row. The camera path needs prepareCameraUri to have filled cameraUri before the user
 * picks the camera; the photo then goes to UCrop, whose result comes back in onActivityResult.
 */
package com.evsazo.game.message.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.init.ViewModelActivity
import app.share.UploadImgDialog
import app.ui.binding.SearchListBinding
import app.util2.ContentUriProvider
import app.util2.ImageLoader
import app.util2.PermissionRequester
import app.util2.ToastUtils2
import com.evsazo.game.listener.view.UploadImgDialogListener
import com.evsazo.game.message.ConversationViewModel
import com.evsazo.game.message.IMManager
import com.evsazo.game.message.constant.ChatConstants
import com.evsazo.game.message.constant.IM1C2CChat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.yalantis.ucrop.UCrop
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import com.hjq.toast.Toaster

class ChatActivity : ViewModelActivity() {

    private lateinit var binding: SearchListBinding
    /**
     * Set by startCrop to a file Uri in the Corp cache folder and read again when the crop result
     * arrives.
     */
    private var cropOutputUri: Uri? = null
    /**
     * Filled on an io thread by prepareCameraUri and null until then, in which case onCamera shows
     * a failure toast instead of launching the camera.
     */
    private var cameraUri: Uri? = null
    /**
     * Both launchers stay null until initListener registers them, so the dialog's safe calls do
     * nothing before that.
     */
    private var galleryLauncher: ActivityResultLauncher<String>? = null
    private var cameraLauncher: ActivityResultLauncher<Uri>? = null

    private val chatAdapter: ChatAdapter by lazy {
        ChatAdapter()
    }

    private val viewModel by lazy {
        getViewModel(ConversationViewModel::class.java)
    }

    /** Messages of this session that arrive while the chat is open. */
    private val receiveObserver = Observer<List<IMMessage>> { list ->
        addMessages(list.filter { it.sessionId == targetId.toString() })
    }

    /**
     * Resolved once: an extra of "1001" gives 1001, while a missing or non-numeric text extra such
     * as "abc" falls back to the long extra, and with neither present the id is 0; comparisons
     * below use its text form.
     */
    private val targetId: Long by lazy {
        // The chat router hands the account id over as text under "chat_account_id".
        intent.getStringExtra("chat_account_id")?.toLongOrNull() ?: intent.getLongExtra(ChatConstants.getTargetIdKey(), 0)
    }

    private val targetName: String by lazy {
        intent.getStringExtra(ChatConstants.getTargetNameKey()) ?: ""
    }

    private val targetAvatar: String by lazy {
        intent.getStringExtra(ChatConstants.getTargetNameKey()) ?: ""
    }

    override fun initView() {
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includedBar.tvTitle.text = targetName
        binding.list.adapter = chatAdapter
        // Requests 20 messages for the session keyed by the id as text; they arrive through
        // getMessages below.
        viewModel.loadMessages(targetId.toString(), 20)
        // The history comes newest first; the list shows it oldest first.
        viewModel.getMessages().observe(this) { addMessages(it.reversed()) }
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, false)
        super.onDestroy()
    }

    /** The other user's messages on the left, one's own on the right. */
    private fun addMessages(messages: List<IMMessage>) {
        chatAdapter.addData(messages.map { message ->
            IM1C2CChat().apply {
                data = IM1C2CChat.IM1C2CChatData().apply {
                    // A sender equal to targetId as text is the other side; any other sender,
                    // one's own account included, goes right.
                    chatType = if (message.fromAccount == targetId.toString()) ChatType.TXT_LEFT else ChatType.TXT_RIGHT
                    this.message = message.content
                    messageTime = message.time
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful UCrop result is handled; a cancelled crop or other request codes fall
        // through.
        when {
            resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {

                ImageLoader.getInstance().loadUri(cropOutputUri, ImageView(this))
            }
        }
    }

    override fun initListener() {
        galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {

        }
        cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // TakePicture reports true only once the camera has saved into cameraUri, and only
            // then is the picture cropped.
            if (it && cameraUri != null){
                startCrop(cameraUri!!)
            }
        }
        binding.clear.setOnClickListener {
            //选择图片
            showUploadDialog()
        }
        binding.emptyText.setOnClickListener {
            sendMessage()
        }
        binding.includedBar.ivBack.setOnClickListener {
            finish()
        }
        // Registered here and removed in onDestroy, so the observer lives exactly as long as the
        // screen.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(receiveObserver, true)


        // Started here so cameraUri can be ready before the user opens the upload dialog.
        prepareCameraUri()
    }

    private fun prepareCameraUri() {
        // Builds the content URI the camera writes its picture to, off the main thread
        Observable.just(0).subscribeOn(Schedulers.io()).map {
            val cacheDir = File(externalCacheDir, "Corp")
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }

            val localFile = File(externalCacheDir, "/Corp/camera.jpg")
            // Written from the io thread and read later on the main thread by onCamera.
            cameraUri = ContentUriProvider.getFileUri(this@ChatActivity, localFile)

            // The mapped value is unused and both subscribe handlers are empty, so a failure
            // leaves cameraUri null.
            false
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }) {

            }
    }

    private fun startCrop(uri: Uri) {

        val cacheDir = File(externalCacheDir, "Corp")
        if (!cacheDir.exists()) {
            cacheDir.mkdir()
        }
        // Every crop writes to the same fixed file, replacing the previous result.
        cropOutputUri = Uri.fromFile(File(externalCacheDir, "/Corp/cache.jpg"))

        val uCrop = UCrop.of(uri, cropOutputUri!!)
        val ops = UCrop.Options()
        ops.setToolbarTitle("裁剪图片")
        // Lets the user drag the crop box to any aspect ratio.
        ops.setFreeStyleCropEnabled(true)
        uCrop.withOptions(ops)
        // Opens the crop screen; its result returns to onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(this)
    }

    private fun showUploadDialog() {
        val dialog = UploadImgDialog(object : UploadImgDialogListener {
            override fun onCamera() {
                PermissionRequester(
                    this@ChatActivity,
                    Manifest.permission.CAMERA
                ).requestPermission {
                    // Null while prepareCameraUri has not finished or has failed.
                    if (cameraUri != null){
                        cameraLauncher?.launch(cameraUri!!)
                    }else{
                        Toaster.show("打开相机失败！")
                    }
                }
            }

            override fun onPhoto() {
                PermissionRequester(
                    this@ChatActivity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ).requestPermission {
                    galleryLauncher?.launch("image/*")
                }
            }
        })
        dialog.show(supportFragmentManager, "UploadImgDialog")
    }

    private fun sendMessage() {
        val content = binding.edtInput.text.toString().trim()

        // Input is trimmed first, so whitespace-only text is refused with a toast.
        if (content.isEmpty()){
            ToastUtils2.showDefaultToast("发送内容不能为空")
            return
        }

        // Both callbacks are empty, so the row below is appended whatever the send outcome.
        IMManager.sendTextMessage(targetId, content, {}, {})

        val data = IM1C2CChat.IM1C2CChatData()
        data.userId = "10000".toLong()
        data.nickname = "测试用户"
        // TXT_RIGHT places the row on one's own side.
        data.chatType = ChatType.TXT_RIGHT
        data.message = content
        data.messageTime = System.currentTimeMillis()
        data.toNickName = "测试用户1"
        data.receiveId = targetId.toString()
        val im1C2CChat = IM1C2CChat()
        im1C2CChat.data = data
        chatAdapter.addData(im1C2CChat)
    }
}

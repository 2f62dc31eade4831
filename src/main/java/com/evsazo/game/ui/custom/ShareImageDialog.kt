/*
 * Shows a share card built from a JSON string: a title, an avatar, the nickname in a colored
 * lead-in, the content text and a QR code for shareUrl, above a bar of share targets. The
 * constructor parses the JSON into a string map and takes each field from it; onCreate then fills
 * the card. Each handled share target snapshots shareInfoView once into bitmap, reports the choice
 * to the optional ShareTypeListener set through setShareListener, passes a bitmap made from the
 * snapshot to ImageSharer, and dismisses.
 */
package com.evsazo.game.ui.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evsazo.game.R
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.utils.UiUtils
import app.ui.binding.ShareInfoBinding
import util.DensityUtils
import app.util2.ImageLoader
import app.share.ImageSharer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class ShareImageDialog(
    private val ctx: Context,
    param:String
) : Dialog(ctx, R.style.transparent), ShareListener {
    private lateinit var binding: ShareInfoBinding
    private var listener: BottomShareDialog.ShareTypeListener? = null
    private var bitmap: Bitmap? = null
    /**
     * Gson returns null for an empty string, so every field below reads through ?. and is then
     * null; malformed JSON throws here, during construction. This must stay above those fields,
     * since Kotlin runs property initializers top to bottom.
     */
    private val params = Gson().fromJson<Map<String,String>>(param,object : TypeToken<HashMap<String,String>>(){}.type)
    private val itemId:String? = params?.get("id")
    private val nickName:String? = params?.get("nickName")
    private val content:String? = params?.get("content")
    private val headUrl:String? = params?.get("headUrl")
    private val title:String? = params?.get("title")
    private val shareUrl:String? = params?.get("shareUrl")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shareView.setShareTypes(ShareType.getSaveLocalShareTypes(), true)
            .setListener(this)
        binding.llActions.setOnClickListener { dismiss() }
        // An empty handler makes the card consume its own taps, so they are not taken by views
        // behind it.
        binding.shareInfoView.setOnClickListener { }

        Glide.with(context)
            .load(
                UiUtils.createQrCodeBitmap(
                    shareUrl,
                    DensityUtils.dpToPx(52)
                )
            )
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(6))))
            .into(binding.ivBadge1)
        binding.tvTitle.text = title
        // The nickname is HTML-escaped before it goes inside the colored font tag, so a name such
        // as a<b> shows as typed instead of being parsed as markup. A missing name leaves only the
        // fixed suffix.
        binding.tvNickname.text = Html.fromHtml("<font color='#852BFF'>${nickName?.let { TextUtils.htmlEncode(it) }.orEmpty()}</font>的测试结果是：")
        binding.tvContent.text = content
        ImageLoader.getInstance()
            .loadWithRadius(headUrl, binding.ivAvatar, DensityUtils.dpToPx(12))

    }

    fun setShareListener(listener: BottomShareDialog.ShareTypeListener): ShareImageDialog {
        this.listener=listener
        return this
    }



    override fun copyLink() {

    }

    override fun reportArticlePage() {

    }

    override fun onShareDismiss() {
        dismiss()
    }

    override fun shareFriends() {

    }

    /**
     * If no snapshot can be made, the listener is still told, but nothing is shared before the
     * dialog closes.
     */
    override fun shareToWechatMoment() {
        if (bitmap==null){
            captureBitmap()
        }
        listener?.onShareTypeSelected(ShareType.SHARE_COMMENT)
        bitmap?.let {
            ImageSharer(ctx).shareToWeChatTimeline(bitmap = Bitmap.createBitmap(it))
        }
        dismiss()
    }

    override fun shareToQQZone() {
        if (bitmap==null){
            captureBitmap()
        }
        listener?.onShareTypeSelected(ShareType.SHARE_QQZONE)
        bitmap?.let {
            ImageSharer(ctx).shareImageToQzone(bitmap = Bitmap.createBitmap(it))
        }
        dismiss()
    }

    override fun shareToWechat() {
        if (bitmap==null){
            captureBitmap()
        }
        listener?.onShareTypeSelected(ShareType.SHARE_WX)
        bitmap?.let {
            ImageSharer(ctx).shareToWeChatFriend(Bitmap.createBitmap(it))
        }
        dismiss()
    }

    override fun shareToQQ() {
        if (bitmap==null){
            captureBitmap()
        }
        // Here the listener hears about QQ only when a snapshot exists, unlike the other targets.
        bitmap?.let {
            ImageSharer(ctx).shareImageToQq(Bitmap.createBitmap(it))
            listener?.onShareTypeSelected(ShareType.SHARE_QQ)
        }
        dismiss()

    }



    override fun saveLocal() {
        if (bitmap==null){
            captureBitmap()
        }
        listener?.onShareTypeSelected(ShareType.SAVE_LOCAL)
        bitmap?.let {
            ImageSharer(ctx).saveBitmapWithPermission(bitmap = Bitmap.createBitmap(it))
        }
        dismiss()
    }


    /**
     * Clears the window and decor backgrounds and makes the window full width with content height;
     * writing attributes back applies the sizes.
     */
    override fun onStart() {
        super.onStart()
        val window = window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    /**
     * The bitmap is built before caching is switched off, because switching it off discards
     * shareInfoView's cache.
     */
    private fun captureBitmap(){
        binding.shareInfoView.isDrawingCacheEnabled = true
        binding.shareInfoView.buildDrawingCache()
        bitmap = Bitmap.createBitmap(binding.shareInfoView.drawingCache)
        //截图完成后关闭绘图缓存
        binding.shareInfoView.isDrawingCacheEnabled = false
    }



}

/*
 * Shows a bottom sheet grid of share targets and routes a tapped target either to shareListener,
 * when it is set, or to built-in handling for QQ, QQ Zone, WeChat, WeChat Moments, copy link,
 * report and save local. onViewCreated fills the grid from shareTypes, and each cell click goes
 * through handleShareType. For the four social targets, handleShareType first calls
 * onShareTypeChosen, which reports the choice to CommunityVM when the user is logged in and then
 * notifies shareTypeListener. The built-in paths read title, content, url and imgUrl from
 * shareMessage, create the Tencent or WeChat API object on first use, and dismiss the sheet once
 * the share is handed off. Dismissal clears the view binding and then runs the onDismiss callback
 * passed to the constructor.
 */
package com.evsazo.game.ui.custom

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.CancelListBinding2

import cn.smssdk.gui.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.utils.AppUtils

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import app.util2.ToastUtils2

/**
 * 底部分享的 Dialog
 */
class BottomShareDialog(
    private var shareMessage: ShareMessageBean?,
    private var shareTypes: List<ShareType>, private val onDismiss: () -> Unit = {}
) : BottomSheetDialogFragment() {

    // 腾讯开放平台,依赖
    private var tencent: Tencent? = null

    // 分享到QQ的回调
    private var qqShareListener: DefaultUiListener? = null
    // Null until the first WeChat or Moments share, then cached and reused for later shares from
    // this dialog.
    private var wxApi: IWXAPI? = null

    //分享的监听
    private var shareListener: ShareListener? = null

    // Set in onCreateView and cleared in onDismiss, so it is only non-null while the sheet's view
    // exists.
    private var _binding: CancelListBinding2? = null

    // Non-null accessor over _binding; reading it before onCreateView or after onDismiss throws.
    private val bind get() = _binding!!

    // Notified only for the QQ, QQ Zone, WeChat and Moments types, after the optional server
    // report.
    private var shareTypeListener: ShareTypeListener? = null
    // Returns this so the call can be chained onto the constructor before show.
    fun setShareTypeListener(listener: ShareTypeListener): BottomShareDialog {
        this.shareTypeListener = listener
        return this
    }

    private lateinit var viewModel: CommunityVM
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why the transparent bottom
        // sheet theme is applied here rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.transparentBottomSheetDialogTheme)
        // Scoped to this fragment, so the view model used by recordShare lives only as long as the
        // dialog.
        viewModel = ViewModelProvider(this).get(CommunityVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CancelListBinding2.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The binding is dropped before the caller's callback runs, so that callback must not
        // reach into this sheet's views.
        _binding = null
        onDismiss.invoke()
    }

    private fun showReportDialog() {
        // When the fragment has no manager the let block is skipped, so no report dialog opens and
        // this sheet stays open.
        this@BottomShareDialog.fragmentManager?.let {
            BottomReportDialog().show(it, "BottomReportDialog")
            dismiss()
        }
    }

    /**
     * 选择分享方式后，向服务器反馈一次
     * 仅限用户已登陆时
     * @param shareType 分享的类型
     */
    private fun onShareTypeChosen(shareType: ShareType) {
        // A null context counts the same as logged out and skips the report; shareTypeListener
        // below is notified either way.
        if (this@BottomShareDialog.context?.let { ctx -> AppUtils.isLoggedIn(ctx) } == true) {
            reportShareEvent(shareType.id)
        }
        //判断是否有监听
        shareTypeListener?.onShareTypeSelected(shareType)
    }

    private fun reportShareEvent(type: Int) {
        val messageType = shareMessage?.type
        // A null or negative content type skips the report. The share event is sent through
        // recordShare.
        if (messageType != null && messageType >= 0) {

            //上报到服务器
            val json = JsonReqBuilder()
            // The numeric id of the chosen ShareType is sent, while contentId and contentType are
            // taken from shareMessage.
            json.withParam("shareType", type)
            json.withParam("contentId", shareMessage?.id)
            json.withParam("contentType", shareMessage?.type)
            viewModel.recordShare(json.build())
        }
    }

    override fun onStart() {
        super.onStart()
        // When the list holds every local-save type, the background dim is removed; the same check
        // in onViewCreated hides the cancel button.
        if (shareTypes.containsAll(ShareType.getLocalSaveShareTypes())) {
            dialog?.window?.setDimAmount(0.0f)
        }
    }

    /**
     * 响应点击事件
     * @param type 分享的类型
     */
    fun handleShareType(type: ShareType) {
        val typeId = type.id
        // Each branch prefers shareListener and falls back to the built-in handler. Copy link,
        // report and save local neither report to the server nor notify shareTypeListener. An id
        // that matches no branch is ignored.
        when (typeId) {
            // QQ
            ShareType.SHARE_QQ.id -> {
                onShareTypeChosen(type)
                if (null != shareListener) {
                    shareListener?.shareToQQ()
                } else {
                    shareToQQ()
                }
            }
            // QQ空间
            ShareType.SHARE_QQZONE.id -> {
                onShareTypeChosen(type)
                if (null != shareListener) {
                    shareListener?.shareToQQZone()
                } else {
                    shareToQQZone()
                }
            }
            // 微信好友
            ShareType.SHARE_WX.id -> {
                onShareTypeChosen(type)
                if (null != shareListener) {
                    shareListener?.shareToWechat()
                } else {
                    shareToWechat()
                }
            }
            // 微信朋友圈
            ShareType.SHARE_COMMENT.id -> {
                onShareTypeChosen(type)
                if (null != shareListener) {
                    shareListener?.shareToWechatMoment()
                } else {
                    shareToWechatMoment()
                }
            }
            // 复制链接
            ShareType.COPY_LINK.id -> {
                if (null != shareListener) {
                    shareListener?.copyLink()
                } else {
                    copyLink()
                }
            }
            // 举报
            ShareType.REPORT.id -> {
                if (null != shareListener) {
                    shareListener?.reportArticlePage()
                    // On the listener path the sheet is closed here; on the fallback path
                    // showReportDialog closes it.
                    dismiss()
                } else {
                    showReportDialog()
                }
            }
            // 保存到本地
            ShareType.SAVE_LOCAL.id -> {
                if (null != shareListener) {
                    shareListener?.saveLocal()
                    dismiss()
                } else {
                    // Without a listener this branch only shows a toast and leaves the sheet open.
                    ToastUtils2.show("暂无此功能")
                }
            }
        }
    }

    /**
     * 分享到QQ
     */
    private fun shareToQQ() {
        // QQ sharing accepts either package being installed, while QQ Zone checks only the first
        // one.
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mobileqq") && !com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.tim")) {
            AlertDialog.Builder(ActivityTracker.getTopActivity()).setTitle("未安装QQ")
                .setOnDismissListener { dialog: DialogInterface? -> dismissQqNotInstalled(dialog) }.show()
            return
        }
        // Sets the Tencent SDK's permission flag before any instance is created or used; the
        // instance is then cached in tencent for later QQ shares.
        Tencent.setIsPermissionGranted(true)
        if (tencent == null) {
            tencent = Tencent.createInstance(
                "YOUR_QQ_APP_ID",
                this@BottomShareDialog.context,
                "com.evsazo.game.provider"
            )
        }
        // false selects the QQ friend path in shareLink; the sheet closes right after the share
        // call, even if shareLink returned early on a null url.
        shareLink(false)
        this.dismiss()
    }

    /**
     * 分享链接到QQ或QQ空间
     * @param qzone 为 true 时分享到QQ空间
     */
    private fun shareLink(qzone: Boolean) {
        val title = shareMessage?.title
        // Null and empty content both yield an empty summary, e.g. content "" gives "" and content
        // "abc" gives "abc".
        val summary: String = if (null != shareMessage?.content) {
            if (shareMessage!!.content!!.length > 0) {
                shareMessage?.content.toString()
            } else {
                ""
            }
        } else {
            ""
        }
        val targetUrl = shareMessage?.url
        // A null or empty image url falls back to a fixed default image.
        val imgUrl = if (null != shareMessage?.imgUrl) {
            if (shareMessage!!.imgUrl!!.isNotEmpty()) {
                shareMessage?.imgUrl.toString()
            } else {
                "https://imgb.example/images/sharexj.jpg"
            }
        } else {
            "https://imgb.example/images/sharexj.jpg"
        }
        // Only a null url aborts with a toast; an empty url string is still passed on to the share
        // call.
        if (targetUrl == null) {
            ToastUtils2.show("分享链接为空")
            return
        }
        // The QQ Zone call takes a list of image urls, so the single url is wrapped; the QQ call
        // takes it directly.
        if (qzone) {
            AppUtils.shareWebpageToQzone(
                tencent,
                ActivityTracker.getTopActivity(),
                title,
                summary,
                targetUrl,
                arrayListOf(imgUrl),
                qqShareListener
            )
        } else {
            AppUtils.shareWebpageToQq(
                tencent,
                ActivityTracker.getTopActivity(),
                title,
                summary,
                targetUrl,
                imgUrl,
                qqShareListener
            )
        }
    }

    // Closes only the alert; the share sheet itself stays open. The QQ Zone and WeChat variants
    // below behave the same way.
    private fun dismissQqNotInstalled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun dismissQqZoneNotInstalled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun shareToQQZone() {
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            Tencent.setIsPermissionGranted(true)
            if (tencent == null) {
                tencent = Tencent.createInstance(
                    "YOUR_QQ_APP_ID",
                    this@BottomShareDialog.context,
                    "com.evsazo.game.provider"
                )
            }
            shareLink(true)
            this.dismiss()
        } else {
            AlertDialog.Builder(ActivityTracker.getTopActivity()).setTitle("未安装QQ")
                .setOnDismissListener { dialog: DialogInterface? -> dismissQqZoneNotInstalled(dialog) }.show()
        }
    }

    private fun shareToWechat() {
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")) {
            // The third argument is true; the object is cached so later WeChat or Moments shares
            // reuse it.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(
                    this@BottomShareDialog.context,
                    "YOUR_WECHAT_APP_ID",
                    true
                )
            }
            // false shares to a chat session and true to Moments; the sheet closes only once the
            // thumbnail load has succeeded or failed.
            shareWithImage(false)
        } else {
            AlertDialog.Builder(ActivityTracker.getTopActivity()).setTitle("未安装微信")
                .setOnDismissListener { dialog: DialogInterface? -> dismissWechatNotInstalled(dialog) }.show()
        }
    }

    private fun dismissWechatNotInstalled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun shareToWechatMoment() {
        if (com.blankj.utilcode.util.AppUtils.isAppInstalled("com.tencent.mm")) {
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(
                    this@BottomShareDialog.context,
                    "YOUR_WECHAT_APP_ID",
                    true
                )
            }
            shareWithImage(true)
        } else {
            AlertDialog.Builder(ActivityTracker.getTopActivity()).setTitle("未安装微信")
                .setOnDismissListener { dialog: DialogInterface? -> dismissWechatMomentNotInstalled(dialog) }.show()
        }
    }

    private fun dismissWechatMomentNotInstalled(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    private fun shareWithImage(shareToTimeline: Boolean) {
        val title: String? = shareMessage?.title
        // Same summary and image rules as shareLink: null or empty content gives "", and a null or
        // empty image url gives the default image.
        val summary: String = if (null != shareMessage?.content) {
            if (shareMessage!!.content!!.length > 0) {
                shareMessage?.content.toString()
            } else {
                ""
            }
        } else {
            ""
        }
        val url: String? = shareMessage?.url
        val imgUrl = if (null != shareMessage?.imgUrl) {
            if (shareMessage!!.imgUrl!!.isNotEmpty()) {
                shareMessage?.imgUrl.toString()
            } else {
                "https://imgb.example/images/sharexj.jpg"
            }
        } else {
            "https://imgb.example/images/sharexj.jpg"
        }
        // A null url stops here with a toast before any image is loaded, so the sheet stays open.
        if (url == null) {
            ToastUtils2.show("分享链接为空")
            return
        }
        // Loads the image as a 100 by 100 bitmap for the share thumbnail; the results arrive only
        // through this listener, and Glide.with ties the request to this fragment.
        Glide.with(this@BottomShareDialog)
            .asBitmap()
            .override(100, 100)
            .load(imgUrl)
            .listener(object : RequestListener<Bitmap> {

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (shareToTimeline) {
                        AppUtils.shareWebpageToTimeline(wxApi, resource, title, summary, url)
                        dismiss()
                    } else {
                        AppUtils.shareWebpageToSession(wxApi, resource, title, summary, url)
                        dismiss()
                    }
                    // Returning false lets Glide go on to deliver the bitmap to the submit target;
                    // the share has already been started by then.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // On a failed load, the app launcher icon is used as the thumbnail so the
                    // share still goes out.
                    if (shareToTimeline) {
                        AppUtils.shareWebpageToTimeline(
                            wxApi, BitmapFactory.decodeResource(
                                this@BottomShareDialog.context?.resources,
                                R.mipmap.ic_launcher
                            ), title, summary, url
                        )
                        dismiss()
                    } else {
                        AppUtils.shareWebpageToSession(
                            wxApi, BitmapFactory.decodeResource(
                                this@BottomShareDialog.context?.resources,
                                R.mipmap.ic_launcher
                            ), title, summary, url
                        )
                        dismiss()
                    }
                    return false
                }
            }).submit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both overrides only call the base implementation; this listener is passed to every QQ
        // and QQ Zone share.
        qqShareListener = object : DefaultUiListener() {
            override fun onError(e: UiError?) {
                super.onError(e)
            }

            override fun onComplete(response: Any?) {
                super.onComplete(response)
            }
        }

        //创建GridLayoutManager实例，recyclerView,5列
        bind.recyclerView.layoutManager = ShareGridLayoutManager(bind.recyclerView.context)
        //初始化recycler
        val shareAdapter = object : BaseQuickAdapter<ShareType, BaseViewHolder>(R.layout.item_share) {
            override fun convert(holder: BaseViewHolder, item: ShareType) {
                holder.setText(R.id.tv_name, item.content)
                holder.setImageResource(R.id.item_img, item.imgSrc)

                // The click is set on the container so that a tap anywhere in the cell, not just
                // on the icon or text, goes to handleShareType.
                holder.getView<LinearLayout>(R.id.ll_container).setOnClickListener {
                    //处理点击事件
                    this@BottomShareDialog.handleShareType(item)
                }
            }
        }
        bind.recyclerView.adapter = shareAdapter
        // Cells appear in the same order as shareTypes.
        shareAdapter.setList(shareTypes)

        //取消
        bind.tvCancel.setOnClickListener {
            this@BottomShareDialog.dismiss()
        }

        // Mirrors the check in onStart: with all local-save types present, no cancel button is
        // shown.
        if (shareTypes.containsAll(ShareType.getLocalSaveShareTypes())) {
            bind.tvCancel.visibility = View.GONE
        }
    }

    /**
     * 复制链接
     */
    private fun copyLink() {
        // A null shareMessage shows a toast and copies nothing.
        val message = shareMessage
        if (message == null) {
            ToastUtils2.show("分享链接为空")
            return
        }
        // Only a null message is checked here; the url is passed on exactly as stored.
        AppUtils.copyToClipboard(requireContext(), message.url)
        //umeng统计点击
        MobclickAgent.onEvent(context, "community_detail_share_copy")
        ToastUtils2.show("已复制")
        dismiss()
    }

    // A fun interface, so callers can pass a lambda to setShareTypeListener.
    fun interface ShareTypeListener {
        fun onShareTypeSelected(shareType: ShareType)
    }
}

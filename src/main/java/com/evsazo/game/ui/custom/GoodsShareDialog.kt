/*
 * Shows a share sheet for a list of goods. The sheet has a card (layTop) with up to nine goods in
 * a three-column grid and a QR code for shareUrl, above a bar of share targets. The bar calls back
 * into this dialog through ShareListener. Each handled target snapshots layTop once into bitmap,
 * reports the choice to the optional ShareTypeListener, passes a bitmap made from the snapshot to
 * ImageSharer, and then dismisses.
 */
package com.evsazo.game.ui.custom

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.shop.ShareGoodsBean
import com.evsazo.game.busibase.view.ext.formatPrice
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.utils.UiUtils
import app.ui.binding.ShareDialogBinding
import util.DensityUtils
import app.util2.ImageLoader
import app.share.ImageSharer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GoodsShareDialog(
    private val ctx: Context,
    private val goodsBean:List<ShareGoodsBean>,
    private val shareUrl: String?
) : Dialog(ctx, R.style.transparent), ShareListener {

    class GoodsAdapter : BaseQuickAdapter<ShareGoodsBean, BaseViewHolder>(R.layout.goods_item_list) {
        override fun convert(holder: BaseViewHolder, item: ShareGoodsBean) {
            holder.setText(R.id.gamePriceTextView,item.name)
                .setText(R.id.discountTextView,"${item.discount}折")
            holder.getView<TextView>(R.id.realPriceTextView).formatPrice("¥${item.discountPrice}")
            holder.getView<TextView>(R.id.originalPriceTextView).apply {
                // Strike-through is added to the existing paint flags.
                this.paint.flags = this.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                this.text = "¥${item.price}"
            }
            ImageLoader.getInstance().loadWithRadius(item.verticalCover,holder.getView(R.id.gameCoverImageView), DensityUtils.dpToPx(4))
            // Both branches set an image, so a recycled holder never keeps the previous item's
            // tag.
            holder.getView<ImageView>(R.id.lowestPriceImageView).setImageResource(if (item.lowest)R.drawable.tag else R.drawable.bag)
        }

    }

    /**
     * Set in onCreate and read by captureBitmap, so share callbacks must not run before the dialog
     * is created.
     */
    private lateinit var binding: ShareDialogBinding
    private var listener: BottomShareDialog.ShareTypeListener? = null
    /**
     * Snapshot taken on the first share action and reused afterwards; it stays null until then.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShareDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The share bar gets the save-local set of types and reports clicks to this dialog's
        // ShareListener methods.
        binding.bsvRoot.setShareTypes(ShareType.getSaveLocalShareTypes(), true)
            .setListener(this)
        binding.bottomSheet.setOnClickListener { dismiss() }
        // An empty handler makes the card clickable, so it consumes its own taps instead of
        // passing them to views behind it.
        binding.layTop.setOnClickListener { }
        val adapter = GoodsAdapter()
        binding.rvApp.apply {
            this.layoutManager = GridLayoutManager(context,3)
            this.adapter = adapter
        }
        // At most nine goods are shown, three per row. For example, 12 goods show only the first
        // 9, while 4 goods fill one row and one cell of a second.
        val newList = goodsBean.take(9)
        adapter.setList(newList)

        // The QR bitmap is requested at 52dp converted to pixels, then Glide center-crops it and
        // rounds its corners by 6dp before showing it in ivSina.
        Glide.with(context)
            .load(
                UiUtils.createQrCodeBitmap(
                    shareUrl,
                    DensityUtils.dpToPx(52)
                )
            )
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(6))))
            .into(binding.ivSina)
    }

    /**
     * Returns this so the call can be chained; a later call replaces the earlier listener.
     */
    fun setListener(listener: BottomShareDialog.ShareTypeListener): GoodsShareDialog {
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
     * If no snapshot can be made, bitmap stays null. The listener is still told, but nothing is
     * shared, and the dialog closes either way.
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
        // Unlike the other targets, the listener hears about QQ only when a snapshot exists.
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
     * Runs on each show. It clears the window and decor backgrounds so only the layout's own
     * backgrounds show, and sizes the window to full width with height fitting its content.
     * Assigning attributes back is what applies the new sizes.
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
     * The bitmap is made from the drawing cache before caching is switched off, because switching
     * it off discards the view's cache.
     */
    private fun captureBitmap(){
        binding.layTop.isDrawingCacheEnabled = true
        binding.layTop.buildDrawingCache()
        bitmap = Bitmap.createBitmap(binding.layTop.drawingCache)
        //截图完成后关闭绘图缓存
        binding.layTop.isDrawingCacheEnabled = false
    }
}

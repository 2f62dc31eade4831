/*
 * Embeds a share panel in a layout, using the same list binding as the sheet dialog, with
 * ShareType items in a five-column grid. Each tapped item is routed by its id to the matching
 * ShareListener method. Nothing appears until setShareTypes is called, because initView creates
 * the adapter empty. setListener and setShareTypes return this so they can be chained. The cancel
 * row only reports onShareDismiss and does not hide anything itself.
 */
package com.evsazo.game.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.smssdk.gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.ui.adapter.ShareType
import app.ui.binding.CancelListBinding2

class BottomShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private var binding: CancelListBinding2 =
        CancelListBinding2.inflate(LayoutInflater.from(context), this, true)
    private var listener: ShareListener? = null
    /**
     * Inside the RecyclerView apply block below, a bare adapter resolves to the RecyclerView's
     * property, so this field is set explicitly through this@BottomShareView.
     */
    private var adapter: BaseQuickAdapter<ShareType, BaseViewHolder>? = null

    /**
     * Kotlin runs initializers in textual order. Moving this block above the adapter declaration
     * would let its = null reset the adapter that initView stores.
     */
    init {
        initView()
    }

    fun setListener(listener: ShareListener?): BottomShareView {
        this.listener = listener
        return this
    }

    fun setShareTypes(types: List<ShareType>, showCancel: Boolean = false): BottomShareView {
        // The cancel row is hidden only when all local-save types are present and showCancel is
        // false. No code here makes it visible again.
        if (types.containsAll(ShareType.getLocalSaveShareTypes()) && !showCancel) {
            binding.tvCancel.visibility = View.GONE
        }
        adapter?.setList(types)
        return this
    }

    private fun initView() {
        binding.recyclerView.apply {
            layoutManager = BottomShareViewLayoutManager(context)
            adapter = object : BaseQuickAdapter<ShareType, BaseViewHolder>(
                R.layout.share_list_item, null
            ) {
                override fun convert(holder: BaseViewHolder, item: ShareType) {
                    holder.setText(R.id.tv_name, item.content)
                    holder.setImageResource(R.id.img_icon, item.imgSrc)
                    holder.getView<LinearLayout>(R.id.root_view).setOnClickListener {
                        handleShareType(item)
                    }
                }
            }.apply {
                this@BottomShareView.adapter = this
            }
        }
        binding.tvCancel.setOnClickListener {
            listener?.onShareDismiss()
        }
    }

    /**
     * Unknown ids and a null listener both do nothing. SHARE_COMMENT is routed to
     * shareToWechatMoment.
     */
    fun handleShareType(shareType: ShareType) {
        when (shareType.id) {
            ShareType.SHARE_QQ.id -> {
                listener?.shareToQQ()
            }
            ShareType.SHARE_QQZONE.id -> {
                listener?.shareToQQZone()
            }
            ShareType.SHARE_WX.id -> {
                listener?.shareToWechat()
            }
            ShareType.SHARE_COMMENT.id -> {
                listener?.shareToWechatMoment()
            }
            ShareType.COPY_LINK.id -> {
                listener?.copyLink()
            }
            ShareType.REPORT.id -> {
                listener?.reportArticlePage()
            }
            ShareType.SAVE_LOCAL.id -> {
                listener?.saveLocal()
            }
            else -> {}
        }
    }
}

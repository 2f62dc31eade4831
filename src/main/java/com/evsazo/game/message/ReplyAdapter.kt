/*
 * Binds one reply notification into a current_item_reply row: cover thumbnail, author avatar and
 * nickname, content title, relative time, the reply text and, when present, the viewer's own
 * comment inside a framed box. Rows are recycled, so each optional view is shown or hidden on
 * every bind. The frame's padding, stroke and top margin are also set in both branches, so nothing
 * carries over from the item a row showed before. Tapping the author area opens that user's
 * profile.
 */
package com.evsazo.game.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.busibase.bean.MessageReplyListBean
import com.evsazo.game.busibase.view.ShapeConstraintLayout
import com.evsazo.game.busibase.view.ShapeLinearLayout
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextIncludeEmoji
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.ContentType
import app.util2.ImageLoader
import app.util2.TimeUtils
import util.DensityUtils
import utils.ListUtils

class ReplyAdapter :
    BaseQuickAdapter<MessageReplyListBean.Content, BaseViewHolder>(R.layout.current_item_reply) {
    override fun convert(viewHolder: BaseViewHolder, item: MessageReplyListBean.Content) {
        viewHolder.itemView?.run {
            findViewById<ShapeableImageView>(R.id.cover_view).apply {
                // The thumbnail path comes from the first file only. The chain turns into an empty
                // string when contentInfo, files or the safeGet result is null, and it is passed
                // to corner together with a fallback drawable and 6.
                corner(
                    com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing,
                    item.contentInfo?.files?.let { ListUtils.safeGet(it, 0) }?.thumbnailPath.orEmpty()
                    , 6
                )
            }
            ImageLoader.getInstance().loadImage(
                item.author?.avatar,
                findViewById<ImageView>(cn.smssdk.gui.R.id.iv_avatar)
            )
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname).text =
                item.author.nickName
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text =
                item.contentInfo.title
            findViewById<TextView>(
                cn.smssdk.gui.R.id.tv_title
            ).setTextIncludeEmoji()
            // tv_opt is never used in this list, so it is hidden on every bind.
            findViewById<TextView>(R.id.tv_opt).gone()
            // A null createTime leaves simulateTime null, and assigning it clears tv_time instead
            // of keeping a recycled row's time.
            val simulateTime =
                run { val createTime = item.createTime; createTime?.let { TimeUtils.formatRelativeTime(it) } }
            findViewById<TextView>(
                com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time
            ).text =
                simulateTime
            // The reply text is shown only when it is non-empty. Otherwise the view is hidden so
            // an earlier item's reply cannot remain visible.
            if (item.replyContent.isNullOrEmpty().not())
                findViewById<TextView>(R.id.tv_comment).apply {
                    text = item.replyContent
                    setTextIncludeEmoji()
                    visible()
                }
            else
                findViewById<TextView>(R.id.tv_comment).gone()
            // The listener is set again on every bind so it captures this item's author, whose
            // userId is sent under the "user_id" extra.
            findViewById<View>(R.id.user)
                .setOnClickListener {
                    val context = it.context
                    context.startActivity(Intent(it.context, UserCenterActivity::class.java)
                        .apply {
                            this.putExtra("user_id", item.author.userId)
                        })
                }
            // A non-empty myComment frames the content: 12dp horizontal and 10dp vertical padding,
            // a 1dp stroke and an 8dp top margin on the inner block. The else branch sets all
            // three back to zero.
            if (item.myComment.isNullOrEmpty().not()) {
                findViewById<TextView>(R.id.tv_my_comment).apply {
                    text = "我的评论: ${item.myComment}"
                    setTextIncludeEmoji()
                }
                findViewById<TextView>(R.id.tv_my_comment).visible()
                findViewById<ShapeLinearLayout>(R.id.shape_linear_background)
                    .setPadding(
                        DensityUtils.dp(12), DensityUtils.dp(10),
                        DensityUtils.dp(12), DensityUtils.dp(10)
                    )
                findViewById<ShapeLinearLayout>(R.id.shape_linear_background)
                    .shapeDelegate
                    .setStrokeWidth(DensityUtils.dp(1))
                    .update()
                (findViewById<ShapeConstraintLayout>(R.id.shape_constraint_local).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    DensityUtils.dp(8)
            } else {
                findViewById<TextView>(R.id.tv_my_comment).gone()
                findViewById<ShapeLinearLayout>(
                    R.id.shape_linear_background
                ).setPadding(0, 0, 0, 0)
                findViewById<ShapeLinearLayout>(
                    R.id.shape_linear_background
                ).shapeDelegate
                    .setStrokeWidth(0)
                    .update()
                (findViewById<ShapeConstraintLayout>(R.id.shape_constraint_local).layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    0
            }
            // The play overlay shows only for video content, and the same type check controls
            // navigation in the list screen.
            viewHolder.setVisible(
                R.id.play,
                item.contentInfo.contentTypeId == ContentType.VIDEO.type
            )
        }
    }
}

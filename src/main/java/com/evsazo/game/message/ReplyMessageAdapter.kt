/*
 * Binds each reply-list entry to a recycled row of item_replay_message: a rounded content
 * thumbnail, the author's avatar, nickname and relative time, a fixed action label, the reply
 * text, and an optional block quoting the user's own comment. Because rows are reused, every
 * optional part is set in both branches, either shown and styled or hidden and flattened, so no
 * state carries over from a previous item. Tapping the info area opens the author's user center.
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
import util.dp
import app.util2.ImageLoader
import app.util2.TimeUtils

class ReplyMessageAdapter :
    BaseQuickAdapter<MessageReplyListBean.Content, BaseViewHolder>(
        R.layout.item_replay_message,
        null
    ) {
    /**
     * Starts UserCenterActivity with the author's id under the user_id extra, using the context of
     * the tapped view.
     */
    private fun openUserCenter(item: MessageReplyListBean.Content, view: View) {
        val context = view.context
        val intent = Intent(view.context, UserCenterActivity::class.java)
        intent.putExtra("user_id", item.author.userId)
        context.startActivity(intent)
    }

    override fun convert(viewHolder: BaseViewHolder, item: MessageReplyListBean.Content) {
        val itemView = viewHolder.itemView
        val imgThumbnail = itemView.findViewById<ShapeableImageView>(R.id.img_thumb)
        // Loads the first attached file's thumbnail with corner value 6. When there is no content
        // info, no files or no thumbnail path, an empty path is passed together with the
        // ic_creation_nothing drawable.
        imgThumbnail.corner(
            R.drawable.ic_creation_nothing,
            item.contentInfo?.files?.getOrNull(0)?.thumbnailPath ?: "",
            6
        )
        val imageLoader = ImageLoader.getInstance()
        imageLoader.loadImage(item.author?.avatar, itemView.findViewById<ImageView>(R.id.iv_avatar))
        itemView.findViewById<TextView>(R.id.tv_title).text = item.contentInfo.title
        itemView.findViewById<TextView>(R.id.tv_title).setTextIncludeEmoji()
        itemView.findViewById<TextView>(R.id.tv_nickname).text = item.author?.nickName
        itemView.findViewById<TextView>(R.id.tv_action).text = "点赞了"
        // A null createTime sets null text, which clears whatever time the recycled row showed
        // before.
        itemView.findViewById<TextView>(R.id.tv_time).text =
            item.createTime?.let { TimeUtils.formatRelativeTime(it) }
        // Reply text is shown only when non-empty. The else branch hides the view so an earlier
        // row's reply never stays visible.
        if (item.replyContent != null && item.replyContent!!.length > 0) {
            itemView.findViewById<TextView>(R.id.tv_comment).text = item.replyContent
            itemView.findViewById<TextView>(R.id.tv_comment).setTextIncludeEmoji()
            itemView.findViewById<TextView>(R.id.tv_comment).visible()
        } else {
            itemView.findViewById<TextView>(R.id.tv_comment).gone()
        }
        // The listener is set again on each bind so the click opens the author of the item
        // currently bound, not one from an earlier bind.
        itemView.findViewById<View>(R.id.ll_info).setOnClickListener { v: View -> this.openUserCenter(item, v) }

        // With a comment, the box gets 12/10 dp padding, a 1 dp stroke and an 8 dp top margin on
        // cl_info. Without one, all three drop to zero, so the box shrinks to just the info area.
        if (item.myComment != null && item.myComment!!.length > 0) {
            itemView.findViewById<TextView>(R.id.tv_my_comment).text =
                "我的评论: ${item.myComment}"
            itemView.findViewById<TextView>(R.id.tv_my_comment).setTextIncludeEmoji()
            itemView.findViewById<TextView>(R.id.tv_my_comment).visible()
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_mycomment)
                .setPadding(12.dp, 10.dp, 12.dp, 10.dp)
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_mycomment).shapeDelegate.setStrokeWidth(
                1.dp).update()
            (itemView.findViewById<ShapeConstraintLayout>(R.id.cl_info).layoutParams
                    as ViewGroup.MarginLayoutParams).topMargin = 8.dp
        } else {
            itemView.findViewById<TextView>(R.id.tv_my_comment).gone()
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_mycomment).setPadding(0, 0, 0, 0)
            itemView.findViewById<ShapeLinearLayout>(R.id.ll_mycomment).shapeDelegate.setStrokeWidth(
                0).update()
            (itemView.findViewById<ShapeConstraintLayout>(R.id.cl_info).layoutParams
                    as ViewGroup.MarginLayoutParams).topMargin = 0
        }

        // The play mark shows only when the content type id equals the type of ContentType.VIDEO.
        viewHolder.setVisible(R.id.tv_play_mark, item.contentInfo.contentTypeId == ContentType.VIDEO.type)
    }
}

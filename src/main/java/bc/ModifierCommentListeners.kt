package bc

import android.view.View
import com.evsazo.game.R
import com.evsazo.game.api.beans.modifier.CommentBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.ui.activity.ModifierCommentDetailActivity
import fc.ReplyDialog

/** The comment's avatar: opens its author. */
class AvatarClickListener(private val host: ModifierCommentDetailActivity, private val item: CommentBean, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = host.clickUser(item.author.uid.toString())
}

/** The comment's first picture: opens the viewer at it. */
class ImageClickListener(private val host: ModifierCommentDetailActivity, private val item: CommentBean, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = host.openPic(ArrayList(item.morepics), 0)
}

/** The comment's second picture: opens the viewer at it. */
class SecondImageClickListener(private val host: ModifierCommentDetailActivity, private val item: CommentBean, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = host.openPic(ArrayList(item.morepics), 1)
}

/** The comment's like: likes it, or takes the like back, and shows the new count. */
class ZanClickListener(private val host: ModifierCommentDetailActivity, private val item: CommentBean, private val bean: CommentBean) : View.OnClickListener {
    override fun onClick(v: View) {
        val token = host.getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        host.viewModel.applyModifier(token, item.id.toString(), if (item.iszan == 1) 2 else 1)
        item.zan += if (item.iszan == 1) -1 else 1
        item.iszan = 1 - item.iszan
        host.binding.zanCount.text = item.zan.toString()
        host.binding.zanCountLarge.text = item.zan.toString()
        host.binding.zanIcon.setImageResource(if (item.iszan == 0) R.mipmap.ic_praise else R.mipmap.ic_praised)
        host.binding.zanLottie.progress = item.iszan.toFloat()
    }
}

/** The reply bar: answers the comment itself. */
class ReplyClickListener(private val host: ModifierCommentDetailActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = ReplyDialog(host, host.sendReply).run {
        commentId = host.commentId
        replyUserName = host.commentItem?.author?.nickname ?: ""
        show()
    }
}

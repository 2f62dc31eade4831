/*
 * Binds one community post with two or three images into an item_normal_post row and routes the
 * row's taps to a SearchCommunityListener. bindViewHolder fills the text according to
 * content.type, loads the avatar and images, and sets the counts and the like/collect animation
 * state. It also attaches fresh click handlers on every bind. The handlers in the companion object
 * read the binder's content and listener when the tap happens, so a rebound row reports the post
 * it currently shows. Like, collect and comment taps first check AppUtils.isLoggedIn and open
 * LoginActivity instead of calling the listener when that check fails.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.imageview.ShapeableImageView
import com.netease.yunxin.kit.conversationkit.ui.R as ConversationR
import com.evsazo.game.R
import com.evsazo.game.busibase.bean.SearchCommunityListResp
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import app.community.listener.SearchCommunityListener
import app.util2.ImageLoader
import app.util2.TimeUtils
import util.DensityUtils
import com.google.android.material.shape.ShapeAppearanceModel
import binder.BaseBinder

/**
 * Holds one post and an optional listener; with a null listener every tap does nothing except the
 * login redirect.
 */
class CommunityPostBinder(
    bean: SearchCommunityListResp.Content,
    mListener: SearchCommunityListener<SearchCommunityListResp.Content>?
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.MULTIPLEITEM){

    private var content: SearchCommunityListResp.Content = bean
    private val listener = mListener
    override fun getLayoutId() = R.layout.item_normal_post
    override fun createViewHolder(v: View) :RecyclerView.ViewHolder{
        return PostHolder(v)
    }
    /**
     * Adds nothing to ViewHolder; the views are looked up by id on each bind.
     */
    class PostHolder(v: View): RecyclerView.ViewHolder(v)

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.apply {
            // Type 0 shows content with topic markup through setTextInTopic and hides the title;
            // type 1 shows the title and uses contentSource as the body; any other type shows both
            // title and content.
            if (content.type == 0) {
                findViewById<View>(ConversationR.id.tv_content).visible()
                findViewById<TextView>(ConversationR.id.tv_content).setTextInTopic(content.content, content.topicInfos)
                findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).visibility = View.GONE
            } else if (content.type == 1) {
                findViewById<View>(cn.smssdk.gui.R.id.tv_title).visibility = View.VISIBLE
                findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = content.title
                findViewById<EllipsizeTextView>(ConversationR.id.tv_content).text = content.contentSource
                findViewById<View>(ConversationR.id.tv_content).visible()
            } else {
                // TextUtils.isEmpty is true for null and for an empty string, so either case hides
                // the content view.
                findViewById<View>(ConversationR.id.tv_content).visibility = if (!TextUtils.isEmpty(content.content)) View.VISIBLE else View.GONE
                findViewById<EllipsizeTextView>(ConversationR.id.tv_content).text = content.content
                findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = content.title
                findViewById<View>(cn.smssdk.gui.R.id.tv_title).visible()
            }
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname).text = content.author?.nickName
            findViewById<TextView>(ConversationR.id.tv_time).text = TimeUtils.getSecondsAgo(content.createTime)
            // The whole row opens the detail view, but the user area has its own click listener,
            // so taps inside it go to clickToUser instead.
            setOnClickListener { onDetailClick(this@CommunityPostBinder, it) }
            findViewById<View>(R.id.user).setOnClickListener { onUserClick(this@CommunityPostBinder, it) }
            // A null author or avatar passes an empty string as the URL, and icon_avatar3 is given
            // for both placeholder arguments.
            ImageLoader.getInstance().loadCircleWithPlaceholder(content.author?.avatar ?: "",findViewById(cn.smssdk.gui.R.id.iv_avatar),R.mipmap.icon_avatar3,R.mipmap.icon_avatar3)

            val close: View = findViewById(ConversationR.id.iv_close)
            close.setOnClickListener { onCloseClick(this@CommunityPostBinder,position,it) }

            // 设置第一张图
            val mPic0: ShapeableImageView = findViewById(R.id.iv_pic0)
            // content.files must be non-null with at least two entries, because indexes 0 and 1
            // are read unconditionally: a null list throws NullPointerException and a one-item
            // list throws IndexOutOfBoundsException. The first image uses filePath and rounds only
            // its left corners by 8 dp.
            mPic0.corner(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing, content.files!![0].filePath, 0)
            mPic0.shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, DensityUtils.dpToPx(8).toFloat())
                .setBottomLeftCorner(0, DensityUtils.dpToPx(8).toFloat())
                .build()
            // 设置第二张图
            val mPic1: ShapeableImageView = findViewById(R.id.iv_pic1)
            // With three or more files the second image sits in the middle and gets square
            // corners. With exactly two files it is the last image and rounds its right corners, 8
            // dp at the top and 6 dp at the bottom.
            if (content.files!!.size > 2) {
                mPic1.corner(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing, content.files!![1].thumbnailPath, 0)
                mPic1.shapeAppearanceModel =
                    ShapeAppearanceModel.builder().setAllCorners(
                        0,
                        0f
                    ).build()
            } else {
                mPic1.corner(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing, content.files!![1].thumbnailPath, 0)
                mPic1.shapeAppearanceModel =
                    ShapeAppearanceModel.builder()
                        .setTopRightCorner(
                            0,
                            DensityUtils.dpToPx(8).toFloat()
                        )
                        .setBottomRightCorner(
                            0,
                            DensityUtils.dpToPx(6).toFloat()
                        )
                        .build()
            }
            // 设置第三张图
            val mPic2: ShapeableImageView = findViewById(R.id.iv_pic2)
            // The third image appears only with three or more files; otherwise it is set to GONE,
            // so a recycled row does not keep a stale image.
            if (content.files!!.size > 2) {
                mPic2.visibility = View.VISIBLE
                mPic2.corner(com.netease.yunxin.kit.chatkit.ui.R.drawable.ic_creation_nothing, content.files!![2].thumbnailPath, 0)
                mPic2.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setTopRightCorner(0, DensityUtils.dpToPx(8).toFloat())
                    .setBottomRightCorner(0, DensityUtils.dpToPx(8).toFloat())
                    .build()
            } else {
                mPic2.visibility = View.GONE
            }

            val mNum = findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_num)
            // The badge shows only above three files: 5 files show it with the text 共5张, while 3
            // files hide it. The text is set in either case.
            mNum.visibility = if (content.files!!.size > 3) View.VISIBLE else View.GONE
            mNum.text = "共" + content.files!!.size + "张"
            findViewById<TextView>(R.id.tv_comment).formatCommentCount(content.replyNum)
            findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum)
            findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum)
            findViewById<View>(R.id.tv_share).setOnClickListener { onShareClick(this@CommunityPostBinder,position,it) }
            // this@apply is the row view; it is passed so the handlers can check login with its
            // context and find the animation views inside it.
            findViewById<View>(R.id.comment).setOnClickListener { onCommentClick(this@apply,this@CommunityPostBinder,position,it) }
            findViewById<ImageView>(ConversationR.id.iv_close).setOnClickListener { onCloseItemClick(this@CommunityPostBinder,position,it) }
            findViewById<View>(R.id.collect).setOnClickListener { onLikeClick(this@apply,this@CommunityPostBinder,position,it) }
            findViewById<View>(R.id.like).setOnClickListener { onCollectClick(this@apply,this@CommunityPostBinder,position,it)}
            // Progress is set from the flags on every bind, 1f (last frame) when flagged and 0f
            // otherwise, so recycled rows show the right state without playing the animation.
            findViewById<LottieAnimationView>(R.id.animation_view).progress = if (content.likeFlag == 1) 1f else 0f
            findViewById<LottieAnimationView>(R.id.animation_view2).progress = if (content.collectFlag == 1) 1f else 0f
        }
    }

    /**
     * The handlers take the binder as a parameter and read its content and listener at tap time
     * rather than at bind time.
     */
    companion object {
        private fun onDetailClick(binder:CommunityPostBinder, v: View) {
            binder.listener?.clickToDetail(binder.content)
        }
        private fun onUserClick(binder:CommunityPostBinder, v: View) {
            binder.listener?.clickToUser(binder.content)
        }
        /**
         * likeFlag is read here but not changed, so the next bind shows whatever value
         * content.likeFlag holds at that point.
         */
        private fun onLikeClick(itemView:View,binder:CommunityPostBinder, position:Int,v: View) {
            if (AppUtils.isLoggedIn(itemView.context)) {
                // An already liked post snaps the animation back to its start before the listener
                // is called. Otherwise the animation view plays.
                if (binder.content.likeFlag == 1){
                    itemView.findViewById<LottieAnimationView>(R.id.animation_view).progress = 0f
                }else{
                    itemView.findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
                }

                binder.listener?.zanClick(binder.content, position)
            } else {
                // Without login, zanClick is skipped and LoginActivity starts from the row's
                // context.
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        LoginActivity::class.java
                    )
                )
            }
        }
        private fun onCollectClick(itemView:View,binder:CommunityPostBinder, position:Int,v: View)  {
            if (AppUtils.isLoggedIn(itemView.context)) {
                // Same pattern as the like handler: a collected post resets animation_view2 to its
                // start, otherwise the animation plays, and then collectClick receives the post
                // and its row position.
                if (binder.content.collectFlag == 1){
                    itemView.findViewById<LottieAnimationView>(R.id.animation_view2).progress = 0f
                }else{
                    itemView.findViewById<LottieAnimationView>(R.id.animation_view2).playAnimation()
                }
                binder.listener?.collectClick(binder.content, position)
            } else {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        LoginActivity::class.java
                    )
                )
            }
        }
        /**
         * Passes the binder itself to close, together with the post, the position and the tapped
         * view.
         */
        private fun onCloseClick(binder:CommunityPostBinder, position:Int,v: View)  {
            binder.listener?.close(binder.content, position, v,binder)
        }
        private fun onShareClick(binder:CommunityPostBinder, position:Int,v: View)  {
            binder.listener?.shareClick(binder.content, position)
        }
        /**
         * Comment taps also require login; without it LoginActivity opens and commentClick is not
         * called.
         */
        private fun onCommentClick(itemView:View,binder:CommunityPostBinder, position:Int,v: View)  {
            if (AppUtils.isLoggedIn(itemView.context)) {
                binder.listener?.commentClick(binder.content, position)
            } else {
                itemView.context.startActivity(
                    Intent(
                        itemView.context,
                        LoginActivity::class.java
                    )
                )
            }
        }
        private fun onCloseItemClick(binder:CommunityPostBinder, position:Int,v: View)  {
            binder.listener?.close(binder.content, position, v,binder)
        }
    }

}

/*
 * Binds one community post in a three-image layout. The content type decides which of the title
 * and body text views are shown, and the binder then fills in the author, time, the three
 * thumbnails, the badge and the reply, like and collect counts. Every tap is passed to the
 * optional listener, so with a null listener taps do nothing except the login redirects. The
 * comment, like and collect actions send a logged-out user to LoginActivity instead. Like and
 * collect change the animation and the count on screen at once, but they never change content
 * itself, so what shows after a rebind depends on the listener updating the bean.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.community.listener.SearchCommunityListener
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ClickThrottle
import app.util2.ImageLoader
import app.util2.TimeUtils
import binder.BaseBinder
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityCommentListBean
import com.evsazo.game.busibase.view.ext.formatCollectCount
import com.evsazo.game.busibase.view.ext.formatCommentCount
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

/**
 * content is a var so the bean can be replaced; the listener is nullable.
 */
class CommunityCommentBinder(
    var content: CommunityCommentListBean.Content,
    private val listener: SearchCommunityListener<CommunityCommentListBean.Content>?
) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_MULTIPLE_PIC_ITEM) {

    class CommentHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getLayoutId(): Int {
        return R.layout.item_search_community
    }

    override fun onCreateViewHolder(v: View): RecyclerView.ViewHolder {
        return CommentHolder(v)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val view = holder?.itemView ?: return
        val headView = view.findViewById<View>(R.id.clHead)
        // The tag joins type and id with a dash; for example, type 1 with id 42 gives "1-42",
        // which marks which post this head view belongs to.
        headView.tag = "${content.type}-${content.id}"

        // Type 0 shows the body with topic highlighting and hides the title. Type 1 shows the
        // title and uses contentSource as the body. Every other type goes through the NEWS check
        // below.
        when (content.type) {
            0 -> {
                view.findViewById<TextView>(R.id.tv_content).visible()
                view.findViewById<TextView>(R.id.tv_content).setTextInTopic(content.content, content.topicInfos)
                view.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            }

            1 -> {
                view.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tv_title).text = content.title
                view.findViewById<TextView>(R.id.tv_content).text = content.contentSource
                view.findViewById<TextView>(R.id.tv_content).visible()
            }

            else -> {



                // News puts its title in the content view and hides the title view.
                if (content.type == ContentType.NEWS.type) {
                    //新闻
                    view.findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_content).text = content.title
                    view.findViewById<TextView>(R.id.tv_title).gone()
                } else {


                    // A null or empty body hides the content view, but the title is still shown.
                    view.findViewById<TextView>(R.id.tv_content).visibility =
                        if (!TextUtils.isEmpty(content.content)) View.VISIBLE else View.GONE

                    view.findViewById<TextView>(R.id.tv_content).setTextInTopic(content.content, content.topicInfos)

                    view.findViewById<TextView>(R.id.tv_title).text = content.title
                    view.findViewById<TextView>(R.id.tv_title).visible()
                }
            }
        }
        // A missing author leaves the nickname empty.
        view.findViewById<TextView>(R.id.tv_nickname).text = content.author?.nickName ?: ""

        // A null createTime passes null to the TextView, which then shows no text.
        view.findViewById<TextView>(R.id.tv_time).text = content.createTime?.let { TimeUtils.formatTime(it) }

        view.setOnClickListener {
            listener?.clickToDetail(content)
        }
        view.findViewById<View>(R.id.llHead).setOnClickListener {
            listener?.clickToUser(content)
        }
        // A missing avatar is passed as an empty string, with the default user icon given as both
        // the placeholder and the error image.
        ImageLoader.getInstance().loadCircleWithPlaceholder(
            content.author?.avatar ?: "",
            view.findViewById<ImageView>(R.id.iv_avatar),
            R.drawable.app_user_default_icon,
            R.drawable.app_user_default_icon
        )
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            listener?.close(content, position, it, this)
        }

        // This needs files to be non-null and to hold at least three entries; a null list throws a
        // NullPointerException and a shorter list throws IndexOutOfBounds. The left image rounds
        // only its left corners by 8 dp, the middle image uses radius 0, and the right image
        // rounds only its right corners, so the three images read as one rounded strip.
        ImageLoader.getInstance()
            .loadWithTransform(
                content.files!![0].thumbnailPath,
                R.mipmap.ic_three_pic_left_loading,
                R.mipmap.ic_three_pic_left_error,
                view.findViewById<ImageView>(R.id.iv_player1),
                DisplayUtils.dpToPx(view.context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.LEFT, CutTransform()
            )

        ImageLoader.getInstance()
            .loadWithTransform(
                content.files!![1].thumbnailPath,
                R.mipmap.ic_three_pic_loading,
                R.mipmap.ic_three_pic_error,
                view.findViewById<ImageView>(R.id.iv_player2),
                0,
                transform = CutTransform()
            )

        ImageLoader.getInstance()
            .loadWithTransform(
                content.files!![2].thumbnailPath,
                R.mipmap.ic_three_pic_right_loading,
                R.mipmap.ic_three_pic_right_error,
                view.findViewById<ImageView>(R.id.iv_player3),
                DisplayUtils.dpToPx(view.context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.RIGHT, CutTransform()
            )

        val ivMine = view.findViewById<ImageView>(R.id.iv_mine)

        // The badge URL is loaded even when it is null. The visibility check below then hides the
        // view for a null or empty badge.
        ImageLoader.getInstance().loadPlain(
            content.author?.badgeMinIcon,
            ivMine
        )
        ivMine.visibility =
            if (content.author?.badgeMinIcon?.isNotEmpty() == true) View.VISIBLE else View.GONE


        ivMine.setOnClickListener {
            listener?.clickBadge(content)
        }

        // The total count shows only when there are more than three files. For example, 5 files
        // shows "共5张", while exactly 3 files keeps it hidden.
        view.findViewById<TextView>(R.id.tv_num).visibility = if (content.files!!.size > 3) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.tv_num).text = "共${content.files!!.size}张"

        //评论数
        view.findViewById<TextView>(R.id.tv_comment).formatCommentCount(content.replyNum ?: 0)
        //点赞数
        view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum)
        //收藏数
        view.findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum)
        //分享
        view.findViewById<View>(R.id.llShare).setOnClickListener {
            listener?.shareClick(content, position)
        }

        view.findViewById<View>(R.id.iv_comment).setOnClickListener {
            // A logged-out user is sent to LoginActivity and the listener gets no commentClick.
            if (AppUtils.isLoggedIn(view.context)) {
                listener?.commentClick(content, position)
            } else {
                val intent = Intent(view.context, LoginActivity::class.java)
                view.context.startActivity(intent)
            }
        }

        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            listener?.close(content, position, it, this)
        }

        //点赞
        view.findViewById<View>(R.id.llLike).setOnClickListener {
            // Repeated clicks that ClickThrottle reports are dropped before any state changes, so
            // a double tap cannot toggle the like twice.
            if (!ClickThrottle.isRepeatedClick()) {
                if (AppUtils.isLoggedIn(view.context)) {
                    // When likeFlag is 1 the post is already liked, so the animation is rewound
                    // and the count shows likeNum - 1 (10 becomes 9). Otherwise the animation
                    // plays and the count shows likeNum + 1 (10 becomes 11). content is not
                    // changed here.
                    if (content.likeFlag == 1) {
                        view.findViewById<LottieAnimationView>(R.id.anim_zan).cancelAnimation()
                        view.findViewById<LottieAnimationView>(R.id.anim_zan).setProgress(0f)
                        view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum - 1)
                    } else {
                        view.findViewById<LottieAnimationView>(R.id.anim_zan).playAnimation()
                        view.findViewById<TextView>(R.id.tv_zan).formatLikeCount(content.likeNum + 1)
                    }
                    // The listener is told only after the screen has already been updated, and it
                    // receives the bound content and position.
                    listener?.zanClick(content, position)
                } else {
                    val intent = Intent(view.context, LoginActivity::class.java)
                    view.context.startActivity(intent)
                }
            }

        }

        view.findViewById<View>(R.id.llCollect).setOnClickListener {
            if (!ClickThrottle.isRepeatedClick()) {
                if (AppUtils.isLoggedIn(view.context)) {
                    // Collect follows the same pattern based on collectFlag, showing collectNum
                    // minus or plus one, before calling collectClick.
                    if (content.collectFlag == 1) {
                        view.findViewById<LottieAnimationView>(R.id.iv_collect).cancelAnimation()
                        view.findViewById<LottieAnimationView>(R.id.iv_collect).setProgress(0f)
                        view.findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum - 1)
                    } else {
                        view.findViewById<LottieAnimationView>(R.id.iv_collect).playAnimation()
                        view.findViewById<TextView>(R.id.tv_collect).formatCollectCount(content.collectNum + 1)
                    }
                    listener?.collectClick(content, position)
                } else {
                    val intent = Intent(view.context, LoginActivity::class.java)
                    view.context.startActivity(intent)
                }
            }

        }

        // Every bind sets the animation frame from the flags: progress 1 shows the finished liked
        // or collected frame and 0 shows the start frame. This also clears any animation state
        // left in a reused view.
        view.findViewById<LottieAnimationView>(R.id.anim_zan).setProgress(if (content.likeFlag == 1) 1f else 0f)
        view.findViewById<LottieAnimationView>(R.id.iv_collect).setProgress(if (content.collectFlag == 1) 1f else 0f)

    }


}

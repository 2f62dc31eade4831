/*
 * Fills one recycled list row for a community post that shows three thumbnail pictures, using the
 * single HomeRecommendBean held by the binder. onBindViewHolder picks the title and body text by
 * bean.type, rebuilds the row of community tags, loads the avatar, badge and pictures through
 * ImageLoader, and sets the like state. Each tap goes through a private handler that forwards the
 * bean, and sometimes the row position, to the SearchCommunityListener. The like handler also
 * updates the icon and count on screen before it tells the listener.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.api.beans.splash.constraintSet
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import binder.BaseBinder
import app.community.listener.SearchCommunityListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.blankj.utilcode.util.SizeUtils

/**
 * Binds one fixed bean rather than looking data up by position, so the position passed to
 * onBindViewHolder is only forwarded to the close and like callbacks.
 */
class CommunityMultiPicBinder(
    var bean: HomeRecommendBean,
    val listener: SearchCommunityListener<HomeRecommendBean>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_MULTIPLE_PIC_ITEM) {
    /**
     * The layout must contain every id that onBindViewHolder looks up, because each findViewById
     * result is used without a null check.
     */
    override fun getLayoutResId() = R.layout.community_multiple_pic_item
    /**
     * The holder keeps no view references, so every bind looks its views up again by id.
     */
    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder =
        CommunityMultiPicViewHolder(itemView)


    /**
     * If holder is null, the apply block is skipped and nothing is bound.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.apply {

            // Tags the root with type and id joined by a dash, for example type 1 and id 42 give
            // "1-42".
            findViewById<ConstraintLayout>(R.id.cl_root).tag =
                "${bean.type}-${bean.id}"


            // Branches are checked in order, so if ContentType.NEWS.type equals 0 or 1, the
            // earlier branch handles it.
            when (bean.type) {
                0 -> {
                    findViewById<EllipsizeTextView>(R.id.tv_content).visible()
                    findViewById<TextView>(R.id.tv_content)
                        .setTextInTopic(bean.content ?: "", bean.topicInfos)
                    findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).visibility = View.GONE
                }
                // Type 1 shows the title and fills the body with contentSource as plain text,
                // without topic formatting.
                1 -> {
                    findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).let {
                        it.visibility = View.VISIBLE
                        it.text = bean.title
                    }
                    findViewById<EllipsizeTextView>(R.id.tv_content).apply {
                        text = bean.contentSource
                    }
                    findViewById<View>(R.id.tv_content).visible()
                }
                ContentType.NEWS.type -> {
                    findViewById<View>(R.id.tv_content).visibility = View.VISIBLE
                    findViewById<EllipsizeTextView>(R.id.tv_content).apply {
                        text = bean.title
                    }
                    findViewById<View>(cn.smssdk.gui.R.id.tv_title).gone()
                }
                else -> {
                    // Only this branch hides the body when content is null or empty; the other
                    // branches always show it.
                    findViewById<View>(R.id.tv_content).visibility =
                        if (!TextUtils.isEmpty(bean.content)) View.VISIBLE else View.GONE
                    findViewById<TextView>(R.id.tv_content)
                        .setTextInTopic(bean.content ?: "", bean.topicInfos)
                    findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).text = bean.title
                    findViewById<View>(cn.smssdk.gui.R.id.tv_title).visible()
                }
            }
            findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname).apply {
                text = bean.author?.nickName
            }
            findViewById<TextView>(R.id.tv_time).apply {
                text = bean.createTime?.let { TimeUtils.formatTime(it) }
            }
            // The time is shown only when topicPage is 1, while the badge below needs topicPage 0,
            // so these two views are never visible together.
            findViewById<View>(R.id.tv_time).apply {
                visibility = if (bean.topicPage == 1) View.VISIBLE else View.GONE
            }


            bean.constraintSet(
                cn.smssdk.gui.R.id.tv_nickname,
                cn.smssdk.gui.R.id.iv_avatar,
                findViewById<ConstraintLayout>(R.id.v_user)
            )
            // removeAllViews is needed because a recycled row still holds the tags from the post
            // it showed before, and new tags would otherwise be added after them.
            findViewById<LinearLayout>(R.id.com_container).apply {
                removeAllViews()
                var tagCount = 0
                // A null communities list leaves the container empty.
                bean.communities
                    ?.let {
                        for (data in it) {
                            // The view is inflated with no parent, so its layout params are set by
                            // hand just below.
                            val view = LayoutInflater.from(context).inflate(R.layout.community_detail_title,null)
                            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                            // The first tag gets no start margin and each later one gets
                            // SizeUtils.dp2px(2f), so spacing appears only between tags.
                            params.marginStart = if(tagCount > 0) SizeUtils.dp2px(2f) else SizeUtils.dp2px(0f)
                            view.layoutParams = params

                            view.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name).apply {
                                text = data.name
                                // The click listener captures this tag's own Community, so each
                                // tag reports its own id.
                                setOnClickListener {
                                    onCommunityClick(data,it)
                                }
                            }
                            ImageLoader.getInstance().loadRounded(data.thumbnailPath,
                                view
                                    .findViewById(R.id.iv_icon),
                                DisplayUtils.dpToPx(context, 5f).toInt()
                            )
                            addView(view)
                            tagCount++
                        }
                    }
            }

            setOnClickListener {
                onDetailClick(it)
            }

            findViewById<View>(R.id.v_user).apply {
                setOnClickListener {
                    onUserClick(it)
                }
            }

            ImageLoader.getInstance()
                .loadCircleWithPlaceholder(
                    bean.author?.avatar ?: "",
                    findViewById(cn.smssdk.gui.R.id.iv_avatar),
                    R.drawable.def_60x60, R.drawable.def_60x60
                )
            val iv_badge = findViewById<ImageView>(R.id.iv_badge)
            ImageLoader.getInstance()
                .loadPlain(bean.author?.badgeMinIcon, iv_badge)
            // The badge counts as present only when the author exists and badgeMinIcon is non-null
            // and non-empty; the image load above runs either way.
            var isShowBadge =
                bean.author != null && bean.author?.badgeMinIcon != null && (bean.author?.badgeMinIcon?.length
                    ?: 0) > 0
            // For example, a non-empty icon with topicPage 1 stays hidden, and the same icon with
            // topicPage 0 is shown.
            iv_badge.visibility =
                if (isShowBadge && bean.topicPage == 0) View.VISIBLE else View.GONE

            iv_badge.setOnClickListener {
                onBadgeClick(it)
            }
            findViewById<View>(R.id.iv_close).setOnClickListener {
                onCloseClick(position, it)
            }
            // bean.files must be non-null and hold at least three entries, because indexes 0, 1
            // and 2 are read with !!. The outer pictures get an 8dp corner radius on their left or
            // right side, and the middle one gets 0.
            ImageLoader.getInstance().loadWithTransform(
                bean.files!![0].thumbnailPath,
                R.drawable.def_meidetu_w480,
                R.drawable.def_meidetu_w480_error,
                findViewById(R.id.iv_single_pic_custom_1),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.LEFT,
                CutTransform()
            )
            ImageLoader.getInstance().loadWithTransform(
                bean.files!![1].thumbnailPath,
                R.drawable.def_meidetu_w360,
                R.drawable.def_meidetu_w360_error,
                findViewById(R.id.iv_single_pic_custom_2),
                0,
                transform = CutTransform()
            )
            ImageLoader.getInstance().loadWithTransform(
                bean.files!![2].thumbnailPath,
                R.drawable.def_meidetu_w480_right,
                R.drawable.def_meidetu_w480_right_error,
                findViewById(R.id.iv_single_pic_custom_3),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.RIGHT,
                CutTransform()
            )
            // The counter is shown only for more than three files. With 5 files it is visible and
            // contains 5; with exactly 3 it is hidden, though its text is still set.
            findViewById<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_num).apply {
                visibility = if (bean.files!!.size > 3) View.VISIBLE else View.GONE
                text = "共" + bean.files!!.size + "张"
            }
            findViewById<TextView>(R.id.tv_zan)
                .formatLikeCount(bean.likeNum)
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                onCloseIconClick(position, it)
            }
            findViewById<View>(R.id.ll_like).setOnClickListener{
                onLikeClick(this, position, it)
            }
            findViewById<LottieAnimationView>(R.id.iv_like).apply {
                // The Lottie frame is set directly with no animation: likeFlag 1 gives the end
                // frame 1F, and null or any other value gives 0F.
                progress = if (bean.likeFlag==null || bean.likeFlag!! != 1) 0F else 1F
            }
        }
    }

    private fun View.onCloseClick(position: Int, it: View) {
        listener?.close(bean,position,it,this@CommunityMultiPicBinder)
    }

    private fun View.onCloseIconClick(position: Int, it: View) {
        listener?.close(bean,position,it,this@CommunityMultiPicBinder)
    }

    /**
     * Rapid repeated taps are dropped by ClickThrottle before any other check runs.
     */
    private fun View.onLikeClick(itemView: View, position: Int, it: View) {
        if (ClickThrottle.isRepeatedClick()) return
        // A logged-out user is sent to LoginActivity, and neither the like view nor the listener
        // is touched.
        if (AppUtils.isLoggedIn(itemView.context)){
            // The screen changes before the listener runs, and bean.likeFlag and likeNum are not
            // changed here. For example, with likeNum 10 and likeFlag 0, the animation plays and
            // 11 is shown.
            if(bean.likeFlag == null || bean.likeFlag!! != 1){
                itemView.findViewById<LottieAnimationView>(R.id.iv_like)
                    .playAnimation()
                itemView.findViewById<TextView>(R.id.tv_zan)
                    .formatLikeCount((bean.likeNum) + 1)
            }else{
                itemView.findViewById<LottieAnimationView>(R.id.iv_like)
                    .apply {
                        cancelAnimation()
                        // The animation frame is forced back to the unliked state after cancelAnimation().
                        progress = 0f
                    }
                // With likeFlag 1 and likeNum 10, the count drops to 9.
                itemView.findViewById<TextView>(R.id.tv_zan)
                    .formatLikeCount((bean.likeNum) - 1)
            }
            // zanClick runs in both the like and unlike cases; the shown code does not decide
            // which action it performs.
            listener?.zanClick(bean,position)
        }else{
            itemView.context.startActivity(
                Intent(itemView.context,
                    LoginActivity::class.java))
        }
    }

    private fun View.onCommunityClick(data: Community,view: View){
        // The community id is converted with toLong() before it is handed to the listener.
        listener.onClickCommunity(data.id.toLong())
    }
    private fun View.onDetailClick(it: View) = listener?.clickToDetail(bean)
    private fun View.onUserClick(it: View) = listener?.clickToUser(bean)
    private fun View.onBadgeClick(it: View) = listener?.clickBadge(bean)


    /**
     * The holder adds nothing beyond the base ViewHolder.
     */
    class CommunityMultiPicViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

    }

}

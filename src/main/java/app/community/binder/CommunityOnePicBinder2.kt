/*
 * Renders one recommended community post with at most one picture or video cover into a recycled
 * row, and sends the row's taps to a SearchCommunityListener. bindViewHolder does all the drawing.
 * It chooses title and body text by bean.type, fills the author row and the community chips, sizes
 * the picture from the first file's orientation, shows the video controls only for type 3, and
 * restores the like animation state. Each click handler reads the same bean field when the tap
 * happens and forwards it to mListener. The like handler changes only the views and leaves
 * updating the bean to the listener.
 */
package app.community.binder

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import app.community.listener.SearchCommunityListener
import utils.ListUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.netease.yunxin.kit.conversationkit.ui.R
import com.tencent.mmkv.MMKV
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.api.beans.splash.constraintSet
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.fragment.video.EllipsizeTextView
import com.evsazo.game.utils.AppUtils
import com.blankj.utilcode.util.SizeUtils

class CommunityOnePicBinder2(
    private var bean: HomeRecommendBean,   //  var 修饰，可以赋新值
    private val mListener: SearchCommunityListener<HomeRecommendBean>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_ONE_PIC_ITEM) {

    override fun getLayoutId(): Int = R.layout.item_community_one_pic2

    /**
     * The holder caches no child views, so every bind looks up each child again with findViewById.
     */
    class OnePicViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(v: View): RecyclerView.ViewHolder  = OnePicViewHolder(v)

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        /**
         * The label lets the nested apply blocks reach the row through this@itemView, because
         * inside the ImageView block `this` is the picture.
         */
        holder?.itemView?.apply itemView@{
            (this.findViewById<ConstraintLayout>(R.id.rootView)).tag = bean.type.toString() + "-" + bean.id
            // Type 0 parses topics into tv_content and hides the title. Type 1 shows a bold title
            // above contentSource. Any other type puts bean.title into tv_content and hides
            // tv_title.
            if (bean.type == 0 || bean.type== 1) {
                when (bean.type) {
                    0 -> {
                        (this.findViewById<View>(R.id.tv_content)).visible()
                        (this.findViewById<TextView>(R.id.tv_content)).setTextInTopic(bean.content ?: "", bean.topicInfos) //解析渲染话题
                        (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)).visibility = View.GONE
                    }
                    1 -> {
                        (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)).visibility = View.VISIBLE
                        (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)).text = bean.title
                        (this.findViewById<TextView>(R.id.tv_content)).text = bean.contentSource
                        (this.findViewById<TextView>(R.id.tv_content)).visible()
                        (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)).typeface = Typeface.defaultFromStyle(Typeface.BOLD)

                    }
                }
            } else {
                (this.findViewById<View>(R.id.tv_content)).visibility = View.VISIBLE
                (this.findViewById<EllipsizeTextView>(R.id.tv_content)).text = bean.title
                (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title)).gone()
            }
            (this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_nickname)).text = bean.author?.nickName
            // A null createTime sets null text, which clears any time left over from a recycled
            // row.
            this.findViewById<TextView>(R.id.tv_time).text = bean.createTime?.let { TimeUtils.formatRelativeTime(it) }
            // The time shows only when topicPage is 1, while the badge further down needs
            // topicPage 0, so the two are not shown together.
            this.findViewById<TextView>(R.id.tv_time).visibility = if (bean.topicPage == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }


            bean.constraintSet(cn.smssdk.gui.R.id.tv_nickname, cn.smssdk.gui.R.id.iv_avatar, this.findViewById<ConstraintLayout>(R.id.v_user))

            //话题列表内容
            this.findViewById<LinearLayout>(R.id.ll_communities).apply {
                // Recycled rows still hold the chips from their last bind, and without this clear
                // the chips would pile up.
                this.removeAllViews()
                bean.communities?.forEachIndexed { index, community ->
                    val view = LayoutInflater.from(this@apply.context).inflate(R.layout.item_community_chip, null)
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The first chip gets no start margin and each later chip gets 2dp.
                        this.marginStart = if (index > 0) {
                            SizeUtils.dp2px(2.0f)
                        } else {
                            SizeUtils.dp2px(0.0f)
                        }
                    }
                    (view.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name)).apply {
                        this.text = community.name
                        this.setOnClickListener { onCommunityClick(community, it) }
                    }
                    ImageLoader.getInstance().loadWithRadiusAndBorder(
                        community.thumbnailPath,
                        view.findViewById<ImageView>(R.id.iv_icon),
                        DisplayUtils.dpToPx(this@apply.context, 5f).toInt()
                    )
                    this.addView(view)
                }
            }

            // The row as a whole opens the detail view, while v_user and the badge have their own
            // listeners for their own areas.
            this.setOnClickListener { onItemClick(it) }
            (this.findViewById<View>(R.id.v_user)).setOnClickListener { onUserClick(it) }
            // A missing author or avatar falls back to an empty URL, and the default avatar is
            // used as both placeholder and error image.
            ImageLoader.getInstance().loadCircleWithPlaceholder(
                bean.author?.avatar ?: "",
                this.findViewById<ImageView>(cn.smssdk.gui.R.id.iv_avatar),
                R.mipmap.ic_avatar_default,
                R.mipmap.ic_avatar_default,
            )
            (this.findViewById<ImageView>(R.id.iv_badge)).apply {
                ImageLoader.getInstance().loadPlain(
                    bean.author?.badgeMinIcon,
                    this,
                )
                // The badge icon is always requested, and visibility then decides whether it
                // appears: it needs a non-empty icon and topicPage 0.
                this.visibility =  if (bean.author?.badgeMinIcon?.isNotEmpty() == true && bean.topicPage == 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                this.setOnClickListener { onBadgeClick(it) }
            }
            this.findViewById<TextView>(cn.smssdk.gui.R.id.tv_title).tag = bean.type
            //视频图标
            this.findViewById<View>(R.id.iv_play).visibility = if (bean.type == 3) View.VISIBLE else View.GONE
            (this.findViewById<ImageView>(R.id.iv_pic_post)).apply {
                val bottomParams = this.layoutParams
                // A null files list also lands in the else branch, because null == false evaluates
                // to false.
                if (bean.files?.isEmpty() == false) {
                    this.visibility = View.VISIBLE
                    // Orientation comes from the first file, and a square image counts as
                    // landscape. The first file must carry a width and a height, since `!!` throws
                    // when either is null.
                    bottomParams.width = if (bean.files?.get(0)?.width!! >= bean.files?.get(0)?.height!!) { // 横片
                        if (bean.type == 3) {
                            // A landscape video fills the screen less 36dp. On a 1080px screen at
                            // density 3 that gives 1080 - 108 = 972px wide and 190dp = 570px tall.
                            DisplayUtils.getScreenWidth(this@apply.context) - DisplayUtils.dpToPx(this@apply.context, 36f).toInt()
                        } else { //固定 16:9
                            DisplayUtils.dpToPx(this@apply.context, 208f).toInt()
                        }

                    } else {
                        // A portrait image is 160 by 213dp, about 3:4, while a landscape non-video
                        // image is 208 by 117dp, about 16:9.
                        DisplayUtils.dpToPx(this@apply.context, 160f).toInt()  // 竖片
                    }

                    bottomParams.height = if (bean.files?.get(0)?.width!! >= bean.files?.get(0)?.height!!) { // 横片
                        if (bean.type == 3) {
                            DisplayUtils.dpToPx(this@apply.context, 190f).toInt()
                        } else { //固定 16:9
                            DisplayUtils.dpToPx(this@apply.context, 117f).toInt()
                        }
                    } else {
                        DisplayUtils.dpToPx(this@apply.context, 213f).toInt() // 竖片
                    }


                    // A video shows its cover thumbnail, and any other post shows the first file's
                    // thumbnail.
                    val thumbnailUrl = if (bean.type == 3)
                        bean.cover?.thumbnailPath
                    else bean.files?.get(0)?.thumbnailPath

                    // The placeholder and error images follow the same orientation test as the
                    // size. Videos are center-cropped and other posts use CutTransform, all with
                    // an 8dp corner radius.
                    ImageLoader.getInstance().loadWithTransform(
                        url = thumbnailUrl,
                        placeholder = if (bean.files?.get(0)?.width!! >= bean.files?.get(0)?.height!!) R.mipmap.ic_one_pic_small_loading else R.mipmap.ic_one_pic_height_loading,
                        error = if (bean.files?.get(0)?.width!! >= bean.files?.get(0)?.height!!) R.mipmap.ic_one_pic_small_error else R.mipmap.ic_one_pic_height_error,
                        view = this,
                        transform = if (bean.type == 3) CenterCrop() else CutTransform(),
                        radius = DisplayUtils.dpToPx(this@apply.context, 8f).toInt()
                    )


                    //视频
                    this@itemView.findViewById<View>(R.id.iv_play).visibility =
                        if (bean.type == 3) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // When "muteVideo" has never been stored it reads as false, so the voice-open
                    // icon is shown.
                    val isMuted = MMKV.defaultMMKV().getBoolean("muteVideo", false)
                    (this@itemView.findViewById<ImageView>(R.id.iv_voice_status)).apply {
                        this.setImageResource(if (isMuted) R.mipmap.ic_video_mute else R.mipmap.ic_voice_open)
                    }

                    //声音
                    this@itemView.findViewById<View>(R.id.iv_voice_status).visibility =
                        if (bean.type == 3) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    this@itemView.findViewById<View>(R.id.tv_total_time).visibility =
                        if (bean.type == 3) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The duration comes from the first file, and ListUtils.getOrNull guards the
                    // index lookup.
                    this@itemView.findViewById<TextView>(R.id.tv_total_time).text =
                        (TimeUtils.formatMinutesSeconds(bean.files?.let { ListUtils.getOrNull(it, 0) }?.duration) )



                } else {
                    // With no files, the voice icon and total time are hidden and the picture is
                    // gone, but the play icon still follows type 3.
                    this@itemView.findViewById<View>(R.id.iv_voice_status).visibility =
                        View.GONE
                    this@itemView.findViewById<View>(R.id.iv_play).visibility =
                        if (bean.type == 3) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    this@itemView.findViewById<View>(R.id.tv_total_time).visibility = View.GONE

                    //图片
                    this.visibility = View.GONE
                }
            }
            // The like and share container carries the bean itself as its tag.
            this.findViewById<FrameLayout>(R.id.fl_like_share).tag = bean
            this.findViewById<TextView>(R.id.tv_zan).formatLikeCount(bean.likeNum)
            (this.findViewById<View>(R.id.iv_live_bg)).visibility = View.GONE
            //关闭按钮
            this.findViewById<ImageView>(R.id.iv_close).setOnClickListener { onCloseClick(position, it) }
            //点赞
            this.findViewById<View>(R.id.v_zan).setOnClickListener { onLikeClick(this,position,it) }
            (this.findViewById<LottieAnimationView>(R.id.lav_like)).apply {
                // A recycled row may still be playing the previous post's like animation, so it is
                // cancelled before progress is set straight to the final frame or the first frame.
                if (this.isAnimating()) {
                    this.cancelAnimation()
                }
                this.progress = if (bean.likeFlag == 1) {
                    1f
                } else {
                    0f
                }
            }
        }
    }

    private fun onCloseClick(position: Int, view: View) {
        // The listener receives the bean, the row position, the tapped view and this binder.
        mListener?.close(bean, position,view,this)
    }


    //点赞
    private fun onLikeClick(itemView: View, position: Int, view: View) {
        // Repeated taps inside the throttle window are ignored, which stops one press from
        // toggling the like twice.
        if (ClickThrottle.isRepeatedClick()) return
        if (AppUtils.isLoggedIn(itemView.context)) {
            // The count shown is worked out from the unchanged bean. With likeNum 10, a liked post
            // shows 9 and an unliked post shows 11. likeFlag and likeNum themselves are left for
            // the listener to update.
            if ((bean.likeFlag ) == 1) {
                (itemView.findViewById<LottieAnimationView>(R.id.lav_like)).apply {
                    this.progress = 0f
                    this.cancelAnimation()
                }
                (itemView.findViewById<TextView>(R.id.tv_zan)).formatLikeCount(bean.likeNum - 1)
            } else {
                (itemView.findViewById<LottieAnimationView>(R.id.lav_like)).playAnimation()
                (itemView.findViewById<TextView>(R.id.tv_zan)).formatLikeCount(bean.likeNum + 1)
            }
            // zanClick runs only after the views are updated, and only for a logged-in user.
            mListener?.zanClick(bean, position)
        } else {
            // A logged-out tap opens the login screen, and neither the views nor the listener are
            // touched.
            itemView.context.startActivity(Intent(itemView.context, LoginActivity::class.java))
        }

    }


    //话题
    private fun onCommunityClick(community: Community, view: View) {
        // The community id is widened to Long before it is passed on.
        mListener.onClickCommunity(community.id.toLong())
    }

    //整体部分点击
    private fun onItemClick(view: View) {
        // The bean is passed to the listener at the moment of the tap.
        mListener?.clickToDetail(bean)
    }

    //用户部分点击
    private fun onUserClick(view: View) {
        // Only the bean is sent, so the listener has to find the author from it.
        mListener?.clickToUser(bean)
    }

    //勋章点击
    private fun onBadgeClick(view: View) {
        // Taps reach this handler only while the badge is visible, because a GONE view receives no
        // taps.
        mListener?.clickBadge(bean)
    }


}

/*
 * Binds one two-picture recommendation card into a RecyclerView holder. The bean's type decides
 * which of the title and content views show, then author info, attached communities, two cropped
 * images, the file count and the like state are filled in. Taps on the card, author row, badge,
 * close button, community names and like area go to the SearchCommunityListener. The like tap
 * changes the count and animation on screen before calling zanClick, without changing the bean, so
 * the next bind redraws from whatever the bean then holds.
 */
package app.community.binder

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import androidx.recyclerview.widget.RecyclerView
import app.community.listener.SearchCommunityListener
import app.util2.ClickThrottle
import app.util2.CutTransform
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.netease.yunxin.kit.conversationkit.ui.R
import com.evsazo.game.api.beans.splash.HomeRecommendBean
import com.evsazo.game.api.beans.splash.constraintSet
import com.evsazo.game.busibase.view.ext.formatLikeCount
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.utils.AppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import binder.BaseBinder

/**
 * 两图样式
 */
class HomeRecommendBinder(
    var bean: HomeRecommendBean,
    private val mListener: SearchCommunityListener<HomeRecommendBean>
) : BaseBinder<BinderSampleViewType>(BinderSampleViewType.COMMUNITY_TWO_PIC_ITEM) {
    override fun getLayoutId(): Int {
        return R.layout.item_inter_recommend
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return RecommendViewHolder(v)
    }

    /**
     * The holder adds no fields; every view is looked up by id with findViewById on each bind.
     */
    class RecommendViewHolder(view: View) : RecyclerView.ViewHolder(view)

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        viewHolder?.itemView?.apply {
            // The tag joins type and id, so type 1 with id 42 gives "1-42".
            findViewById<View>(R.id.cl_root).tag = "${bean.type}-${bean.id}"

            //在不同的ContentType的时候展示不同类型
            if (bean.type == 0) {
                findViewById<TextView>(R.id.tv_content).visible()
                //更新话题文本
                findViewById<TextView>(R.id.tv_content).setTextInTopic(bean.content ?: "", bean.topicInfos)
                findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            } else if (bean.type == 1) {
                findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_title).text = bean.title
                findViewById<TextView>(R.id.tv_content).text = bean.contentSource
                findViewById<TextView>(R.id.tv_content).visible()
            } else if (bean.type == ContentType.NEWS.type) {//新闻
                findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content).text = bean.title
                findViewById<TextView>(R.id.tv_title).gone()
            } else {
                findViewById<TextView>(R.id.tv_content).visibility =
                    if (!TextUtils.isEmpty(bean.content)) View.VISIBLE else View.GONE
                //更新话题文本
                findViewById<TextView>(R.id.tv_content).setTextInTopic(bean.content ?: "", bean.topicInfos)
                //标题内容
                findViewById<TextView>(R.id.tv_title).text = bean.title
                findViewById<TextView>(R.id.tv_title).visible()
            }

            //昵称
            findViewById<TextView>(R.id.tv_nickname).text = bean.author?.nickName
            // A null createTime sets null text, so nothing is shown; the time view is visible only
            // when topicPage is 1.
            findViewById<TextView>(R.id.tv_time).text = bean.createTime?.let { TimeUtils.formatTime(it) }
            //话题帖子显示时间
            findViewById<TextView>(R.id.tv_time).visibility = if (bean.topicPage == 1) View.VISIBLE else View.GONE

            //个人信息布局
            val clUserInfoLayout = findViewById<ConstraintLayout>(R.id.v_user)
            bean.constraintSet(
                cn.smssdk.gui.R.id.tv_nickname, cn.smssdk.gui.R.id.iv_avatar, clUserInfoLayout
            )

            //添加社区
            val containerLayout = findViewById<ViewGroup>(R.id.ll_community_container)
            // Clearing first is required because the holder is recycled. Without it, chips from
            // earlier cards would remain and new ones would be appended after them.
            containerLayout.removeAllViews()

            val communityList = bean.communities
            // A null communities list leaves the container empty. Each entry gets an inflated chip
            // with its name and a rounded thumbnail, and tapping the name passes the community id,
            // converted to Long, to onClickCommunity.
            communityList?.let {
                for (community in communityList) {
                    val communityView =
                        LayoutInflater.from(context).inflate(R.layout.view_circle, null)
                    val tvCommunityName =
                        communityView.findViewById<TextView>(cn.smssdk.gui.R.id.tv_name)
                    tvCommunityName.text = community.name
                    tvCommunityName.setOnClickListener {
                        mListener.onClickCommunity(community.id.toLong())
                    }

                    //头像
                    ImageLoader.getInstance().loadRounded(
                        community.thumbnailPath,
                        communityView.findViewById(R.id.iv_circle),
                        DisplayUtils.dpToPx(context, 5f).toInt()
                    )
                    containerLayout.addView(communityView)
                }
            }

            //点击跳转，用户，徽章
            setOnClickListener {
                mListener?.clickToDetail(bean)
            }
            clUserInfoLayout.setOnClickListener {
                mListener?.clickToUser(bean)
            }
            //头像
            val imageLoader = ImageLoader.getInstance()
            imageLoader.loadCircleWithPlaceholder(
                bean.author?.avatar ?: "",
                findViewById<ImageView>(R.id.iv_avatar),
                R.mipmap.icon_default_avatar,
                R.mipmap.icon_default_avatar
            )
            //徽章
            val ivBadge = findViewById<ImageView>(R.id.iv_badge)
            // The badge image is loaded even when it will be hidden. It shows only when
            // badgeMinIcon is non-null and non-empty and topicPage is 0, so topic pages never show
            // it.
            imageLoader.loadPlain(bean.author?.badgeMinIcon, ivBadge)
            //徽章显示的条件：1.有徽章数据，2.不是话题
            val isShowBadge =
                (bean.author?.badgeMinIcon != null && bean.author?.badgeMinIcon!!.isNotEmpty()) && bean.topicPage == 0
            ivBadge.visibility = if (isShowBadge) View.VISIBLE else View.GONE
            //点击徽章
            ivBadge.setOnClickListener {
                mListener?.clickBadge(bean)
            }
            //关闭
            findViewById<View>(R.id.iv_close).setOnClickListener {
                mListener?.close(bean, position, it, this@HomeRecommendBinder)
            }

            //左图
            imageLoader.loadWithTransform(
                bean.files!![0].thumbnailPath,
                R.mipmap.icon_pic_left_error,
                R.mipmap.icon_pic_left_default,
                findViewById<ImageView>(R.id.iv_left_pic),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.LEFT,
                transform = CutTransform()
            )

            //右图
            imageLoader.loadWithTransform(
                bean.files!![1].thumbnailPath,
                R.mipmap.icon_pic_right_error,
                R.mipmap.icon_pic_right_default,
                findViewById<ImageView>(R.id.iv_right_pic),
                DisplayUtils.dpToPx(context, 8f).toInt(),
                RoundedCornersTransformation.CornerType.RIGHT,
                transform = CutTransform()
            )

            //更多
            val tvMore = findViewById<TextView>(R.id.tv_num)

            // The label appears only above three files: 4 files show it with a count of 4, and 3
            // files hide it. This line and the two image loads above need files to be non-null,
            // and the loads need at least two entries, or binding throws.
            tvMore.visibility = if (bean.files!!.size > 3) View.VISIBLE else View.GONE
            //文件个数
            tvMore.text = "共" + bean.files!!.size + "张"



            //点赞数量
            val tvZan = findViewById<TextView>(R.id.tv_zan)
            tvZan.formatLikeCount(bean.likeNum)
            //关闭
            findViewById<View>(R.id.iv_close).setOnClickListener {
                // A view keeps only one OnClickListener, so this assignment is the one that takes
                // effect for iv_close.
                mListener?.close(bean, position, it, this@HomeRecommendBinder)
            }
            //点赞
            findViewById<View>(R.id.ll_like).setOnClickListener {
                //防止重复点击
                if (ClickThrottle.isRepeatedClick()) {
                    // Taps that ClickThrottle judges as repeated are dropped before any animation,
                    // count change or listener call.
                    return@setOnClickListener
                }
                //是否登录
                if (AppUtils.isLoggedIn(context)) {
                    // The change is computed from the bound bean. With likeFlag 1 and likeNum 10,
                    // the animation resets to its first frame and the count shows 9. Otherwise the
                    // animation plays and the count shows 11.
                    if (bean.likeFlag == 1) {
                        findViewById<LottieAnimationView>(R.id.iv_like).apply {
                            cancelAnimation() // 停止动画
                            progress = 0f     // 设置静态帧
                        }
                        tvZan.formatLikeCount(bean.likeNum - 1)
                    } else {
                        findViewById<LottieAnimationView>(R.id.iv_like).playAnimation()
                        tvZan.formatLikeCount(bean.likeNum + 1)
                    }
                    // zanClick receives the position captured when this card was bound.
                    mListener?.zanClick(bean, position)
                } else {
                    //去登录
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
            }
            //动画渲染
            findViewById<LottieAnimationView>(R.id.iv_like).progress = if (bean.likeFlag == 1) {
                // The static frame follows likeFlag at bind time: 1 shows the final frame, and any
                // other value shows the first.
                1f
            } else {
                0f
            }
        }
    }
}

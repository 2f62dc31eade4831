/*
 * A RelativeLayout overlay for one video that shows a VideoDetailsBean (author, caption with
 * topics, community strip, and like, comment and collect counters) and routes taps on its controls
 * to a VideoActionListener. bindData must run before the other public methods, because nearly all
 * of them dereference the stored bean with !!. A tap checks login, calls the listener and plays an
 * animation at once. The host later reports the result through onLikeChanged, onCollectChanged or
 * onFollowChanged, which write the bean's flags and counters and refresh the labels. Video size
 * reports and configuration changes set the landscape flag, the requested screen orientation and
 * whether appInstall is visible.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.video.VideoSize
import com.netease.yunxin.kit.common.utils.toIntOrNull
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.Community
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.busibase.view.load
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.utils.AppUtils
import app.ui.binding.VideoDetailBinding
import util.DensityUtils
import app.util2.ClickThrottle
import app.util.FormatUtils

/**
 * Serves as the single OnClickListener for the author block, avatar, like, comment, collect,
 * ll_hot and follow views, and onClick dispatches on the view id.
 */
public class VideoDetailsControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RelativeLayout(context, attrs), View.OnClickListener {

    /**
     * Set from the file size in bindData, from the player size in onVideoSizeChanged, or by
     * setLandscape. onVideoSizeChanged reads it to pick the orientation it requests.
     */
    private var landscape: Boolean = false
    /**
     * Inflated and attached to this view during construction, so the views already exist when init
     * wires the click listeners.
     */
    private var binding = VideoDetailBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setListener is called. onClick returns early while it is null, but the
     * community, tv4 and like paths use it with !!.
     */
    private var listener: VideoActionListener? = null
    private var videoDetails: VideoDetailsBean? = null

    init {
        bindClickListeners()
    }

    public fun setListener(videoActionListener: VideoActionListener?) {
        this.listener = videoActionListener
    }

    /**
     * Jumps to the first frame for state 0 and to the last frame for any other value, without
     * playing. For example, state 2 shows the end frame.
     */
    public fun updateCollectAnimation(state: Int) {
        binding.collectFull.progress = if (state == 0) 0f else 1f
    }

    /**
     * Each call installs a new layout manager and adapter, so binding again replaces the previous
     * list instead of adding to it.
     */
    private fun bindCommunities(communities: List<Community>) {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        val commAdapter = object : BaseQuickAdapter<Community, BaseViewHolder>(R.layout.item_video_details_comm) {
            override fun convert(holder: BaseViewHolder, item: Community) {
                val imageView = holder.getView<ImageView>(R.id.image)
                imageView.load(imageView, R.drawable.ic_default_icon, item.thumbnailPath)
                holder.setText(R.id.text, item.name)
                holder.itemView.setOnClickListener {
                    listener!!.onCommunityClick(item)
                }
            }
        }
        recyclerView.adapter = commAdapter
        commAdapter.addData(communities)
    }

    /**
     * Hides the follow button on the viewer's own video, where createBy equals the current uid as
     * a string. Otherwise the button shows only while flag is 0.
     */
    public fun updateFollowState(flag: Int) {
        if (videoDetails!!.createBy == AppUtils.getCurrentUid().toString()) {
            binding.hotFull.gone()
        } else {
            if (flag == 0) {
                binding.hotFull.visible()
            } else {
                binding.hotFull.gone()
            }
        }
    }

    /**
     * The caption is the title with a bold span, then a space and the content with newlines
     * removed when there is content. Topic ranges are styled by setTextInTopic.
     */
    private fun bindContent(videoDetailsBean: VideoDetailsBean) {
        binding.tv4.text = "@" + videoDetailsBean.nickName
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(videoDetailsBean.title)
        stringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, (videoDetailsBean.title ?: " ").length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (videoDetailsBean.content?.isNotEmpty() == true) stringBuilder.append(" " + videoDetailsBean.content?.replace("\n", ""))
        // Changes the bean's topic entries in place, so they keep their bold white style after
        // this call.
        videoDetailsBean.topicInfos?.forEach {
            it.bold = true
            it.color = Color.WHITE
        }
        binding.allInfo.setTextInTopic(stringBuilder, videoDetailsBean.topicInfos)
    }

    public fun getLandscape(): Boolean {
        return this.landscape
    }

    public fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }

    public fun getVideoDetailBean(): VideoDetailsBean? {
        return this.videoDetails
    }

    public fun updateLikeAnimation(state: Int) {
        binding.favorFull.progress = if (state == 0) 0f else 1f
    }

    /**
     * Ignores throttled repeat taps. The listener gets true when likeFlag is 0, meaning "like".
     * The animation plays only when liking. likeFlag itself is not changed here and waits for
     * onLikeChanged.
     */
    public fun onLikeClick() {
        if (ClickThrottle.isRepeatedClick()) {
            return
        }
        if (AppUtils.isLoggedIn(context)) {
            listener!!.onLikeStateChanged(videoDetails?.id ?: 0L, videoDetails?.likeFlag == 0)
            showLikeAnimation()
        } else {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * Plays only when collectFlag is still 0 and no animation is running, so removing a collect
     * plays nothing here. The reset to frame 0 comes later from onCollectChanged.
     */
    public fun updateCollectState() {
        if (videoDetails!!.collectFlag == 0 && !binding.collectFull.isAnimating) {
            binding.collectFull.visibility = VISIBLE
            binding.collectFull.playAnimation()
        }
    }

    public fun showFollowAnimation() {
        if (videoDetails!!.followFlag == 0) {
            binding.hotFull.visibility = VISIBLE
            binding.hotFull.playAnimation()
        }
    }

    public fun showLikeAnimation() {
        if (videoDetails!!.likeFlag == 0 && !binding.favorFull.isAnimating) {
            binding.favorFull.visibility = VISIBLE
            binding.favorFull.playAnimation()
        }
    }

    /**
     * A count of 0 shows a fixed label. Any other count is formatted by FormatUtils.formatCount.
     */
    public fun updateCollectText() {
        if (videoDetails!!.collectNum == 0) {
            binding.tv1.text = "收藏"
        } else {
            binding.tv1.text = FormatUtils.formatCount(videoDetails!!.collectNum).toString()
        }
    }

    /**
     * Ignores results for any other video id.
     */
    public fun onCollectChanged(id: Long, state: Int, successed: Boolean) {
        if (videoDetails?.id != id) return
        // The flag is stored even when the request failed. Counters and animation change only on
        // success.
        videoDetails?.collectFlag = state
        if (successed) {
            if (state == 0) {
                // For example, collectNum 5 with state 0 becomes 4 and the animation snaps to its
                // start. With state 1 it becomes 6.
                videoDetails!!.collectNum = videoDetails!!.collectNum - 1
                updateCollectAnimation(state)
            } else {
                videoDetails!!.collectNum = videoDetails!!.collectNum + 1
            }
            updateCollectText()
        }
    }

    /**
     * pair.first is matched against the author's uid parsed as an int, and pair.second is the new
     * follow state.
     */
    public fun onFollowChanged(pair: Pair<Int, Boolean>) {
        if (pair.first != videoDetails!!.createBy!!.toInt()) return
        if (pair.second) {
            if (!binding.hotFull.isAnimating) binding.hotFull.playAnimation()
        } else {
            // On unfollow the animation goes back to its first frame and the button is shown
            // again.
            binding.hotFull.progress = 0f
            binding.hotFull.visible()
        }
        videoDetails!!.followFlag = if (pair.second) 1 else 0
    }

    /**
     * Nothing happens while no listener is set.
     */
    override fun onClick(v: View) {
        if (listener == null) return
        val id = v.id
        if (id == R.id.follow_view) {
            videoDetails!!.createBy?.let {
                listener!!.onPageSelected(it.toInt())
            }
        } else if (id == R.id.cl_author) {
            listener!!.onItemClick(videoDetails!!)
        } else if (id == R.id.hot_full) {
            if (AppUtils.isLoggedIn(context)) {
                // Acts only when the author is not yet followed and createBy is non-empty. The uid
                // is passed to onPositionChanged.
                if (videoDetails!!.followFlag == 0 && videoDetails!!.createBy.isNullOrEmpty().not()) {
                    videoDetails!!.createBy?.let {
                        listener!!.onPositionChanged(it.toInt())
                    }
                    showFollowAnimation()
                }
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        } else if (id == R.id.ll_hot) {
            listener!!.onShareClick(videoDetails!!)
        } else if (id == R.id.llngr) {
            // The id falls back to 0 when no bean is bound, and the uid falls back to 0 when
            // createBy converts to null.
            listener!!.updateCount(videoDetails?.id ?: 0L, videoDetails?.createBy.toIntOrNull() ?: 0)
        } else if (id == R.id.llcollect) {
            if (ClickThrottle.isRepeatedClick()) return
            if (AppUtils.isLoggedIn(context)) {
                // Passes true when collectFlag is 0, which asks to collect.
                listener!!.setFollowState(videoDetails?.id ?: 0L, videoDetails?.collectFlag == 0)
                updateCollectState()
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        } else if (id == R.id.llfavor) {
            onLikeClick()
        }
    }

    /**
     * In landscape the overlay becomes invisible and keeps its layout space. A null config counts
     * as portrait.
     */
    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            invisible()
        } else {
            visible()
        }
    }

    public fun updateLikeText() {
        if (videoDetails!!.likeNum == 0) {
            binding.tv3.text = "赞"
        } else {
            binding.tv3.text = FormatUtils.formatCount(videoDetails!!.likeNum).toString()
        }
    }

    /**
     * Follows the same rules as onCollectChanged for the like flag, likeNum and the like
     * animation.
     */
    public fun onLikeChanged(id: Long, state: Int, successed: Boolean) {
        if (videoDetails?.id != id) return
        videoDetails?.likeFlag = state
        if (successed) {
            if (state == 0) {
                videoDetails!!.likeNum = videoDetails!!.likeNum - 1
                updateLikeAnimation(state)
            } else {
                videoDetails!!.likeNum = videoDetails!!.likeNum + 1
            }
            updateLikeText()
        }
    }

    public fun updateReplyText() {
        if (videoDetails!!.replyNum == 0) {
            binding.tv2.text = "评论"
        } else {
            binding.tv2.text = FormatUtils.formatCount(videoDetails!!.replyNum).toString()
        }
    }

    /**
     * Width 1920 by height 1080 gives true, 1080 by 1080 gives true, and 0 by 0 gives false.
     */
    public fun updateLandscape(width: Int, height: Int) {
        landscape = width >= height && width != 0
    }

    /**
     * The player's size replaces landscape only when the bean has a file whose width or height is
     * 0. With no file, landscape keeps its earlier value.
     */
    public fun onVideoSizeChanged(videoSize: VideoSize, videoHeight: Int) {
        val width = videoSize.width
        val height = videoSize.height
        // Use the player's size when the attached file carries no dimensions
        if (videoDetails!!.file != null) {
            if (videoDetails!!.file?.width == 0) {
                updateLandscape(width, height)
            } else {
                if (videoDetails!!.file?.height == 0) {
                    updateLandscape(width, height)
                }
            }
        }
        // appInstall appears only for a wide or square video with both sizes nonzero. If dp2px
        // gives 90 and 30 and videoHeight is 600, the bottom margin is 480 px.
        if (width >= height && width != 0 && height != 0) {
            val dp30 = DensityUtils.dp2px(30)
            val dp10 = DensityUtils.dp2px(10)
            val marginLayoutParams = binding.appInstall.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = videoHeight - dp30 - dp10
            binding.appInstall.visible()
            binding.appInstall.requestLayout()
        } else {
            binding.appInstall.gone()
        }
        // Landscape videos allow sensor rotation, and other videos lock the screen to portrait.
        // The context must be an AppCompatActivity for this cast.
        if (landscape) {
            (context as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            (context as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Likes only a bound video that is not yet liked. The throttle and login checks in onLikeClick
     * still apply.
     */
    public fun autoLike() {
        if (videoDetails != null && videoDetails!!.likeFlag == 0) {
            onLikeClick()
        }
    }

    /**
     * Reached only from the appInstall click, and forces landscape regardless of the sensor.
     */
    private fun requestLandscape() {
        (context as AppCompatActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Copies only the three counters from detailsBean, leaving flags and animations as they are,
     * then redraws all three labels.
     */
    public fun updateCounts(detailsBean: VideoDetailsBean) {
        videoDetails?.replyNum = detailsBean.replyNum
        videoDetails?.collectNum = detailsBean.collectNum
        videoDetails?.likeNum = detailsBean.likeNum
        updateLikeText()
        updateReplyText()
        updateCollectText()
    }

    /**
     * Each setAnimation call comes before its matching progress update, so the frame is set on the
     * newly loaded animation.
     */
    public fun bindData(videoDetailsBean: VideoDetailsBean) {
        this.videoDetails = videoDetailsBean
        binding.followView.load(binding.followView, R.drawable.ic_default_icon, videoDetailsBean.avatar)
        bindContent(videoDetails!!)
        binding.hotFull.setAnimation("video/vd_follow.json")
        updateFollowState(videoDetails!!.followFlag)
        binding.favorFull.setAnimation("video/vd_like.json")
        updateLikeAnimation(videoDetails!!.likeFlag)
        updateLikeText()
        updateReplyText()
        videoDetails!!.communities?.let {
            bindCommunities(it)
        }
        binding.collectFull.setAnimation("video/vd_collect.json")
        updateCollectAnimation(videoDetails!!.collectFlag)
        updateCollectText()
        // Seeds the orientation from the file size; the player's size replaces it when the file
        // carries no dimensions. Missing dimensions give 0x0, which reads as portrait.
        if (videoDetails!!.file != null) updateLandscape(videoDetails!!.file?.width ?: 0, videoDetails!!.file?.height ?: 0)
        // Kept hidden until onVideoSizeChanged decides from the video's size.
        binding.appInstall.gone()
    }

    /**
     * follow_view and tv4 both send the author's uid to onPageSelected. The appInstall and tv4
     * handlers skip onClick and its null-listener check.
     */
    private fun bindClickListeners() {
        binding.clAuthor.setOnClickListener(this)
        binding.followView.setOnClickListener(this)
        binding.llfavor.setOnClickListener(this)
        binding.llHot.setOnClickListener(this)
        binding.llcollect.setOnClickListener(this)
        binding.llngr.setOnClickListener(this)
        binding.hotFull.setOnClickListener(this)
        binding.appInstall.setOnClickListener {
            requestLandscape()
        }
        binding.tv4.setOnClickListener {
            videoDetails!!.createBy?.let {
                listener!!.onPageSelected(it.toInt())
            }
        }
    }
}

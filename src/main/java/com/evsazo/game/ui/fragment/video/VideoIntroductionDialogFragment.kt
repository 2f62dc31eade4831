/*
 * Shows a bottom sheet introducing a video: the author's avatar, nickname, title, region, relative
 * creation time and content text with tappable topics, plus a follow button for the author. All
 * data comes from the VideoDetailsBean passed to the constructor, and followFlag is written back
 * to that same object as the follow state changes. Tapping the follow card goes through
 * toggleFollow to follow or unfollow; on success the activity-scoped share view model gets the
 * author id and new state, followFlag is updated and updateFollowButton redraws the button.
 * mViewBinding is set in onCreateView and read by every later method.
 */
package com.evsazo.game.ui.fragment.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.evsazo.game.R
import com.evsazo.game.busibase.base.BaseBottomSheetFragment
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.bean.deepClone
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import com.evsazo.game.busibase.view.circle
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.setTextInTopic
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.FansAndFollowVm
import com.evsazo.game.ui.activity.UserCenterActivity
import com.evsazo.game.ui.post.topic.TopicDetailsActivity
import com.evsazo.game.utils.AppUtils
import app.util2.ToastUtils2
import app.util2.TimeUtils
import app.ui.binding.ItemShapeAvatarBinding

/**
 * The bean is held by reference, so a caller that keeps it sees the followFlag changes this sheet
 * makes.
 */
class VideoIntroductionDialogFragment(private val videoDetailsBean: VideoDetailsBean = VideoDetailsBean()) : BaseBottomSheetFragment() {

    private var mViewBinding: ItemShapeAvatarBinding? = null
    private val videoDetailsViewModel by viewModels<VideoDetailsViewModel>()
    // Activity-scoped, so the follow state is shared with the host activity
    private val shareViewModel by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(
        VideoDetailsShareVideModel::class.java) }

    private val fansAndFollowVm by viewModels<FansAndFollowVm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its video, so
        // it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding =ItemShapeAvatarBinding.inflate(inflater, container, false)
        return mViewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding!!.cslCard.setOnClickListener(::onFollowClicked)
        mViewBinding!!.clLayout.setOnClickListener(::onUserClicked)
        attachContentViews()
    }

    override fun getSheetHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT

    }

    override fun getPeekHeight(): Int {
        return 0
    }

    private fun attachContentViews() {
        val avatar = mViewBinding!!.ivAvatar
        avatar.circle(avatar,R.drawable.navigation_circle, videoDetailsBean.avatar)
        mViewBinding!!.tvNickname.text = videoDetailsBean.nickName
        mViewBinding!!.tvTitle.text = videoDetailsBean.title
        mViewBinding!!.tvType.text = videoDetailsBean.ipRegion
        mViewBinding!!.tvWorks.text = TimeUtils.formatRelativeTime(videoDetailsBean.createTime?:"")
        val topicList = arrayListOf<AddTopicBean>()
        // Each topic is cloned before bold and colour are reset, and a null clone is skipped, so
        // topicList can hold fewer entries than topicInfos.
        videoDetailsBean.topicInfos?.forEach {
            val topic = deepClone(it)
            topic?.also { topic ->
                topic.bold = false
                topic.color = 0
                topicList.add(topic)
            }
        }
        // Tapping a topic in the content opens TopicDetailsActivity with that topic's id under the
        // "id" extra.
        mViewBinding!!.tvContent.setTextInTopic(videoDetailsBean.content ?:"", topicList){
            requireActivity().startActivityEx(TopicDetailsActivity::class.java,"id" to it.id)
        }
        updateFollowButton(videoDetailsBean.followFlag)
        // When createBy is null the comparison is false and the follow card stays visible; only
        // the viewer's own videos hide it.
        if (videoDetailsBean.createBy?.toInt() == AppUtils.currentUserId()){
            mViewBinding!!.cslCard.gone()
        }
    }

    /**
     * A flag of 0 means not following and shows the add icon on a filled card; any other value
     * shows the followed label on a transparent card with a thin grey border.
     */
    private fun updateFollowButton(followFlag: Int) {
        if (followFlag == 0) {
            mViewBinding!!.ivAdd.visible()
            mViewBinding!!.btnText.text = "关注"
            mViewBinding!!.cslCard.shapeDelegate
                .setBackColor(Color.parseColor("#fd2c55"))
                .setStrokeWidth(0).update()
            mViewBinding!!.btnText.setTextColor(Color.WHITE)
        } else {
            mViewBinding!!.ivAdd.gone()
            mViewBinding!!.btnText.text = "已关注"
            mViewBinding!!.cslCard.shapeDelegate
                .setBackColor(Color.TRANSPARENT)
                .setStrokeWidth(1)
                .setStrokeColor(Color.parseColor("#e8e8e8")).update()

            mViewBinding!!.btnText.setTextColor(Color.parseColor("#888888"))
        }
    }

    /**
     * Opens the author's user centre, passing createBy converted to Int under "user_id".
     */
    private fun onUserClicked(view: View) {
        val intent = Intent(requireActivity(), UserCenterActivity::class.java)
            .putExtra("user_id", videoDetailsBean.createBy?.toInt())
        startActivity(intent)
    }

    private fun onFollowClicked(view: View) {
        toggleFollow()
    }

    override fun isCanceledOnTouchOutside(): Boolean = true

    /**
     * Chooses the call from the stored followFlag rather than the button's look, so the two stay
     * in step only because updateFollowButton runs after every change.
     */
    private fun toggleFollow() {
        if (videoDetailsBean.followFlag == 0) {
            follow()
        } else {
            unfollow()
        }
    }

    /**
     * createBy must be non-null here. The callback gets a Result: on success the state is shared,
     * stored and redrawn; on failure the formatted error is shown as a toast and nothing changes.
     */
    private fun follow() {
        fansAndFollowVm.follow(videoDetailsBean.createBy !!.toInt()) {
            if ( it.isSuccess) {
                // Publishes the author id with true through getLikeStatus so the host activity can
                // update its own follow display.
                shareViewModel.getLikeStatus().value = Pair(videoDetailsBean.createBy !!.toInt(), true)
                videoDetailsBean.followFlag = 1
                updateFollowButton(videoDetailsBean.followFlag )
            }
            it.exceptionOrNull()?.let {
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }
    }

    /**
     * Mirrors follow through fansAndFollowVm.cancel, publishing false and setting followFlag back
     * to 0 on success.
     */
    private fun unfollow() {
        fansAndFollowVm.cancel(videoDetailsBean.createBy !!.toInt()) {
            if ( it.isSuccess) {
                shareViewModel.getLikeStatus().value = Pair(videoDetailsBean.createBy !!.toInt(), false)
                videoDetailsBean.followFlag = 0
                updateFollowButton(videoDetailsBean.followFlag )
            }
            it.exceptionOrNull()?.let {
                ToastUtils2.showDefaultToast(AppUtils.formatError(it))
            }
        }
    }

}

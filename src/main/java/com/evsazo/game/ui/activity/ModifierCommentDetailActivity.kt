/*
 * Shows one comment with its header filled from the CommentBean passed in the intent and its
 * replies fetched page by page into ReplyAdapter, with pull-to-refresh and load-more on the
 * refresh view. The activity is the listener for the adapter and the reply dialogs. Reply actions
 * open a ReplyDialog whose sendReply lambda posts the text and then reloads from page one, while
 * praise and report requests go to the API or to ReportActivity. currentPage and totalPage are
 * shared between loadReplies and its callbacks, and commentId keys every request. The lifecycle
 * overrides wrap their super calls with instrumentation markers.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.activity.viewModels

import bc.AvatarClickListener
import bc.ImageClickListener
import bc.LoadMoreListener
import bc.RefreshListener
import bc.ReplyClickListener
import bc.SecondImageClickListener
import bc.ZanClickListener

import cc.ReplyAdapter

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.R
import com.evsazo.game.api.beans.modifier.CommentBean
import com.evsazo.game.api.beans.modifier.ModifierCommentData
import com.evsazo.game.api.beans.modifier.Reply
import com.evsazo.game.listener.view.ModifierCommentAdapterListener
import com.evsazo.game.listener.view.ModifierCommentDialogListener
import com.evsazo.game.ui.viewmodel.ModifierVM

import fc.ReplyDialog
import toast.ToastUtil
import fc.ReportDialog

import java.util.ArrayList

import xb.ActivityModifierCommentDetailBinding

import app.util2.ImageLoader
import lc.LevelIcons
import com.evsazo.game.utils.AppUtils
import t.ReplyListConsumer
import app.util2.TimeUtils
import app.init.BaseActivity2
import app.util2.SecureUtils
import bc.BackClickListener
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import com.evsazo.game.ui.viewmodel.signedWapapp
import androidx.core.content.ContextCompat

@NBSInstrumented
class ModifierCommentDetailActivity : BaseActivity2(), ModifierCommentAdapterListener, ModifierCommentDialogListener {

    /**
     * 评论ID
     */
    val  commentId by lazy {
        // Defaults to 0 when the extra is absent, and that value is then sent to the API
        // unchanged.
        intent.getIntExtra("comment_id", 0)
    }

    val commentItem by lazy {
        // Null when no "item" extra is present; initListener then skips the whole header block and
        // only sets up the list and buttons.
        intent.getParcelableExtra<CommentBean>("item")
    }

    /**
     * Created at field initialisation with the activity as its listener, but only attached to the
     * RecyclerView in initListener.
     */
    val replyAdapter = ReplyAdapter(this)

    /**
     * Page numbers start at 1, and loadReplies treats page 1 as a full reload.
     */
    var currentPage = 1

    /**
     * Stays -1 until the first page arrives, so the no-more-data check cannot match before that.
     */
    var totalPage = -1

    val viewModel: ModifierVM by viewModels()

    /**
     * Assigned in initView; initListener reads it, so it must run after initView or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityModifierCommentDetailBinding

    override fun initView() {
        binding = ActivityModifierCommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        binding.recyclerView.adapter = replyAdapter

        commentItem?.let{
            binding.nickname.text = it.author?.nickname

            ImageLoader.getInstance().loadImage(it.author?.avatarstr,binding.avatar)

            binding.avatar.setOnClickListener(AvatarClickListener(this, it, 1))

            // When the level has no mapped icon, levelIcon keeps whatever the layout set.
            if (LevelIcons.levelIconMap[it.author?.app_level] != null) {
                LevelIcons.levelIconMap[it.author?.app_level]?.let { iconRes -> binding.levelIcon.setImageResource(iconRes) }
            }

            ImageLoader.getInstance().loadImage(it.author?.avatarstr,binding.avatar)

            binding.nickname.text = it.author?.nickname

            binding.body.text = it.body

            // pubdate_at is in seconds and is converted to milliseconds as a Long, so 60 becomes
            // 60000 without Int overflow.
            binding.pubdate.text = TimeUtils.formatDateTime(1000 * it.pubdate_at.toLong())

            binding.commentCount.text = it.comment.toString()

            binding.zanCount.text = it.zan.toString()
            // Only iszan == 0 counts as not praised; any other value shows the praised icon.
            binding.zanIcon.setImageResource(if (it.iszan == 0) R.mipmap.ic_praise else R.mipmap.ic_praised)

            binding.zanLayout.setOnClickListener(ZanClickListener(this, it, it))

            binding.zanCountLarge.text = it.zan.toString()

            // The Lottie view jumps straight to its start (0) or end (1) frame to match the
            // current praise state, without playing.
            binding.zanLottie.progress = if(it.iszan == 0) 0.0f else 1.0f

            if (it.morepics.isNotEmpty()) {
                val linearLayoutParams = binding.rlImgs.layoutParams
                val padding = 12 * 2

                val screenWidth: Int = resources.displayMetrics.widthPixels
                val screenDensity: Float = resources.displayMetrics.density

                // Row height is half of the screen width minus 24dp of padding. For example, at
                // 1080px and density 3 this gives (1080 - 72.5) / 2 = 503.75, which is stored as
                // 503.
                val imageWidth = (screenWidth - (padding * screenDensity + 0.5f)) / 2

                linearLayoutParams.height = imageWidth.toInt()

                ImageLoader.getInstance().loadRoundedImage(it.morepics[0], binding.img1, 24)

                if (it.morepics.size > 1) {
                    ImageLoader.getInstance().loadRoundedImage(it.morepics[1], binding.img2, 24)

                    // Only two thumbnails are shown, so the rest are counted as "+N". Five
                    // pictures give "+3"; with exactly two, moreCount is left as it is.
                    if (it.morepics.size - 2 > 0) {
                        binding.moreCount.text = '+' + (it.morepics.size - 2).toString()
                    }
                }

                binding.img1.setOnClickListener(ImageClickListener(this, it, 1))
                binding.img2.setOnClickListener(SecondImageClickListener(this, it, 0))
            }
            else{
                // Collapses the image row so an empty block takes no space.
                binding.rlImgs.visibility = View.GONE
            }



        }

        binding.back.setOnClickListener(BackClickListener(this, 2))

        binding.replyButton.setOnClickListener(ReplyClickListener(this, 1))

        binding.refresh.setOnRefreshListener(RefreshListener(this, 0))

        binding.refresh.setOnLoadMoreListener(LoadMoreListener(this, 2))

        loadReplies()
    }

    /**
     * Requests page currentPage of this comment's replies on the io scheduler and handles the
     * result on the main thread. Page 1 replaces the list and records total_page; later pages are
     * appended.
     */
    fun loadReplies() {
        val page = currentPage
        val replyCommentId = commentId
        val token = AppUtils.getSavedAccessToken()
        val nonce = SecureUtils.randomAlphanumeric()
        // Request time in whole seconds since the epoch; the same value goes into the signature
        // and the call.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // The signature is the MD5 hex of the nonce and time in a fixed order, followed by a
        // constant suffix. Changing this order or format changes the sign sent with the request.
        val sign = SecureUtils.md5Hex("add_str=" + nonce + "time=" + time + "YOUR_SIGN_SECRET")
        val observable = viewModel.repository.gameApi
            .getCommentReplyList(token, time, nonce, sign, "2.0.7", page, replyCommentId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
        // getCommentReplyList may return null; in that case no request is made and nothing is
        // updated.
        if (observable != null) {
            addDisposable(observable
                .doOnSubscribe(ReplyListConsumer(this, 3))
                .subscribe({
                // Responses that are not successful or have no data are ignored without any
                // message.
                if (it.isSuccess() && it.data != null) {
                    if(currentPage == 1) {
                        totalPage = it.data.total_page
                        replyAdapter.setList(it.data.list)
                    }
                    else{
                        replyAdapter.addData(it.data.list)
                    }
                    // Example: with total_page 3, once page 3 is loaded, load-more is switched
                    // off.
                    if(totalPage == currentPage) {
                        binding.refresh.finishLoadMoreWithNoMoreData()
                    }
                }
            }, {
                ToastUtil.show(it.message)
                // Only pages after the first are rolled back, so currentPage never drops below 1.
                // A failure at page 3 leaves it at 2.
                if (currentPage > 1) currentPage--
                binding.refresh.finishRefresh()
                binding.refresh.finishLoadMore()
            }, Functions.EMPTY_ACTION))
        }
    }

    override fun replyComment(item: CommentBean) {
    }

    /** What a reply dialog of this screen sends: the reply to this comment, or to its reply replyId. */
    val sendReply: ReplyDialog.(String) -> Unit = { text ->
        val token = AppUtils.getSavedAccessToken()
        addDisposable(signedWapapp { time, addStr, sign ->
            viewModel.repository.gameApi.addModifierReply(token, time, addStr, sign, commentId, replyId, text)
        }.subscribe({ sendReplySuccess() }, { ToastUtil.show(it.message) }))
    }

    override fun clickUser(uid: String) {
        val intent = Intent(this, UserCenterActivity::class.java)
        // toInt throws NumberFormatException if uid is not numeric.
        intent.putExtra("user_id", uid.toInt())
        startActivity(intent)
    }

    override fun openPic(imageList: ArrayList<String>, position: Int) {
        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", imageList)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this, intent, null)
    }

    override fun selectPhoto() {

    }

    /**
     * Targets a reply in the list: the dialog carries that reply's id and author name, and
     * sendReply posts against commentId with that replyId.
     */
    override fun replyReply(item: ModifierCommentData) {
        val dialog = ReplyDialog(this, sendReply)
        dialog.replyId = item.id
        dialog.commentId = commentId
        dialog.replyUserName = item.author.nickname
        dialog.isComment = false
        dialog.show()
    }

    /**
     * Same dialog setup as replyReply, but for a nested Reply item.
     */
    override fun replyReplyReply(item: Reply) {
        val dialog = ReplyDialog(this, sendReply)
        dialog.replyId = item.id
        dialog.commentId = commentId
        dialog.replyUserName = item.author.nickname
        dialog.isComment = false
        dialog.show()
    }

    override fun reportReplay(id: Int, rid: Int) {
        val dialog = ReportDialog(this, "举报评论")
        dialog.setOnConfirmListener(object : ReportDialog.OnConfirmListener{
            // Runs only after the user confirms. It opens ReportActivity with this comment as
            // dynamic_id and the reply id as reply_id.
            override fun onConfirm() {
                val activity = this@ModifierCommentDetailActivity
                val intent = Intent(activity, ReportActivity::class.java)
                intent.putExtra("type", "reportDynamic")
                intent.putExtra("dynamic_id", commentId)
                intent.putExtra("reply_id", id)
                ContextCompat.startActivity(activity, intent, null)
            }
        })
        dialog.show()
    }

    /**
     * isCancel maps to action 2 and a new praise to 1. Success changes nothing on screen, and
     * failures are only printed.
     */
    override fun setPraise(replyId: Int, isCancel: Boolean) {
        val token = AppUtils.getSavedAccessToken()
        addDisposable(signedWapapp { time, addStr, sign ->
            viewModel.repository.gameApi.praiseModifierReply(token, time, addStr, sign, commentId, replyId, if (isCancel) 2 else 1)
        }.subscribe({

        }, {
            it.printStackTrace()
        }, Functions.EMPTY_ACTION))
    }

    /**
     * Resetting to page 1 makes loadReplies replace the list and reread total_page, so the new
     * reply shows up.
     */
    override fun sendReplySuccess() {
        currentPage = 1
        loadReplies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and ends after it, so the span covers the base
        // class's creation work.
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Records the key press, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, javaClass.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Begin and end markers bracket super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        // Begin and end markers bracket super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told about the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }


    override fun onStop() {
        // The state monitor is told about the stop before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

}

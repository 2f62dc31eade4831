/*
 * Shows one modifier article and a paged list of its comments. Both are fetched with Rx calls that
 * carry a signed token, run on the IO scheduler and deliver results on the main thread. initView
 * must run before initListener, which wires the views, registers the image picker that feeds the
 * comment dialog and starts the first detail and comment loads. The fields page, totalPages and
 * order are shared by the tab clicks, the refresh and load-more handlers and loadComments, which
 * reads them to build each request. Adapter and dialog callbacks either open other activities or
 * call loadComments again.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.ViewTreeObserver

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import adapter.ModifierCommentAdapter

import com.evsazo.game.R
import com.evsazo.game.api.beans.NewBaseBean
import com.evsazo.game.api.beans.modifier.CommentBean
import com.evsazo.game.api.beans.modifier.ModifierCommentData
import com.evsazo.game.api.beans.modifier.Reply
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.ModifierCommentAdapterListener
import com.evsazo.game.listener.view.ModifierCommentDialogListener
import com.evsazo.game.ui.viewmodel.ModifierVM

import widget.ModifierCommentDialog
import widget.RoundBackgroundSpan
import fc.ReportDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import toast.ToastUtil
import app.util2.ImageLoader
import app.init.BaseActivity2
import app.util2.SecureUtils
import databinding.ActivityModifierDetailBinding

class ModifierDetailActivity : BaseActivity2(), ModifierCommentAdapterListener,
    ModifierCommentDialogListener {
    private lateinit var binding: ActivityModifierDetailBinding
    private val viewModel: ModifierVM by viewModels()
    /**
     * Read lazily from the "aid" extra on first use. When the extra is absent it falls back to
     * DEFAULT_VALUE, and that id is still sent to both requests.
     */
    private val articleId by lazy { intent.getIntExtra("aid", DEFAULT_VALUE) }
    private val commentAdapter = ModifierCommentAdapter(this)
    private var commentDialog: ModifierCommentDialog? = null
    /**
     * Set in initListener. selectPhoto launches it, and the picked Uri, which is null when the
     * user cancels, goes to the dialog's updatePic.
     */
    private var imagePicker: ActivityResultLauncher<String>? = null
    /**
     * Comment page, starting at 1. Load-more increments it before the request and the error path
     * steps it back; refresh, a tab change and a sent reply reset it to 1.
     */
    private var page = 1
    /**
     * Stays -1 until page one answers, so page == totalPages cannot match before then. After that
     * it holds total_page from the first page.
     */
    private var totalPages = -1
    /**
     * Sort key sent with every comment request. changeOrder sets it only to "hot" or "new".
     */
    private var order = "hot"
    override fun initView() {
        binding = ActivityModifierDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initListener() {
        binding.emptyWidget.setEmptyText("暂无评论，我来占楼", R.id.switcher_tv_text)
        binding.emptyWidget.setEmptyImage(R.drawable.sticker_zhanwu, R.id.switcher_iv_image)
        // The dialog gets the view model and this activity as its listener, so sendReplySuccess
        // and selectPhoto are called back here.
        commentDialog = ModifierCommentDialog(this, viewModel, this)
        imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) {
            commentDialog?.updatePic(it)
        }
        binding.commentList.adapter = commentAdapter
        binding.backButton.setOnClickListener { finish() }
        binding.commentButton.setOnClickListener {
            commentDialog?.show()
        }
        // Retrying from the error view reloads only the article detail, not the comments.
        binding.statusView.setOnErrorViewClickListener {
            loadDetail()
        }
        binding.hotTab.setOnClickListener {
            changeOrder(0)
        }
        binding.newTab.setOnClickListener {
            changeOrder(1)
        }
        // For example, a swipe up while on page 2 makes page 3, and loadComments appends that
        // page. If the request fails, page goes back to 2.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadComments()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadComments()
        }
        // The two loads are started together and do not wait for each other, so either may finish
        // first.
        loadDetail()
        loadComments()
    }

    /**
     * Type 0 selects hot and 1 selects new, drawing the active tab black and the other dark grey.
     * Any other value leaves order and colours unchanged but still reloads page 1.
     */
    private fun changeOrder(type: Int) {
        when (type) {
            0 -> {
                order = "hot"
                binding.hotTab.setTextColor(Color.BLACK)
                binding.newTab.setTextColor(Color.parseColor("#FF4D4D4D"))
            }

            1 -> {
                order = "new"
                binding.hotTab.setTextColor(Color.parseColor("#FF4D4D4D"))
                binding.newTab.setTextColor(Color.BLACK)
            }
        }
        page = 1
        loadComments()
    }

    /**
     * Passes the id and the whole comment bean. putExtra only compiles this if CommentBean is
     * Serializable or Parcelable.
     */
    override fun replyComment(item: CommentBean) {
        startActivity(Intent(this, ModifierCommentDetailActivity::class.java).apply {
            putExtra("comment_id", item.id)
            putExtra("item", item)
        })
    }

    override fun clickUser(uid: String) {
        Intent(this, UserCenterActivity::class.java).apply {
            // toInt throws NumberFormatException when uid is not a decimal number.
            putExtra("user_id", uid.toInt())
        }.let { startActivity(it) }
    }

    override fun openPic(imageList: ArrayList<String>, position: Int) {
        Intent(this, PhotoViewerActivity::class.java).apply {
            putStringArrayListExtra("image_list", imageList)
            putExtra("position", position)
        }.let { ContextCompat.startActivity(this, it, null) }
    }

    /**
     * Only shows a confirm dialog at first. ReportActivity opens, with type "reportDynamic" and
     * dynamicId, only after onReport fires.
     */
    override fun reportReplay(dynamicId: Int, replyId: Int) {
        ReportDialog(this, "举报评论").apply {
            setOnReportListener(object : ReportDialog.OnReportListener {
                override fun onReport() {
                    //举报
                    Intent(this@ModifierDetailActivity, ReportActivity::class.java).apply {
                        putExtra("type", "reportDynamic")
                        putExtra("dynamic_id", dynamicId)
                        putExtra("reply_id", 0)
                    }.let { ContextCompat.startActivity(this@ModifierDetailActivity, it, null) }
                }
            })
        }.show()
    }
    /**
     * Fills the header, cover, title, name, date and body, then wires the collect button. A
     * non-success answer, null data or a stream error shows the error state. If the API returns no
     * observable, nothing happens.
     */
    private fun loadDetail() {
        val token = getSharedPreferences(Constant.userData, 0)
            .getString("accessToken", null)
        val addStr = SecureUtils.randomAlphanumeric()
        // Seconds since the epoch, truncated to Int.
        val time = (System.currentTimeMillis() / 1000).toInt()
        // 接口签名
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        val request = viewModel.repository.gameApi
            .getModifierDetail(token, time, addStr, sign, "2.0.7", articleId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
        if (request != null) {
            // The subscription goes to addDisposable instead of being dropped.
            addDisposable(request.subscribe({
                binding.refreshLayout.finishRefresh()
                val detail = it.data
                if (it.isSuccess && detail != null) {
                    binding.statusView.showContent()
                    binding.headerTitleView.text = detail.title
                    // 图片加载单例
                    val imageLoader = ImageLoader.getInstance()
                    imageLoader.loadRounded(detail.litpic, binding.coverImage, 4)
                    if (detail.is_new == 1) {
                        // The one-character badge fills the text, so spans over 0 to 1 cover all
                        // of it.
                        binding.titleView.text = SpannableStringBuilder("新").apply {
                            setSpan(
                                RoundBackgroundSpan(
                                    this@ModifierDetailActivity,
                                    Color.parseColor("#EE3D3D"),
                                    Color.WHITE,
                                    5,
                                    2f,
                                    2f,
                                    1f,
                                    1f
                                ),
                                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Converts 10 sp to pixels, rounding by adding 0.5 before truncation.
                            // For example, scaledDensity 3.0 gives 30.5, which becomes 30 px.
                            setSpan(
                                AbsoluteSizeSpan((resources.displayMetrics.scaledDensity * 10.0f + 0.5f).toInt()),
                                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // append keeps the badge spans and adds a space and the plain title after
                        // them.
                        binding.titleView.append(" ${detail.title}")
                    } else {
                        binding.titleView.text = detail.title
                    }
                    binding.enNameView.text = detail.en_name
                    binding.dateView.text = detail.pubdate_at
                    // 处理文本
                    binding.bodyView.text = Html.fromHtml(detail.body)
                    // Runs only once: it removes itself on the first pre-draw and returns true so
                    // the frame is still drawn.
                    binding.bodyView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            binding.bodyView.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }
                    })

                    binding.shareButton.setOnClickListener {

                    }
                    binding.actionButton.setOnClickListener {

                    }
                    binding.collectButton.apply {
                        // A nonzero iscollect starts the animation at its end, progress 1, and
                        // zero starts it at 0.
                        progress = if (detail.iscollect == 0) 0f else 1f
                        setOnClickListener {
                            // Tapping when not collected plays the animation toward 1, and tapping
                            // when collected snaps back to 0. Either way the change is only local,
                            // and this handler sends no request.
                            if (progress == 0f) playAnimation() else progress = 0f
                        }
                    }
                } else {
                    binding.statusView.showError()
                }
            }, {
                binding.statusView.showError()
            }))
        }
    }
    /**
     * Reloads page 1 in the current order so the new reply can appear.
     */
    override fun sendReplySuccess() {
        page = 1
        loadComments()
    }

    override fun setPraise(commentId: Int, isPraise: Boolean) {
        val token = getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
        // Sends 2 when isPraise is true and 1 otherwise. Any result is handled inside the view
        // model.
        viewModel.applyModifier(token, commentId.toString(), if (isPraise) 2 else 1)
    }

    override fun replyReply(item: ModifierCommentData) {
    }

    override fun replyReplyReply(item: Reply) {
    }

    override fun selectPhoto() {
        imagePicker?.launch("image/*")
    }

    /**
     * Uses the same signing scheme as loadDetail, adding page, order and articleId. Both refresh
     * and load-more indicators are closed in both the success and error paths.
     */
    private fun loadComments() {
        val token = getSharedPreferences(Constant.userData, 0)
            .getString("accessToken", null)
        val addStr = SecureUtils.randomAlphanumeric()
        val time = (System.currentTimeMillis() / 1000).toInt()
        // 接口签名
        val sign = SecureUtils.md5Hex("add_str=" + addStr + "time=" + time + "YOUR_SIGN_KEY")
        val request = viewModel.repository.gameApi
            .getModifierComments(token, time, addStr, sign, "2.0.7", page, order, articleId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
        if (request != null) {
            addDisposable(request.subscribe({
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                val data = it.data
                if (it.isSuccess && data != null) {
                    // Page 1 replaces the list and records totalPages, and later pages are
                    // appended.
                    if (page == 1) {
                        totalPages = data.total_page
                        if (data.list.isNotEmpty()) {
                            binding.emptyWidget.showContent()
                            commentAdapter.setList(data.list)
                        } else {
                            // An empty first page shows the empty widget instead of the list.
                            binding.emptyWidget.showEmpty()
                        }
                    } else {
                        commentAdapter.addData(data.list)
                    }
                }
                // Checked even when the answer was not a success. For example, with total_page 3,
                // loading page 3 switches the footer to no-more-data.
                if (page == totalPages) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }, {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                // A failed later page steps back and keeps the listed comments; a failed first
                // page shows the empty state. Either way a toast follows.
                if (page > 1) page-- else binding.emptyWidget.showEmpty()
                ToastUtil.show(it.message)
            }))
        }
    }
    /**
     * Turns a sync result into a toast: a fixed message on success, otherwise the server's msg.
     */
    private object SyncResultHandler : Function1<NewBaseBean<Any>, Unit> {
        override fun invoke(result: NewBaseBean<Any>) {
            if (result.isSuccess) {
                ToastUtil.show("同步成功")
            } else {
                ToastUtil.show(result.msg)
            }
        }
    }

    /**
     * Shows the throwable's message as a toast.
     */
    private object ErrorToastHandler : Function1<Throwable, Unit> {
        override fun invoke(error: Throwable) {
            ToastUtil.show(error.message)
        }
    }

    companion object {
        /**
         * Article id used when the intent has no "aid" extra.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}

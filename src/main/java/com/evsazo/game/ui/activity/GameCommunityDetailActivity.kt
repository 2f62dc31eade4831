/*
 * Shows one community post's reply list and lets the user reply, like, report and follow. onCreate
 * applies a grayscale or full-color filter from a stored preference, builds the view binding by
 * hand and wires a reply dialog. It then runs a follow-status request whose end starts loading the
 * first page of comments. Comment pages fill a sectioned BinderAdapter, and load-more pulls move
 * `page` toward a `totalPage` taken from the first page. Every Rx subscription goes into one
 * CompositeDisposable that onDestroy disposes, and callbacks from reply items open the photo
 * viewer, user center, report screen or reply dialog.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.topic.DynamicReplyBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.CommunityReplyListener
import com.evsazo.game.listener.view.PictureListener
import com.evsazo.game.listener.view.ReplyDialogListener
import com.evsazo.game.ui.custom.NineGridTestLayout
import common.CommentsRequest
import bc.ErrorReporter
import common.FollowRequest
import common.FollowStatusRequest
import config.DebugFlags
import databinding.GameCommunityDetailBinding
import fc.LoadingDialog
import fc.ReplyDialog
import fc.ReportDialog
import item.FootItem
import item.ReplyItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import java.util.ArrayList
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.BarUtils

class GameCommunityDetailActivity : AppCompatActivity(), CommunityReplyListener, ReplyDialogListener,
    PictureListener {

    /**
     * Number of comment pages. It is set only from the first page's response and compared with
     * page to decide whether load-more may run.
     */
    var totalPage = 0
    /**
     * Read once, on first use in onCreate, from the intent extra "Community_id"; it is 0 when the
     * extra is absent.
     */
    private val communityId by lazy { intent.getIntExtra("Community_id", 0) }

    private lateinit var bind: GameCommunityDetailBinding
    private val viewModel: GameDetailCommunityVm by viewModels()

    /**
     * 1 means followed and any other value means not followed. It starts at 0, setFollowUser
     * toggles it on success, and it picks the follow button text.
     */
    private var followState = 0

    private var replyDialog: ReplyDialog? = null

    /**
     * Collects the subscriptions made here so onDestroy can stop them all at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lets a chain end with addTo(disposables) instead of wrapping it in disposables.add.
     */
    private fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
        compositeDisposable.add(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // A missing key reads as -1. Only the value 1 gives grayscale; any other value, including
        // a missing key, keeps full color.
        val isGray = getSharedPreferences(Constant.userData, 0).getInt("isGray", -1)
        if (isGray == 1) {
            setSaturation(0f)
        } else {
            setSaturation(1f)
        }

        // Inflated without a parent; the root becomes the content view later, at setContentView.
        val rootView = layoutInflater.inflate(2131427371, null, false)

        // A missing child view fails the same way a generated view binding does
        fun <T : View> requireView(viewId: Int): T = ViewBindings.findChildViewById<T>(rootView, viewId)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(viewId)
            )

        // The arguments must follow the binding constructor's parameter order. Any id not found
        // throws through requireView before the screen is shown.
        bind = GameCommunityDetailBinding(
            rootView as CoordinatorLayout,
            requireView<TextView>(2131230894),
            requireView<ImageView>(2131230897),
            requireView<ImageView>(2131230898),
            requireView<ImageView>(2131230905),
            requireView<RecyclerView>(2131230987),
            requireView<TextView>(2131231079),
            requireView<NineGridTestLayout>(2131231080),
            requireView<TextView>(2131231135),
            requireView<SmartRefreshLayout>(2131231555),
            requireView<TextView>(2131231562),
            requireView<TextView>(com.youth.banner.R.id.time),
            requireView<TextView>(2131231813),
            requireView<ImageView>(2131232020)
        )

        // The token is read each time a reply is sent, so a token changed since onCreate is used.
        // sendReply then owns the loading dialog.
        replyDialog = ReplyDialog(this) { text ->
            val token = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)
            sendReply(viewModel.sendComment(token, communityId, commentId, text))
        }

        setContentView(bind.root)

        // Must be registered during onCreate, before the activity starts. The result callback is
        // empty, so a picked image is not used here.
        imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { }

        BarUtils.setStatusBarLightMode(window, true)

        bind.replyList.layoutManager = LinearLayoutManager(this)
        // adapter is a field initialized with the object, so it already exists here even though it
        // is declared further down.
        bind.replyList.adapter = adapter

        bind.backView.setOnClickListener {
            finish()
        }

        // Starting at 1 makes the first loadComments take the first-page branch, which sets
        // totalPage and clears both sections.
        page = 1

        val token = getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null)
        // The status request runs on an IO thread. doOnTerminate starts loadComments after either
        // success or error, so comments load even when the status call fails, but only after it
        // ends.
        ObservableCreate(FollowStatusRequest(viewModel, token, communityId)).subscribeOn(Schedulers.io())
            .doOnTerminate { loadComments(token) }
            .doOnSubscribe { }
            .subscribe({ }, { thr ->
                thr.printStackTrace()
            }, Functions.EMPTY_ACTION).addTo(disposables)

        bind.replyView.setOnClickListener {
            replyDialog?.show()
        }

        bind.refreshLayout.apply {
            setEnableRefresh(false)
            // With totalPage 3, the first pull loads page 2 and the second loads page 3. A third
            // pull sees 3 > 3 fail and only stops the spinner.
            setOnLoadMoreListener {
                // page is incremented before the request, so the request fetches the next page.
                // Nothing more loads once page reaches totalPage, and the pull ends at once.
                if (totalPage > page) {
                    page++
                    loadComments(getSharedPreferences(Constant.userData, Context.MODE_PRIVATE).getString("accessToken", null))
                } else it.finishLoadMore()
            }
        }
    }

    /**
     * 1-based number of the comment page last requested. The load-more listener changes it, and
     * loadComments reads it both when building the request and in its callbacks.
     */
    private var page = 1

    private val adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()

    /**
     * 加载动态
     */
    private fun loadComments(token: String?) {
        // The request takes page as it stands at subscribe time. Results arrive on the main thread
        // because the adapter and refresh layout are touched there. doFinally stops the load-more
        // spinner after success or error.
        ObservableCreate(CommentsRequest(viewModel, token, page, communityId)).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { bind.refreshLayout.finishLoadMore() }
            .subscribe({
                val bean = it
                // Only the first page sets the limit, so later responses cannot change it.
                if (page == 1) {
                    totalPage = bean.data.totalPage
                }
                val data = bean.data.list
                // Clearing both sections on page 1 removes earlier replies and the footer before
                // new rows are added.
                if (page == 1) {
                    adapter.clear(BinderZLSection.ITEM)
                    adapter.clear(BinderZLSection.FOOT)
                }
                // totalPage 0 means no comments: load-more is turned off and only the footer
                // shows. With totalPage 2, page 1 keeps load-more on, and page 2 adds the footer
                // and turns it off.
                if (totalPage > 0) {
                    data.forEach { reply ->
                        adapter.add(BinderZLSection.ITEM, ReplyItem(this, reply, this))
                    }
                    if (page == totalPage) {
                        bind.refreshLayout.setEnableLoadMore(false)
                        adapter.add(BinderZLSection.FOOT, FootItem(this))
                    } else {
                        bind.refreshLayout.setEnableLoadMore(true)
                    }
                } else {
                    bind.refreshLayout.setEnableLoadMore(false)
                    adapter.add(BinderZLSection.FOOT, FootItem(this))
                }
            }, { thr ->
                // A page that failed is asked for again by the next pull instead of being skipped.
                if (page > 1) page--
                thr.printStackTrace()
            }, Functions.EMPTY_ACTION).addTo(disposables)
    }

    fun setFollowUser(token: String?, communityId: Int, type: String?) {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setStatus(2, "请求中")
        loadingDialog.show()
        disposables.apply {
            // ObservableDoFinally runs the block once the request ends or is disposed, so the
            // dialog is closed on success, on error and on disposal.
            ObservableDoFinally(ObservableCreate(FollowRequest(viewModel, token, communityId, type)).subscribeOn(Schedulers.io())) {
                // The loading dialog closes one second later, and only if it is still showing, so
                // the user sees the result briefly; the wait ends with the page, whose dialog is gone then.
                lifecycleScope.launch {
                    delay(1000L)
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                }
            }
                .subscribe({
                    // The new state is flipped from the local followState, not read from the
                    // response: 1 becomes 0 with "关注", and anything else becomes 1 with "已关注".
                    if (followState == 1) {
                        bind.followText.text = "关注"
                        followState = 0
                    } else {
                        bind.followText.text = "已关注"
                        followState = 1
                    }
                }, { e ->
                    if (e.message != null && e.message!!.isNotEmpty()) {
                        ErrorReporter.report(loadingDialog, 3, e.message!!, e)
                    } else {
                        ErrorReporter.report(loadingDialog, 3, e.toString(), e)
                    }
                }, Functions.EMPTY_ACTION)
                .addTo(this)
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops callbacks that would touch bind or dialogs after
        // the page is gone.
        disposables.dispose()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * A saturation of 0 gives grayscale and 1 keeps the original colors. The paint's color filter
     * on a hardware layer of the decor view applies the matrix to the whole window.
     */
    private fun setSaturation(saturation: Float) {
        val view = window.decorView
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation)
        val filter = ColorMatrixColorFilter(colorMatrix)
        paint.colorFilter = filter
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    /**
     *
     * 点击回复列表中的图片
     *
     * position 第一张图片 position
     * urlList 这条回复或动态所包含的所有图片 url
     * */
    override fun onOpenPicture(
        v: View, position: Int, url: String?, urlList: ArrayList<String>
    ) {
        // The viewer receives the whole list and the index to start at.
        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", urlList)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this, intent, null)
    }

    override fun clickUser(uid: String) {
        val intent = Intent(this, UserCenterActivity::class.java)
        // toInt throws NumberFormatException when uid is not a decimal integer.
        intent.putExtra("user_id", uid.toInt())
        startActivity(intent)
    }

    override fun selectPhoto() {
        // Asks the system picker for any image type. The safe call does nothing while imagePicker
        // is still null.
        imagePicker?.launch("image/*", null)
    }

    override fun openPic(imgs: ArrayList<String>, position: Int) {
        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", imgs)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this, intent, null)
    }

    override fun openCamera() {}

    /**
     * 跳转到回复界面
     *
     * */
    override fun reply(commentId: Int, userId: Int) {
        // The target comment and user are stored on the dialog, and shouldClear is set, before it
        // is shown.
        replyDialog?.apply {
            shouldClear = true
            this.commentId = commentId
            this.userId = userId
            show()
        }
    }

    /**
     *
     * 发表回复
     *
     * */
    override fun sendReply(observable: Observable<BaseBean>) {

        val loadingDialog = LoadingDialog(this)

        loadingDialog.setStatus(
            2,
            "发表中..."
        )

        loadingDialog.show()

        // doOnTerminate runs before the subscriber's callbacks on both success and error. It marks
        // the dialog and finishes loading, and the doFinally block then dismisses it a second
        // later.
        val disposable = ObservableDoFinally(observable.doOnTerminate {
            loadingDialog.setStatus(1, "成功")
            loadingDialog.finishLoading()
        }) {
            // The delay runs off the main thread, but the dismiss switches back to Main because
            // dialogs must be dismissed on the UI thread. The wait ends with the page, whose dialog
            // is gone then.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000L)
                withContext(Dispatchers.Main) {
                    loadingDialog.dismiss()
                }
            }
        }.subscribe({
            val msg = it.msg
            // The server message is logged only when the debug flag is on.
            if (DebugFlags.enabled)
                Log.e("Demo App Debug", msg)
        }, {
                e ->
            if (e.message != null && e.message!!.isNotEmpty()) {
                ErrorReporter.report(loadingDialog, 3, e.message!!, e)
            } else {
                ErrorReporter.report(loadingDialog, 3, e.toString(), e)
            }

        }, Functions.EMPTY_ACTION)
        // Added so onDestroy disposes the send request along with the others.
        disposables.apply {
            disposable.addTo(this)
        }
    }

    /**
     *
     * 舔一舔回复
     *
     * */
    override fun zanComment(id: Int, type: Int) {
        // The like goes through the view model with the current token, and no result is handled
        // here.
        viewModel.likeComment(
            getSharedPreferences(
                Constant.userData, Context.MODE_PRIVATE
            ).getString("accessToken", null),
            id,
            type
        )
    }

    override fun onLongClick() {

    }

    /**
     * 点击举报
     * */
    override fun moreActionClick(id: Int) {
        // Confirming opens ReportActivity with type "reportUnityComment", this comment's id and
        // reply id 0.
        val reportDialog = ReportDialog(this, "举报评论")
        reportDialog.setOnReportListener(object: ReportDialog.OnReportListener {
            override fun onReport() {
                val i = Intent(this@GameCommunityDetailActivity, ReportActivity::class.java)
                    .putExtra("type", "reportUnityComment")
                    .putExtra("comment_id", id)
                    .putExtra("reply_id", 0)
                ContextCompat.startActivity(this@GameCommunityDetailActivity, i, null)
            }
        })
        reportDialog.show()
    }

    /**
     * Stays null until onCreate registers it.
     */
    var imagePicker: ActivityResultLauncher<String>? = null

}

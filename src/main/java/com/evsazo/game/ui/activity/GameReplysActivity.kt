/*
 * Shows the replies under one comment and lets the user reply, like, report, open pictures and
 * open a user's page. onCreate reads the reply id and article URL from the intent, builds the view
 * model and layout, wires the listeners and starts the first page load. ReplyListUpdater observes
 * the view model's reply list and updates the screen. Each Rx subscription is added to one
 * CompositeDisposable, and onDestroy disposes it. After a reply is sent, the list reloads from
 * page 1 with the access token stored in shared preferences.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import bc.BackClickListener
import bc.ClickListenerAdapter
import bc.EditClickHandler
import bc.ErrorHandler
import bc.RefreshListener
import bc.ReplyListUpdater

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.game.Comment
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.PictureListener
import com.evsazo.game.listener.view.ReplyDialogListener
import com.evsazo.game.listener.view.ReplyListener

import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import fc.ReplyDialog
import fc.ReportDialog
import toast.ToastUtil
import bc.LoadMoreListener
import xb.ShopCarBinding
import com.blankj.utilcode.util.BarUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions

@NBSInstrumented
class GameReplysActivity : AppCompatActivity(), PictureListener, ReplyListener, ReplyDialogListener {
    companion object {
        const val ZERO = 0
    }

    /**
     * Lazily read from the launching intent. A missing "reply_id" extra yields ZERO, and onCreate
     * then finishes the screen.
     */
    val replyId by lazy { intent.getIntExtra("reply_id", ZERO) }
    /**
     * Null when the intent lacks "arcurl". setPraise and onCreate apply !! to it, so both need the
     * extra.
     */
    val arcUrl by lazy {
        intent?.getStringExtra("arcurl")
    }
    /**
     * Created in onCreate only when replyId is non-zero, so reply() does nothing while it is null.
     */
    var replyDialog: ReplyDialog? = null
    var comment: Comment? = null
    lateinit var bind: ShopCarBinding
    lateinit var viewModel: GameDetailVm
    var pendingIndex: Int = 0
    val disposables =
        CompositeDisposable()//当前界面的订阅管理器CompositeDisposable，用于管理当前界面的订阅事件取消
    /**
     * Member extension used at the end of each subscribe chain, so onDestroy can dispose every
     * pending request.
     */
    fun Disposable.addToDisposables() {
        disposables.add(this)
    }

    val adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()
    /**
     * Page number passed to loadReplies. It starts at 1, and sendReply resets it to 1 so a new
     * reply shows up in the first page.
     */
    var page = 1

    //发送回复状态，如果是回复是否发送成功
    override fun sendReply(observable: Observable<BaseBean>) {
        //执行订阅
        observable.subscribe({ _: BaseBean ->
            //回复成功,执行刷新
            val accessToken = getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
            // Reset before reloading. Otherwise the refresh would request whatever page was last
            // loaded.
            page = 1
            viewModel.loadReplies(accessToken, replyId, page)
        }, { throwable: Throwable ->
            ErrorHandler.handle(throwable)
        }, Functions.EMPTY_ACTION).addToDisposables()
    }

    /**
     * Stores pos as the dialog's targetId before showing it. The send callback built in onCreate
     * reads that targetId, so the reply goes to the last item tapped.
     */
    override fun reply(pos: Int, replyUserName: String) {
        replyDialog?.let { dialog ->
            dialog.targetId = pos
            dialog.show()
        }
    }

    /**
     * Opens the picture viewer at the tapped index. onOpenPicture builds the same intent extras.
     */
    override fun openPic(imageList: ArrayList<String>, index: Int) {
        val intent = Intent(this@GameReplysActivity, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", imageList)
        intent.putExtra("position", index)
        ContextCompat.startActivity(this@GameReplysActivity, intent, null)
    }

    /**
     * A missing "authdm" preference counts as logged out and only shows a toast. Otherwise the
     * like request is sent: isZan true sends action 2 and false sends action 1. A success changes
     * nothing on screen, and an error is passed to ErrorHandler and shown as a toast.
     */
    override fun setPraise(id: Int, isZan: Boolean) {
        val context = bind.dynamicZanCount.context
        if (context.getSharedPreferences(Constant.userData, 0).getString("authdm", null) == null) {
            ToastUtil.show("请先登录")
        } else {
            val accessToken = getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
            viewModel.requestAction(accessToken, arcUrl!!, id, if (isZan) {
                2
            } else {
                1
            }).subscribe({ _: BaseBean ->
            }, { throwable: Throwable ->
                ErrorHandler.handle(throwable)
                ToastUtil.show("点赞失败")
            }, Functions.EMPTY_ACTION).addToDisposables()
        }
    }

    /**
     * Disposing first cancels in-flight requests, so their callbacks cannot touch views after the
     * activity is gone.
     */
    override fun onDestroy() {
        disposables.dispose()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The report screen opens only when the dialog fires onReport. It receives both the comment id
     * and the reply number.
     */
    override fun reportReplay(commentId: Int, replyNo: Int) {
        val reportDialog = ReportDialog(this@GameReplysActivity, "举报评论")
        reportDialog.setOnReportListener(object : ReportDialog.OnReportListener {
            override fun onReport() {
                val intent = Intent(this@GameReplysActivity, ReportActivity::class.java)
                intent.putExtra("type", "reportArticleComment")
                intent.putExtra("comment_id", commentId)
                intent.putExtra("reply_id", replyNo)
                ContextCompat.startActivity(this@GameReplysActivity, intent, null)
            }
        })
        reportDialog.show()
    }

    /**
     * The uid string must be numeric, because Integer.parseInt throws NumberFormatException
     * otherwise.
     */
    override fun clickUser(uid: String) {
        val intent = Intent(this@GameReplysActivity, UserCenterActivity::class.java)
        intent.putExtra("user_id", Integer.parseInt(uid))
        startActivity(intent)
    }

    /**
     * Left empty because this dialog sends text only.
     */
    override fun openCamera() {
    }

    override fun selectPhoto() {
    }


    /**
     * The order matters here: tracing starts before super.onCreate, and the view model and binding
     * must exist before the listeners and observers that use them are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(GameReplysActivity::class.java.name)//置于 super.onCreate 方法之前
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Only a stored value of 1 turns the window grayscale. A missing key reads as -1 and keeps
        // full colour.
        if (getSharedPreferences(Constant.userData, 0).getInt("isGray", -1) == 1) {
            applySaturation(0f)
        } else {
            applySaturation(1f)
        }
        // ViewModelProvider keeps the same view model across configuration changes.
        viewModel = ViewModelProvider(this)[GameDetailVm::class.java]//用于防止界面旋转时ViewModel销毁
        bind = ShopCarBinding.inflate(layoutInflater)
        setContentView(bind.root)//设置当前界面用之前inflate成功的UI
        if (replyId == ZERO) {
            //无参数则关闭界面
            finish()
        } else {
            bind.backImage.setOnClickListener(
                BackClickListener(this@GameReplysActivity, 2)//返回按钮点击监听
            )
            // This layout manager rejects scrolling in both directions, so the list never scrolls
            // itself.
            bind.recyclerView.run {
                layoutManager = object : LinearLayoutManager(this@GameReplysActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
                adapter = this@GameReplysActivity.adapter
            }
            // The URL is captured once here, so the send callback does not re-read the intent.
            val url = arcUrl!!
            // The callback reads the access token on every send, so a login after the screen
            // opened is still picked up.
            replyDialog = ReplyDialog(this@GameReplysActivity) { text ->
                val token = getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
                sendReply(viewModel.sendReply(token, url, this@GameReplysActivity.replyId, targetId, text))
            }
        }
        BarUtils.setStatusBarLightMode(window, true)
        val accessToken = getSharedPreferences(Constant.userData, 0).getString("accessToken", null) //认证信息
        // Load-more starts disabled even though its listener is attached just below.
        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnLoadMoreListener(
            LoadMoreListener(this@GameReplysActivity, accessToken, 2)
        )
        bind.refreshLayout.setOnRefreshListener(
            RefreshListener(this@GameReplysActivity, accessToken)
        )
        bind.commentIcon.setOnClickListener(ClickListenerAdapter(this@GameReplysActivity, 4))
        // Requests the first page. Results arrive through the replyList observer registered below.
        viewModel.loadReplies(accessToken, replyId, page)//加载评论列表
        bind.dynamicZanCount.setOnClickListener(EditClickHandler(this@GameReplysActivity, 1))
        viewModel.replyList.observe(
            this@GameReplysActivity,
            ReplyListUpdater(this@GameReplysActivity)
        )


        // Closes the creation trace that was started at the top of onCreate.
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onOpenPicture(
        v: View, position: Int, url: String?, urlList: ArrayList<String>
    ) {
        val intent = Intent(this@GameReplysActivity, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", urlList)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this@GameReplysActivity, intent, null)
    }

    override fun onLongClick() {
    }

    /**
     * Records the key press for tracing, then falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode, GameReplysActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The restart, resume and start callbacks each put instrumentation calls around the super call
     * to time that lifecycle step.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(GameReplysActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(GameReplysActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(GameReplysActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(GameReplysActivity::class.java.name)
        super.onStop()
    }

    /**
     * A hardware layer whose paint carries a colour-matrix filter recolours everything drawn in
     * the window. Saturation 0 gives grayscale and 1 leaves colours unchanged.
     */
    fun applySaturation(saturation: Float) {
        val decorView: View = window.decorView // 获取根视图
        val paint = Paint() // 创建画笔
        val cm = ColorMatrix() // 创建颜色矩阵对象
        cm.setSaturation(saturation) // 设置饱和度，0为灰色，1为原色
        paint.colorFilter = ColorMatrixColorFilter(cm) // 使用颜色矩阵创建滤镜设置给画笔
        // 将画笔设置给View控件层， 作用于View控件
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

}

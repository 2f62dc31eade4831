/*
 * Shows the detail screen for one moment, chosen by the dynamic_id extra, with a paged reply list,
 * a follow toggle, praise, reply, report and picture viewing. onCreate builds the view binding by
 * hand from the inflated layout, wires the click and load-more handlers and starts the detail
 * request. Replies arrive through loadReplies, which creates a new DynamicReplyObserver for each
 * page request. The fields page, totalPage and followState are shared mutable state; the results
 * that change them are observed on the main thread. Reply-list, follow, reply and praise
 * subscriptions are added to disposables, so onDestroy cancels any of them still in flight.
 */
package com.evsazo.game.ui.activity

import actions.DialogAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.ButtonClickAdapter
import bc.ClickListenerAdapter
import callbacks.CouponSelectConsumer
import callbacks.DynamicInfoObserver
import callbacks.DynamicInfoSource
import callbacks.ErrorConsumerAdapter
import bc.ErrorReporter
import callbacks.FollowSource
import callbacks.LoadMoreHandler
import callbacks.PraiseSource
import callbacks.RemoveGoodsSubscriber
import callbacks.ReplyListSource
import callbacks.ResultConsumerAdapter
import callbacks.ViewClickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.topic.DynamicDetailBean
import com.evsazo.game.api.beans.topic.DynamicReplyBean
import com.evsazo.game.base.MyApplication
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.view.PictureListener
import com.evsazo.game.listener.view.ReplyListener
import com.evsazo.game.ui.custom.NineGridTestLayout
import databinding.ActivityDynamicDetailBinding
import fc.LoadingDialog
import fc.ReplyDialog
import fc.ReportDialog
import item.FootItem
import item.ReplyItem
import binder.BaseBinder
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.adapter.binder.BinderZLSection
import recycler.BinderAdapter
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally

@NBSInstrumented
class DynamicDetailActivity : AppCompatActivity(), PictureListener, ReplyListener {


    /**
     * Lazy, so the extra is read on first access inside onCreate, after the intent is available; a
     * missing extra yields initialValue (0), which onCreate treats as invalid and finishes on.
     */
    val dynamicId by lazy { intent.getIntExtra("dynamic_id", initialValue) }



    lateinit var bind: ActivityDynamicDetailBinding

    lateinit var viewModel: DynamicDetailVm


    /**
     * Holds two sections: BinderZLSection.ITEM for reply rows and BinderZLSection.FOOT for the
     * end-of-list footer, both filled by DynamicReplyObserver.
     */
    var adapter = BinderAdapter<BinderZLSection, BinderSampleViewType>()


    /**
     * Written only from a page-1 reply response; later pages compare the current page against it
     * to decide whether load-more stays enabled.
     */
    var totalPage = 0
    /**
     * Toggled between 0 and 1 by followUser after each successful request, and picks the label
     * shown on followText.
     */
    var followState = 0

    var data: DynamicDetailBean.Data? = null

    val disposables = CompositeDisposable()
    var page: Int = 1


    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(this.javaClass.name)
        super.onCreate(savedInstanceState)
        // 设置竖屏显示
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Grayscale applies only when the stored isGray flag is exactly 1; a missing key reads as
        // -1 and gives normal colour.
        if (getSharedPreferences(Constant.userData, 0).getInt("isGray", -1) == 1) {
            setGrayscale(0f)
        } else {
            setGrayscale(1f)
        }
        viewModel = ViewModelProvider(this).get(DynamicDetailVm::class.java)
        // An id of 0 means no usable moment, so the activity closes before any layout is inflated;
        // the instrumentation end call still runs so the trace started above is closed.
        if (dynamicId == 0) {
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        } else {
            // 逐个查找布局中的控件，缺少任意一个时抛出异常
            val root = layoutInflater.inflate(2131427375, null, false)
            // Each lookup either returns the typed child or throws, so a layout lacking any of
            // these ids fails here with the id's resource name instead of leaving a null binding
            // field.
            val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, 2131230873) ?: throw missingView(root, 2131230873)
            val textView1 = ViewBindings.findChildViewById<TextView>(root, 2131230894) ?: throw missingView(root, 2131230894)
            val imageView1 = ViewBindings.findChildViewById<ImageView>(root, 2131230897) ?: throw missingView(root, 2131230897)
            val imageView2 = ViewBindings.findChildViewById<ImageView>(root, 2131230898) ?: throw missingView(root, 2131230898)
            val searchView = ViewBindings.findChildViewById<ImageView>(root, 2131230905) ?: throw missingView(root, 2131230905)
            val recycler = ViewBindings.findChildViewById<RecyclerView>(root, 2131230983) ?: throw missingView(root, 2131230983)
            val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131231078) ?: throw missingView(root, 2131231078)
            val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131231079) ?: throw missingView(root, 2131231079)
            val nineGrid = ViewBindings.findChildViewById<NineGridTestLayout>(root, 2131231080)
                ?: throw missingView(root, 2131231080)
            val followButton = ViewBindings.findChildViewById<LinearLayout>(root, 2131231084) ?: throw missingView(root, 2131231084)
            val followText = ViewBindings.findChildViewById<TextView>(root, 2131231135) ?: throw missingView(root, 2131231135)
            val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131231522) ?: throw missingView(root, 2131231522)
            val imageView3 = ViewBindings.findChildViewById<ImageView>(root, 2131231523) ?: throw missingView(root, 2131231523)
            val refresh = ViewBindings.findChildViewById<SmartRefreshLayout>(root, 2131231555)
                ?: throw missingView(root, 2131231555)
            val backView = ViewBindings.findChildViewById<TextView>(root, 2131231562) ?: throw missingView(root, 2131231562)
            // This id comes from the banner library's R class rather than a bare number, but it is
            // checked the same way as the others.
            val timeText = ViewBindings.findChildViewById<TextView>(root, com.youth.banner.R.id.time)
                ?: throw missingView(root, com.youth.banner.R.id.time)
            val textView5 = ViewBindings.findChildViewById<TextView>(root, 2131231813) ?: throw missingView(root, 2131231813)
            val imageView4 = ViewBindings.findChildViewById<ImageView>(root, 2131232020) ?: throw missingView(root, 2131232020)
            // The layout root must be a CoordinatorLayout; any other root type throws
            // ClassCastException here.
            val rootLayout = root as CoordinatorLayout
            bind = ActivityDynamicDetailBinding(
                rootLayout, appBar, textView1, imageView1, imageView2, searchView, recycler,
                textView2, textView3, nineGrid, followButton, followText, textView4, imageView3,
                refresh, backView, timeText, textView5, imageView4
            )
            setContentView(rootLayout)


            bind.backView.setOnClickListener(ClickListenerAdapter(this, 2))

            // With both scroll directions turned off, the RecyclerView itself never scrolls.
            bind.recycler.apply {
                // 创建 LinearLayoutManager 实例并重写 canScrollVertically() 方法
                val layoutManager = object : LinearLayoutManager(this@DynamicDetailActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false // 禁止纵向滚动
                    }

                    override fun canScrollHorizontally(): Boolean {
                        return false // 禁止横向滚动
                    }
                }
                // 设置 RecyclerView 的 layoutManager 为创建的 layoutManager
                this.layoutManager = layoutManager

                adapter = this@DynamicDetailActivity.adapter

            }

        }


        BarUtils.setStatusBarLightMode(window, true)

        val sp = getSharedPreferences(Constant.userData, 0)

        val accessToken = sp.getString("accessToken", null)

        bind.refresh.apply {
            // Pull-to-refresh is switched off, but the listener below still resets page to 1 and
            // reloads the first page if a refresh is triggered.
            setEnableRefresh(false)
            setOnRefreshListener { page = 1; loadReplies(accessToken, dynamicId, 1) }
            setOnLoadMoreListener(LoadMoreHandler(this@DynamicDetailActivity, accessToken, 0))
        }


        bind.searchView.setOnClickListener(ViewClickAdapter(this, 1))


        val id = dynamicId
        // The detail request is subscribed on the io scheduler and observed on the main thread, so
        // DynamicInfoObserver can touch views.
        ObservableCreate(DynamicInfoSource(accessToken, id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DynamicInfoObserver(this, accessToken, id))

        bind.followButton.setOnClickListener(ButtonClickAdapter(this, 1))

        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Builds the exception thrown by the lookups in onCreate; getResourceName throws
     * Resources.NotFoundException if the id is unknown to the resources.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    // 处理关注事件
    fun followUser(token: String?, uid: Int, status: String?) {
        // The loading dialog is created per call and is handed to both the finally action and the
        // error reporter, so the same dialog is acted on whether the request succeeds or fails.
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setStatus(2, "请求中")
        // 显示 Loading 对话框
        loadingDialog.show()

        val source = ObservableCreate<BaseBean>(FollowSource(viewModel, token, uid, status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // ObservableDoFinally runs DialogAction once the stream completes, errors or is disposed,
        // after the success or error consumer has run.
        val disposable = ObservableDoFinally(source, DialogAction(loadingDialog, 3))
            .subscribe(CouponSelectConsumer({ _: BaseBean ->
                // 请求成功，切换关注状态
                if (followState == 1) {
                    bind.followText.text = "关注"
                    followState = 0
                } else {
                    bind.followText.text = "已关注"
                    followState = 1
                }


            }, 2), ErrorConsumerAdapter({ throwable: Throwable ->
                // 请求失败，交给 ErrorReporter 处理
                ErrorReporter.report(
                    loadingDialog,
                    3,
                    if (throwable.message.isNullOrEmpty()) throwable.toString() else throwable.message.toString(),
                    throwable
                )
            }, 1), Functions.EMPTY_ACTION)
        disposables.add(disposable)
    }


    /**
     * 设置屏幕颜色模式
     *
     * @param saturation 0为灰色，1为正常
     */
    fun setGrayscale(saturation: Float) {
        // A hardware layer drawn with this paint applies the colour filter to the whole window
        // content: saturation 0 renders it grey and 1 leaves the colours unchanged.
        val decorView = window.decorView
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(saturation)
        paint.colorFilter = ColorMatrixColorFilter(cm)
        decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onDestroy() {
        // Disposing cancels every subscription added so far, including reply-list requests added
        // in DynamicReplyObserver.onSubscribe; RxJava disposes anything added to a disposed
        // CompositeDisposable right away.
        disposables.dispose()
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Opens the photo viewer on the full URL list at the tapped position; url and v are not used.
     */
    override fun onOpenPicture(
        v: View,
        position: Int,
        url: String?,
        urlList: ArrayList<String>
    ) {

        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", urlList)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this, intent, null)
    }

    override fun openPic(imageList: ArrayList<String>, position: Int) {
        val intent = Intent(this, PhotoViewerActivity::class.java)
        intent.putStringArrayListExtra("image_list", imageList)
        intent.putExtra("position", position)
        ContextCompat.startActivity(this, intent, null)
    }

    /**
     * The dialog callback receives the typed text, posts it through the view model and, on
     * success, rereads the token and reloads reply page 1; on failure it shows 回复失败.
     */
    override fun reply(replyId: Int, replyUserName: String) {
        ReplyDialog(this) { text ->
            val token = getSharedPreferences(Constant.userData, 0).getString("accessToken", null)
            disposables.add(viewModel.addReply(token, dynamicId, replyId, text).subscribe({
                    val sp =
                        this@DynamicDetailActivity.getSharedPreferences(
                            Constant.userData,
                            0
                        )

                    val accessToken = sp.getString("accessToken", null)

                    loadReplies(accessToken, dynamicId, 1)


            }, {
                it.printStackTrace()
                Toast.makeText(this@DynamicDetailActivity, "回复失败", Toast.LENGTH_SHORT).show()
            }))
        }.apply {
            // Set on the dialog before show so the dialog has the name of the user being answered.
            this.replyUserName = replyUserName
        }.show()
    }

    /**
     * Only after the user confirms in the dialog is ReportActivity started, with type
     * reportDynamic plus both the moment id and the reply id.
     */
    override fun reportReplay(uid: Int, replyId: Int) {
        ReportDialog(
            this,
            "举报评论"
        ).apply {
            // 传入一个 Callback 参数
            this.setOnConfirmListener(object : ReportDialog.OnConfirmListener {
                override fun onConfirm() {

                    val intent = Intent(this@DynamicDetailActivity, ReportActivity::class.java)
                    intent.putExtra("type", "reportDynamic")
                    intent.putExtra("dynamic_id", dynamicId)
                    intent.putExtra("reply_id", replyId)
                    ContextCompat.startActivity(
                        this@DynamicDetailActivity,
                        intent,
                        null
                    )
                }
            })
        }.show()
    }

    override fun clickUser(uid: String) {

        val userIntent =
            Intent(
                this,
                UserCenterActivity::class.java
            )
        // uid must be a decimal integer string; otherwise toInt throws NumberFormatException
        // before the activity starts.
        userIntent.putExtra(
            "user_id",
            uid.toInt()
        )


        startActivity(userIntent)
    }

    override fun setPraise(id: Int, Praised: Boolean) {

        val sp = getSharedPreferences(Constant.userData, 0)
        val accessToken = sp.getString("accessToken", null)

        // Praised true sends action 2 and false sends 1. The request is subscribed on io without
        // observeOn, so both consumers run off the main thread; the result body is ignored, and
        // errors are only printed.
        val action = ObservableCreate<BaseBean>(
            PraiseSource(
                viewModel,
                accessToken,
                dynamicId,
                id,
                if (Praised) 2 else 1
            )
        ).subscribeOn(Schedulers.io()).subscribe(
            ResultConsumerAdapter({ _: BaseBean -> }, 3),
            RemoveGoodsSubscriber({ throwable: Throwable -> throwable.printStackTrace() }, 3),
            Functions.EMPTY_ACTION
        )
        disposables.add(action)
    }


    /**
     * One instance serves exactly one page request; the page it was created with decides whether
     * totalPage is updated and whether load-more is finished.
     */
    private class DynamicReplyObserver(
        private val page: Int,
        private val activity: DynamicDetailActivity
    ) : Observer<DynamicReplyBean> {

        override fun onSubscribe(d: Disposable) {
            // Registering the subscription here ties the request to the activity's lifetime, so
            // onDestroy cancels it.
            activity.disposables.add(d)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            // A failed first page changes nothing else. A failed later page decrements
            // activity.page by one and ends the load-more animation as failed.
            if (page != 1) {
                activity.page--
                activity.bind.refresh.finishLoadMore(false)
            }
        }

        override fun onComplete() {
        }

        override fun onNext(t: DynamicReplyBean) {

            // Only a page-1 response sets totalPage. Other pages call finishLoadMore() on refresh instead.
            if (page == 1) {
                activity.totalPage = t.data.totalPage
            } else {
                activity.bind.refresh.finishLoadMore()
            }
            val list = t.data.list
            val itemType = BinderZLSection.ITEM
            val footType = BinderZLSection.FOOT

            // Clearing uses the activity's current page rather than this observer's page, so rows
            // are replaced only while the activity is on page 1 and appended otherwise.
            if (activity.page == 1) {
                // 首次加载时先移除已有的回复项和底部项
                activity.adapter.clear(itemType)
                activity.adapter.clear(footType)
            }
            // Example: totalPage 2 with page 1 adds the rows and enables load-more; the page-2
            // response adds its rows, sees 2 == 2, disables load-more and appends the footer.
            if (activity.totalPage > 0) {
                for (reply in list) {
                    activity.adapter.add(itemType, ReplyItem(activity, reply, activity))
                }

                if (activity.totalPage == activity.page) {
                    //没有更多数据
                    activity.bind.refresh.setEnableLoadMore(false)

                    activity.adapter.add(footType, FootItem(activity))
                } else {
                    //开放底部刷新
                    activity.bind.refresh.setEnableLoadMore(true)
                }
            } else {
                //数据为空
                activity.bind.refresh.setEnableLoadMore(false)
                activity.adapter.add(footType, FootItem(activity))
            }
        }
    }

    /**
     * Reloads the page currently held in page, reading the token from the application's
     * preferences rather than the activity's.
     */
    fun success() {
        val sp = MyApplication.application.getSharedPreferences(Constant.userData, 0)

        val accessToken = sp.getString("accessToken", null)

        loadReplies(accessToken, dynamicId, page)

    }

    override fun onLongClick() {

    }

    override fun onStart() {
        // Each lifecycle override brackets the super call with the instrumentation begin and end
        // calls; the super call must stay between them.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.javaClass.name)

        super.onStart()

        NBSAppInstrumentation.activityStartEndIns()

    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.javaClass.name)
        super.onStop()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode,
            this.javaClass.name
        )
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Each call builds a fresh observer that holds the requested page, and results are delivered
     * through the AndroidSchedulers.mainThread() scheduler.
     */
    fun loadReplies(token: String?, dynamicId: Int, page: Int) {
        // The observer is the apply receiver, so subscribe(this) passes the observer itself; the
        // request runs on io.
        DynamicReplyObserver(
            page,
            this
        ).apply {
            ObservableCreate<DynamicReplyBean>(
                ReplyListSource(
                    token,
                    dynamicId,
                    page
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
        }
    }

}

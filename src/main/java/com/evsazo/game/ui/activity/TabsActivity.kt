/*
 * Shows the user's tabs in a five-column grid where they can be reordered by dragging, then closed
 * with either of two icons. initView must run before initListener, because it assigns the binding
 * and adapter that initListener uses. initListener loads the tabs in the background and shows a
 * loading dialog meanwhile. It also subscribes to the view model's add and remove events. Every
 * add, remove and drag move writes the whole current list back through vm.saveTabs, using the
 * access token read from shared preferences.
 */
package com.evsazo.game.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.init.BaseActivity2
import common.FetchTabsSource
import common.LoadTabsObserver

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.constant.Constant
import com.evsazo.game.listener.DragItem.OnDragVHListener
import com.evsazo.game.listener.DragItem.OnItemMoveListener

import fc.LoadingDialog
import com.umeng.analytics.MobclickAgent
import io.reactivex.rxjava3.internal.functions.Functions
import app.util2.ImageLoader
import layoutbinding.TabsBinding
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.viewbinding.ViewBindings

@NBSInstrumented
class TabsActivity : BaseActivity2() {

    companion object {

        const val DEFAULT_POS = 0
    }

    /**
     * Assigned only in initView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabsBinding
    var adapter: TabsAdapter? = null
    /**
     * Scoped to the activity by viewModels(), so it outlives a recreated activity while its
     * LiveData keep their last values.
     */
    val vm: TabsVm by viewModels()

    /**
     * The super call is bracketed by tracing start and end hooks; the other lifecycle overrides
     * below follow the same pattern.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing("com.evsazo.game.ui.activity.TabsActivity")
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()

    }

    /**
     * The three children are checked in a fixed order, and the first one missing aborts with its
     * resource name. Only when all three exist are the binding and adapter built and the content
     * view set.
     */
    override fun initView() {
        val view = layoutInflater.inflate(2131427414, null, false)
        //缺失控件时用于报错的id
        var missingId = 2131230849
        val backIcon = ViewBindings.findChildViewById<ImageView>(view, 2131230849)
        if (backIcon != null) {
            // missingId is advanced before each lookup, so at the throw it holds the id of the
            // view that was not found.
            missingId = 2131230974
            val closeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131230974)
            if (closeIcon != null) {
                missingId = 2131231761
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231761)
                if (recyclerView != null) {
                    // The inflated root is cast to LinearLayout, so a different root type fails
                    // here with ClassCastException.
                    binding = TabsBinding(view as LinearLayout, backIcon, closeIcon, recyclerView)
                    adapter = TabsAdapter()
                    setContentView(binding.root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only records the key press for tracing; the result is whatever the superclass returns.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(
            keyCode,
            "com.evsazo.game.ui.activity.TabsActivity"
        )
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns("com.evsazo.game.ui.activity.TabsActivity")
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns("com.evsazo.game.ui.activity.TabsActivity")
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance()
            .activityStarted("com.evsazo.game.ui.activity.TabsActivity")
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance()
            .activityStopped("com.evsazo.game.ui.activity.TabsActivity")
        super.onStop()
    }

    override fun initListener() {
        //拖拽布局配置
        ItemTouchHelper(TabDragCallback()).attachToRecyclerView(binding.recyclerView)


        //列表布局
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@TabsActivity, 5)
            // The qualified name is needed because inside apply, plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@TabsActivity.adapter
        }
        binding.backIcon.setOnClickListener {
            finish()
        }
        //顶部tab获取
        val loadingDialog = LoadingDialog(this)
        loadingDialog.setLoading(2, "加载中")
        loadingDialog.show()
        // May be null when no token has been stored; it is passed on unchanged.
        val token = getSharedPreferences(
            Constant.userData, MODE_PRIVATE
        ).getString("accessToken", null)
        // Built from the view model, the token and 0, with work on the io scheduler and results
        // delivered on the main thread. LoadTabsObserver receives the dialog and the activity.
        val fetchTabsObservable =
            ObservableCreate(FetchTabsSource(vm, token, 0)).subscribeOn(Schedulers.io())
        fetchTabsObservable.observeOn(
            AndroidSchedulers.mainThread()
        ).doOnError {
            // Only prints the error; the observer passed to subscribe still receives it
            // afterwards.
            it.printStackTrace()
        }.subscribe(LoadTabsObserver(loadingDialog, this))

        //添加tab订阅
        // A recreated activity (e.g. a rotation) is handed the view model's last tab again while
        // its list is still empty; that replay is skipped, lest the near-empty list be saved.
        var replayedAdd = vm.addedTab.value != null
        vm.addedTab.observe(this) {
            if (replayedAdd) {
                replayedAdd = false
                return@observe
            }
            // Appends at the end and announces only that slot: a list growing to 3 items reports
            // an insert at index 2.
            adapter?.apply {
                tabs.add(it)
                notifyItemInserted(tabs.size - 1)
            }
            //保存当前tab列表
            addDisposable(
                vm.saveTabs(getSharedPreferences(
                    Constant.userData, MODE_PRIVATE
                ).getString("accessToken", null), adapter?.tabs
                ).subscribe({ }, { it.printStackTrace() }, Functions.EMPTY_ACTION)
            )


        }

        //删除tab订阅
        var replayedRemove = vm.removedTab.value != null
        // A replay here would act on the empty list, then save that empty list.
        vm.removedTab.observe(this) {
            if (replayedRemove) {
                replayedRemove = false
                return@observe
            }
            adapter?.apply {
                // Removes the first equal element. If none matches, the list is unchanged but the
                // save below still runs.
                tabs.remove(it)
                // Rebinds every visible row, because the removed index is not known here.
                notifyDataSetChanged()
            }
            //保存删除后的tab列表
            addDisposable(
                vm.saveTabs(
                    getSharedPreferences(
                        Constant.userData, MODE_PRIVATE
                    ).getString("accessToken", null),
                    adapter?.tabs
                ).subscribe({ }, { it.printStackTrace() }, Functions.EMPTY_ACTION)
            )

        }
        binding.closeIcon.setOnClickListener {
                finish()
        }
    }

    /**
     * Owns the tab list shown in the grid and applies drag moves to it. It rebinds rows from that
     * list, and it is the OnItemMoveListener that TabDragCallback calls.
     */
    inner class TabsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        OnItemMoveListener {

        val tabs: MutableList<NewTopTabsBean.Data.TopTab> = ArrayList()

        override fun getItemCount() = tabs.size

        //拖动操作
        override fun moveItem(fromPosition: Int, toPosition: Int) {
            val tab = tabs[fromPosition]
            tabs.remove(tab)
            tabs.add(toPosition, tab)
            notifyItemMoved(fromPosition, toPosition)

            addDisposable(
                vm.saveTabs(getSharedPreferences(
                    Constant.userData, Context.MODE_PRIVATE
                ).getString("accessToken", null), adapter?.tabs)
                    .subscribe(
                        { MobclickAgent.onEvent(this@TabsActivity, "RefreshTabs", mapOf("page" to "HomePage")) },
                        { it.printStackTrace() }, Functions.EMPTY_ACTION
                    )
            )
        }

        //创建视图
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The item is inflated against the parent for its layout params but not attached;
            // RecyclerView attaches it.
            val itemView = LayoutInflater.from(this@TabsActivity)
                .inflate(R.layout.layout_item_tabs, parent, false)
            return TabViewHolder(itemView)
        }

        //数据绑定
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val tab = tabs[position]
            holder.itemView.apply {
                // Creates the shared loader on first use, checking again inside the lock; the !!
                // below relies on getInstance having set instance.
                if (ImageLoader.instance == null) {
                    synchronized(Any::class.java) {
                        if (ImageLoader.instance == null) {
                            ImageLoader.getInstance()
                        }
                    }
                }
                // The picture is loaded into the row's image with a corner radius of 20.
                ImageLoader.instance!!.loadWithRadius(
                    tab.litpic,
                    findViewById<ImageView>(R.id.iv_tab),
                    20
                )

                findViewById<TextView>(R.id.tv_tab).text = tab.title
            }
        }

        /**
         * Both drag callbacks are empty, so selecting and dropping a row add no extra visual
         * change.
         */
        inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), OnDragVHListener {
            override fun onItemSelected() {
            }

            override fun onItemFinsh() {
            }
        }

    }

    /***
     * Tab界面拖拽效果设置
     */
    inner class TabDragCallback : ItemTouchHelper.Callback() {

        /**
         * Allows drag in every direction when the list is a grid (as set in initListener),
         * otherwise only up and down. Swipe flags are 0, so swiping is never offered.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {

            var dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN

            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or
                        ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
            }

            //只允许拖拽,不允许滑动删除
            return ItemTouchHelper.Callback.makeMovementFlags(
                dragFlags, 0
            )
        }

        /**
         * Returning true tells ItemTouchHelper the move was applied, and returning false keeps the
         * dragged view in place.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            if (viewHolder.itemViewType != target.itemViewType)
                return false

            if (recyclerView.adapter is OnItemMoveListener) {

                //前两个位置固定,不可移动
                if ((viewHolder.adapterPosition == 0 || viewHolder.adapterPosition == 1) ||
                    (target.adapterPosition == 0 || target.adapterPosition == 1)
                )
                    return false

                (recyclerView.adapter as OnItemMoveListener?)?.apply {
                    moveItem(viewHolder.adapterPosition, target.adapterPosition)
                }


            }
            return true
        }

        /**
         * Never called, since getMovementFlags grants no swipe directions.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            //不支持滑动
        }

        /**
         * Runs when the drag ends or is cancelled, before the base class restores the view.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder is OnDragVHListener) {
                viewHolder.onItemFinsh()
            }
            super.clearView(recyclerView, viewHolder)
        }

        /**
         * Only the drag start is forwarded, because the drop is handled in clearView.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                if (viewHolder is OnDragVHListener) {
                    viewHolder.onItemSelected()
                }

            }
        }
    }


}

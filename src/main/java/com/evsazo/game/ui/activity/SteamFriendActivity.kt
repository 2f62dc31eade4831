/*
 * Shows the Steam friends for the id string passed in the "friends" intent extra. initView
 * inflates the layout, binds its views and attaches an empty adapter. initListener wires the click
 * and refresh handlers, observes the view model's playerList and then starts the fetch. Each
 * emitted list sets a one-row count header and the adapter data, or switches to the empty state.
 * initListener uses bind and friendsAdapter, so initView must run first.
 */
package com.evsazo.game.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import adapter.SteamFriendAdapter
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.init.BaseActivity2
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.account.SteamData
import com.evsazo.game.ui.viewmodel.GameAccountVM
import com.evsazo.game.ui.widgets.ProgressWidget
import databinding.ActivitySteamFriendBinding
import listener.BackClickHandler
import listener.CheckedChangeHandler
import toast.ToastUtil
import androidx.viewbinding.ViewBindings

@NBSInstrumented
class SteamFriendActivity : BaseActivity2(), OnItemClickListener {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set only in initView; initListener and the observer read it, so touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var friendsAdapter: SteamFriendAdapter
    lateinit var bind: ActivitySteamFriendBinding
    /**
     * viewModels() scopes the view model to this activity; its playerList feeds the observer
     * registered in initListener.
     */
    val viewModel: GameAccountVM by viewModels()
    /**
     * Read once on first access and cached; it is null when the extra is absent.
     */
    val friendsExtra: String? by lazy { intent.getStringExtra("friends") }

    override fun initView() {
        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_steam_friend, null, false)
        // Always holds the id currently being looked up, so the exception names the first view
        // that was not found. For example, if rv_friends is absent, the throw reports
        // R.id.rv_friends.
        var missingId = R.id.iv_back
        val ivBack: ImageView? = ViewBindings.findChildViewById(view, R.id.iv_back)
        if (ivBack != null) {
            missingId = R.id.progress_widget
            val progressWidget: ProgressWidget? = ViewBindings.findChildViewById(view, R.id.progress_widget)
            if (progressWidget != null) {
                missingId = R.id.rv_friends
                val rvFriends: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_friends)
                if (rvFriends != null) {
                    missingId = R.id.refresh_layout
                    val refreshLayout: SmartRefreshLayout? = ViewBindings.findChildViewById(view, R.id.refresh_layout)
                    if (refreshLayout != null) {
                        // Assumes the layout root is a LinearLayout; any other root type throws
                        // ClassCastException.
                        val root = view as LinearLayout
                        bind = ActivitySteamFriendBinding(root, ivBack, progressWidget, rvFriends, refreshLayout)
                        setContentView(root)
                        // Starts with no data; the playerList observer fills it with setList.
                        friendsAdapter = SteamFriendAdapter(R.layout.item_steam_friend, null)
                        bind.rvFriends.adapter = friendsAdapter
                        // Only pull-to-refresh is enabled, so the list arrives in one request with
                        // no paging.
                        bind.refreshLayout.setEnableLoadMore(false)
                        return
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initListener() {

        friendsAdapter.setOnItemClickListener(this)
        bind.ivBack.setOnClickListener(BackClickHandler(this, 6))
        bind.refreshLayout.setOnRefreshListener(CheckedChangeHandler(this, 3))
        // finishRefresh runs before the emptiness check, so the refresh indicator stops for empty
        // and non-empty results alike.
        viewModel.playerList.observe(this) { userSteamModel ->
            bind.refreshLayout.finishRefresh()
            if (userSteamModel.isNotEmpty()) {

                bind.progressWidget.showContent()

                // A fresh header is inflated on every non-empty emission. It must contain
                // tv_friend_size, or a NullPointerException is thrown.
                val headerView = layoutInflater.inflate(R.layout.inflate_friend_header, null, false)
                if (ViewBindings.findChildViewById<TextView>(headerView, R.id.tv_friend_size) == null) {
                    val resourceName = headerView.resources.getResourceName(R.id.tv_friend_size)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val friendsHeader: LinearLayout = headerView as LinearLayout
                val friendSize = friendsHeader.findViewById<TextView>(R.id.tv_friend_size)
                // The count is the list size, so a list of 12 friends shows "12".
                friendSize.text = userSteamModel.size.toString()

                // Replace an existing header instead of stacking a new one
                val headerLayout = friendsAdapter.headerLayout
                // On the first non-empty result there is no header child yet, so it is added.
                // Later refreshes swap the child at index ZERO, which keeps a single header.
                if (headerLayout != null && headerLayout.childCount > 0) {
                    headerLayout.removeViewAt(ZERO)
                    headerLayout.addView(friendsHeader, ZERO)
                } else {
                    friendsAdapter.addHeaderView(friendsHeader, 0, 1)
                }
                // Replaces the adapter's data with the emitted list.
                friendsAdapter.setList(userSteamModel)
            } else {
                // The adapter's previous items are not cleared here.
                bind.progressWidget.showEmpty()
            }
        }

        // A missing or empty extra shows a toast and finishes the activity without any request;
        // the !! cannot fail because isEmpty also covers null.
        if (!TextUtils.isEmpty(friendsExtra)) {
            viewModel.fetchPlayerList(friendsExtra!!)
        } else {
            ToastUtil.show("数据错误，请刷新重试！")
            finish()
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(this, UserSteamInfoActivity::class.java)
        // Assumes every item in adapter.data is a SteamData; the cast fails otherwise.
        intent.putExtra("steamId", (adapter.data[position] as SteamData).steamid)
        startActivity(intent)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the traced span includes the base class's
        // creation work.
        NBSTraceEngine.startTracing(SteamFriendActivity::class.java.name)
        super.onCreate(bundle)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key event is recorded before normal handling, and the base result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, SteamFriendActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(SteamFriendActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(SteamFriendActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The start and stop notices let the monitor follow this activity's visibility.
        NBSApplicationStateMonitor.getInstance().activityStarted(SteamFriendActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(SteamFriendActivity::class.java.name)
        super.onStop()
    }
}

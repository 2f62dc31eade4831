/*
 * Shows a player's account details for the steamId passed in the intent. initListener attaches a
 * handler to each GameAccountVM LiveData, sets up the refresh layout with load-more disabled and
 * sets up the list adapter. It then starts four fetches, whose results reach the screen only
 * through those observers. initView must run first, since it creates the binding that initListener
 * uses.
 */
package com.evsazo.game.ui.activity

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import bc.CancelClickListener
import callbacks.GameDetailHandler
import callbacks.GameListHandler
import callbacks.PlayerLevelHandler
import callbacks.PlayerSummaryHandler
import callbacks.StoreInfoHandler
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.ui.viewmodel.GameAccountVM
import databinding.UserSteamInfoBinding
import items.SteamAdapter
import loading.RefreshLoadHandler
import toast.ToastUtil

/**
 * 用户详细
 */
@NBSInstrumented
class UserSteamInfoActivity : BaseActivity2() {
    val viewModel: GameAccountVM by viewModels()
    /**
     * Read once on first access; it is null when the intent carries no such extra.
     */
    val steamId: String? by lazy { intent.getStringExtra("steamId") }
    lateinit var bind: UserSteamInfoBinding
    lateinit var steamAdapter: SteamAdapter
    companion object {
        const val ZERO = 0
    }

    override fun initListener() {
        viewModel.gameDetail.observe(this, Observer(GameDetailHandler(this)))

        viewModel.storeInfo.observe(this, Observer(StoreInfoHandler(this)))
        viewModel.playerSummary.observe(this, Observer(PlayerSummaryHandler(this)))
        viewModel.playerLevel.observe(this, Observer(PlayerLevelHandler(this)))
        viewModel.gameList.observe(this, Observer(GameListHandler(this)))
        viewModel.messageText.observe(this) { ToastUtil.show(it) }

        bind.refreshLayout.setEnableLoadMore(false)
        bind.refreshLayout.setOnRefreshListener(RefreshLoadHandler(this,3))
        bind.backIcon.setOnClickListener {
            finish()
        }
        steamAdapter = SteamAdapter(this,supportFragmentManager,lifecycle)
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        bind.recyclerView.setHasFixedSize(true)
        bind.recyclerView.layoutManager = LinearLayoutManager(bind.recyclerView.context)
        bind.recyclerView.adapter = steamAdapter
        bind.actionIcon.setOnClickListener(CancelClickListener(this,7))
        // TextUtils.isEmpty is true for both null and an empty string, so the non-null assertions
        // below cannot fail. With no id, no request is made.
        if (!TextUtils.isEmpty(steamId)) {
            viewModel.fetchPlayerSummary(steamId!!)
            viewModel.fetchPlayerLevel(steamId!!)
            viewModel.fetchGameInfo(steamId!!)
            viewModel.fetchGameList(steamId!!)
        }
    }

    override fun initView() {
        bind = UserSteamInfoBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setLightStatusBars(bind.root, false)
    }

}

/*
 * Builds a tabbed detail screen for a game, its community, its wiki and its Steam achievements,
 * opened from ids passed in the launching intent. initView reads the ids and asks CommunityVM for
 * a tab configuration for the first non-zero one. applyTabConfig then rebuilds the fragment and
 * title lists, the pager adapter and the tab strip from that response, or from the intent ids
 * alone when the request does not succeed. The shared lists and currentPosition are read later by
 * the pager listener, the tab tracker, the search button and the share button. The activity also
 * starts Alipay or WeChat payments chosen in the product dialog, and moves an embedded web video
 * player into and out of full screen.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.feed.FragmentListPagerAdapter
import app.init.BaseActivity2
import app.share.UnpaidOrderDialog
import app.ui.binding.MainPanelBinding
import app.util2.UrlUtils
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.shop.OrderPayBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.pop.http.body.resp.GameTabConfigBean
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.community.ui.CommunityCommunityFragment
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.OnWebviewWindowListener
import com.evsazo.game.ui.ContentType
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.dialog.GameProductDialog
import com.evsazo.game.ui.fragment.GameCategoryFragment
import com.evsazo.game.ui.fragment.WikiWebViewFragment
import com.evsazo.game.ui.steam.SteamCommunityAchieveFragment
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.wxapi.ALiPlay
import com.evsazo.game.wxapi.WxPay
import org.json.JSONObject
import com.flyco.tablayout.listener.OnTabSelectListener
import resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ui.viewmodel.MobileGameViewModel
import java.lang.ref.WeakReference

/**
 * Implements OnWebviewWindowListener so embedded web pages can ask for full-screen video, and
 * GameProductDialog.BuyListener so a purchase dialog can hand back the chosen payment method.
 */
class CommunityActivity : BaseActivity2(), OnWebviewWindowListener,
    GameProductDialog.BuyListener
{
    private lateinit var binding: MainPanelBinding
    private val communityViewModel: CommunityVM by viewModels()
    // Zero means no community or game; applyTabConfig may overwrite both with the ids from the
    // server configuration.
    private var communityId = 0L
    private var gameId = 0L

    /**
     * currentPosition 当前tab 第几个
     * from 传递进来的 是要定位到哪一个tab
     */
    private var currentPosition = 0
    // Tab index to open first, default 0; applyTabConfig applies it to both the tab strip and the
    // pager and reports it as the first exposure.
    private val from by lazy {
        intent.getIntExtra("position", 0)
    }
    private val steamId by lazy {
        intent.getLongExtra("steamId", 0)
    }
    private val wikiId by lazy {
        intent.getLongExtra("wikiId", 0)
    }

    private val category by lazy {
        intent.getIntExtra("category", 1)
    }
    // Filled from the tab configuration and read only when sharing from the wiki tab.
    private var wikiUrl = ""

    // Parallel lists: titles[i] labels fragments[i]. Both are cleared and refilled together in
    // applyTabConfig, and the search and share buttons index fragments with currentPosition.
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    private val steamViewModel by viewModels<SteamViewModel>()

    override fun initView() {
        binding = MainPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // The community id arrives as a string extra; a missing extra makes !! throw and a
        // non-numeric one makes toLong throw, and both cases fall back to 0.
        communityId = try {
            intent.getStringExtra("Community_id")!!.toLong()
        } catch (e: Throwable) {
            0
        }


        // The game id arrives as an Int extra (default 0) and is widened to Long to match the
        // other ids.
        gameId = try {
            intent.getIntExtra("gameId", 0).toLong()
        } catch (e: Throwable) {
            0
        }


        // The first non-zero id decides the tab config request; its index + 1 is the type
        try {
            // Example: gameId 0 and communityId 42 select the pair (1, 42), so the request is for
            // id 42 with type 2. When all four ids are 0, first throws NoSuchElementException,
            // which the outer catch turns into a toast and finish.
            listOf(
                0 to gameId,
                1 to communityId,
                2 to wikiId,
                3 to steamId
            ).first {
                it.second != 0L
            }.let { (type, id) ->
                communityViewModel.getGameTabConfig(id, type + 1).onEach { result ->
                    try {
                        // Any emission other than Success rebuilds the tabs from the intent ids
                        // only, with no wiki tab.
                        if (result is Resource.Success) {
                            applyTabConfig(result.data)
                        } else {
                            applyTabConfig(null)
                        }
                    } catch (_: Throwable) {
                    }
                }.launchIn(lifecycleScope).start()
            }
        } catch (_: Throwable) {
            "参数错误".toast()
            // Closes the screen when no usable id was passed.
            finish()
        }
        // Seeds the position so the search button uses the requested tab before the user changes
        // page.
        currentPosition = from

        lifecycleScope.launch {
            // Any Steam error sends the pager back to the first tab.
            steamViewModel.errorFlow.collect {
                binding.viewPager.currentItem = 0
            }
        }
    }

    // Adds tabs in a fixed order: game, community, wiki, achievements, each only when its id or
    // URL is present. Example: a bean with gameId 5, communityId 0, a non-empty wikiUrl and
    // steamAppId 0 gives the tabs 游戏 and 攻略. The same Bundle instance is given to the community,
    // wiki and achievement fragments.
    private fun applyTabConfig(bean: GameTabConfigBean?) {
        val bundle = Bundle()
        bundle.putString("Community_id", communityId.toString())
        bundle.putBoolean("isFromCommunity", true) //是否从社区页面跳转过来
        fragments.clear()
        titles.clear()
        // Server values take precedence over the intent ids, and the game id is also pushed into
        // gameDetailViewModel so the game detail can load.
        bean?.let {
            gameId = it.gameId
            gameDetailViewModel.gameId = it.gameId.toInt()
            communityId = it.communityId
            wikiUrl = it.wikiUrl ?: ""
        }

        // GameCategoryFragment is created without arguments; gameId reaches only the fragments
        // that receive this bundle.
        bundle.putInt("gameId", gameId.toInt())
        if (gameId != 0L) {
            fragments.add(GameCategoryFragment())
            titles.add("游戏")
        }
        if (communityId != 0L) {
            val fragment = CommunityCommunityFragment()
            bundle.putString("Community_id", communityId.toString())
            fragment.arguments = bundle
            titles.add("社区")
            fragments.add(fragment)
        }

        // The wiki tab comes only from the server configuration; the intent wikiId is used only to
        // choose the configuration request.
        if (bean != null) {
            if (!bean.wikiUrl.isNullOrEmpty()){
                val fragment = WikiWebViewFragment()
                bundle.putLong("wikiId", bean.wikiId)
                bundle.putString("wikiUrl", bean.wikiUrl)
                fragment.arguments = bundle
                titles.add("攻略")
                fragments.add(fragment)
            }
        }

        // With a bean, its steamAppId decides; the intent steamId is used only when the bean is
        // null. Example: a null bean and steamId 730 add the achievements tab with appid 730.
        if ((bean?.steamAppId ?: steamId) != 0L) {
            val fragment = SteamCommunityAchieveFragment()
            fragment.arguments = bundle
            bundle.putLong("appid", bean?.steamAppId ?: steamId)
            titles.add("成就")
            fragments.add(fragment)
        }
        // A new adapter is created on every rebuild, and offscreenPageLimit equals the tab count
        // so every page stays alive once created.
        val adapter = FragmentListPagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = adapter
        binding.viewPager.offscreenPageLimit = titles.size

        adapter.setFragments(fragments)
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
        binding.tabLayout.currentTab = from
        binding.viewPager.currentItem = from

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                MobclickAgent.onEvent(this@CommunityActivity, "sq_gc_sqxqy_tab", mapOf("tab" to titles[position]))
                // Index 0 is the game tab only when gameId is non-zero, because that tab is always
                // added first.
                if (position == 0 && gameId != 0L) {
                    MobclickAgent.onEvent(this@CommunityActivity, "sqxqy_yxTab")
                }
                // Stored for the search and share buttons, which act on the page currently shown.
                currentPosition = position
                trackTabExposure(currentPosition)
            }

        })
        trackTabExposure(from)
        // The share icon is shown only when there is a game to share.
        binding.imageOne.visibility = if (gameId == 0L) View.GONE else View.VISIBLE
    }

    // Clicks on a tab are reported with its title and the game name; a failure such as an index
    // out of range is swallowed.
    override fun initListener() {
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                try {
                    BiTrackReporter.trackWithExtra(
                        BITrackItem.TAB,
                        BITrackPage.GAME_DETAIL,
                        BITrackEvent.CLICK,
                        JSONObject(
                            mapOf(
                                "title" to titles[position],
                                "game_id" to gameId,
                                "game_name" to gameDetail?.commonName
                            )
                        ).toString()
                    )
                } catch (_: Throwable) {}
            }

            override fun onTabReselect(position: Int) {

            }
        })
        binding.imageThree.setOnClickListener {
            finish()
        }
        binding.imageTwo.setOnClickListener {
            BiTrackReporter.trackWithExtra(
                BITrackItem.GLOBAL_SEARCH,
                BITrackPage.GAME_DETAIL,
                BITrackEvent.CLICK,
                null
            )
            // The tab set can shrink after a rebuild, so a stale position is reset to the first
            // tab.
            if (currentPosition >= fragments.size) {
                currentPosition = 0
            }
            run {
                val intent = Intent(this@CommunityActivity, SearchActivity::class.java)
                    .putExtra("from", currentPosition)
                    .putExtra("index", try {
                        // Passes search index 4 when the wiki tab is showing and 0 otherwise; any
                        // exception falls back to 0.
                        if (fragments.isNotEmpty() && fragments[currentPosition] is WikiWebViewFragment) {
                            4
                        } else {
                            0
                        }
                    } catch (e: Throwable) {
                        0
                    }
                    )
                startActivity(intent)
            }

        }
        // Sharing needs at least one tab and a loaded game detail; otherwise the click does
        // nothing.
        binding.imageOne.setOnClickListener {
            if (fragments.isNotEmpty()) {
                val bean = gameDetail
                bean?.let { _bean ->
                    var shareBean = buildShareMessage(_bean)
                    shareBean?.let { _shareBean ->
                        //游戏详情的攻略页
                        val isFromGameDetailWiki =
                            fragments.getOrNull(currentPosition) is WikiWebViewFragment
                        // From the wiki tab, the link, title and text are replaced with wiki ones.
                        // Example: a wikiUrl ending in ?communityId=7 is stored back as
                        // ?Community_id=7 and shared with &type= and the GAME_WIKI type appended.
                        if (isFromGameDetailWiki) {
                            if (wikiUrl.contains("communityId")) {
                                wikiUrl = wikiUrl.replace("communityId", "Community_id")
                            }
                            _shareBean.url = "${wikiUrl}&type=${ContentType.GAME_WIKI.type}"
                            _shareBean.title = "《${gameDetail?.chineseName}》攻略集"
                            _shareBean.content = "主线全流程、支线、收集、图鉴...尽在3DM游戏社区"
                        }
                        val fragment = BottomShareDialog(_shareBean, ShareType.getCopyLinkShareTypes())
                        fragment.show(supportFragmentManager, "BottomShareDialog")
                    }
                }
            }

        }
    }

    /**
     * 根据价格、折扣和免费状态生成分享标题
     */
    private fun buildShareMessage(mGameDetailsBean: GameDetailNewBean?): ShareMessageBean? {
        // Expects steamPrice to be non-null, since each access uses !!. The title rule is checked
        // in order: free, then mall sale (sellStatus 1), then Steam discount, then plain price.
        // Example: not free, sellStatus 1, mallDisRate "20%" and mallDiscount "39.00" give
        // "-20%《name》仅39.00元".
        if (mGameDetailsBean != null) {
            val url = UrlUtils.appendQueryParams(
                UrlUtils.getBaseUrl() + "bridge-games-land",
                mapOf(
                    "id" to gameId.toString(),
                    "type" to ContentType.GAME_TOPIC.type.toString(),
                    "Community_id" to mGameDetailsBean.communityId.toString()
                )
            )
            val isFree = mGameDetailsBean.steamPrice!!.free == 1
            val discount = mGameDetailsBean.steamPrice!!.discount
            val currentPrice = mGameDetailsBean.steamPrice!!.currentPrice
            var title = "《${mGameDetailsBean.chineseName}》"
            if (isFree) {
                title = "《${mGameDetailsBean.chineseName}》游戏介绍"
            } else if (mGameDetailsBean.sellStatus == 1) {
                val mallDisRate = mGameDetailsBean.mallDisRate
                val mallDiscount = mGameDetailsBean.mallDiscount
                title = if (!mallDisRate.isNullOrEmpty() && "0%" != mallDisRate && "0" != mallDisRate) {
                    "-$mallDisRate《${mGameDetailsBean.chineseName}》"
                } else {
                    "《${mGameDetailsBean.chineseName}》"
                }
                if (!mallDiscount.isNullOrEmpty() && "0.00" != mallDiscount) {
                    title = "${title}仅${mallDiscount}元"
                }
            } else if (discount.isNotEmpty() && "0" != discount) {
                title = if (currentPrice.isNotEmpty()) {
                    "-$discount%《${mGameDetailsBean.chineseName}》仅${currentPrice}元"
                } else {
                    "-$discount%《${mGameDetailsBean.chineseName}》"
                }
            } else if (currentPrice.isNotEmpty()) {
                // The price text 暂无价格 is treated as having no price, so the title is just the
                // name.
                title = if ("暂无价格" != currentPrice) {
                    "${mGameDetailsBean.steamPrice!!.currentPrice}元《${mGameDetailsBean.chineseName}》"
                } else {
                    "《${mGameDetailsBean.chineseName}》"
                }
            }
            // The share link always points to the game topic landing page for gameId, whichever
            // tab is open.
            return ShareMessageBean(
                title,
                mGameDetailsBean.description,
                mGameDetailsBean.logoUrl,
                url,
                ContentType.GAME_TOPIC.type,
                gameId.toString()
            )
        }
        return null
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
    }

    // ALiPlay holds the activity only through a WeakReference; its callback shows
    // UnpaidOrderDialog for orderSn on the main dispatcher.
    override fun selectAliPay(orderSn: String, payInfo: String?) {
        lifecycleScope.launch {
            val aLiPlay = ALiPlay(WeakReference(this@CommunityActivity), payInfo) {
                lifecycleScope.launch(Dispatchers.Main) {
                    UnpaidOrderDialog(this@CommunityActivity, orderSn).show()
                }
            }
            aLiPlay.onStartPay()
        }
    }

    // Same flow as selectAliPay, but through WxPay with the WeChat parameters.
    override fun selectWxPay(orderSn: String, params: OrderPayBean.WxParams?) {
        lifecycleScope.launch {
            val wxPay = WxPay(WeakReference(this@CommunityActivity), params) {
                lifecycleScope.launch(Dispatchers.Main) {
                    UnpaidOrderDialog(this@CommunityActivity, orderSn).show()
                }
            }
            wxPay.onStartPay()
        }
    }

    // playerView must be non-null in both cases, and parentView is the container that takes the
    // player back when full screen ends.
    override fun setWebVideoFullWindow(
        fullWindow: Boolean, playerView: View?,
        parentView: View?
    ) {
        if (fullWindow) {
            enterFullscreen(playerView!!)
        } else {
            exitFullscreen(playerView!!, parentView)
        }
    }

    // Created through SavedStateViewModelFactory with the application; applyTabConfig sets its
    // gameId, and gameDetail reads its latest value.
    private val gameDetailViewModel: MobileGameViewModel by viewModels {
        SavedStateViewModelFactory(
            MyApplication.application,
            this
        )
    }
    // Null until the game detail has loaded, so the share and tracking code must handle a null
    // value.
    private val gameDetail: GameDetailNewBean?
        get() = gameDetailViewModel.gameDetailLiveData.value

    /**
     * 退出全屏，移除全屏视图，并且切换回小屏幕视图
     */
    private fun exitFullscreen(videoView: View, parentView: View?) {
        // Restores portrait and fixed-width scaling. The view is then detached from the
        // full-screen container and from any other parent before it is added back to parentView,
        // because addView throws if the child still has a parent.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The player view must contain player_view; otherwise setting resizeMode
        // fails.
        val playerView = videoView.findViewById<StyledPlayerView>(R.id.player_view)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        binding.layoutTop.removeView(videoView)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        if (videoView.parent != null) {
            val parent = videoView.parent as ViewGroup
            parent.removeView(videoView)
        }
        (parentView as ViewGroup).addView(videoView, layoutParams)
    }

    /**
     * 进入全屏，将视频视图从小屏幕移除，添加到全屏容器中
     */
    private fun enterFullscreen(videoView: View) {
        // Switches to landscape with fixed-height scaling, detaches the view from wherever it is
        // and fills layoutTop with it.
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val playerView = videoView.findViewById<StyledPlayerView>(R.id.player_view)
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        binding.layoutTop.removeView(videoView)
        if (videoView.parent != null) {
            val parent = videoView.parent as ViewGroup
            parent.removeView(videoView)
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(0, 0, 0, 0)
        binding.layoutTop.addView(videoView, layoutParams)
    }
    // Reports a tab exposure with its title, the game id and the name; a position outside titles
    // (for example an out-of-range from) is swallowed by the catch.
    private fun trackTabExposure(position: Int) {
        try {
            BiTrackReporter.trackWithExtra(
                BITrackItem.TAB,
                BITrackPage.GAME_DETAIL,
                BITrackEvent.EXPOSURE,
                JSONObject(
                    mapOf(
                        "title" to titles[position],
                        "game_id" to gameId,
                        "game_name" to gameDetail?.commonName
                    )
                ).toString()
            )
        } catch (_: Throwable) {}
    }
}

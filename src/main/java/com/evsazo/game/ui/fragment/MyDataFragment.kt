/*
 * Builds and drives the signed-in user's profile page: a header with avatar, counts and badges, a
 * linked Steam account card with a friend list, and a two-tab pager of creation and game pages.
 * Requests go out through view models and come back as LiveData, flows or an Rx subscription, and
 * each result is bound straight into the views. initData must run first, because every other
 * method reads the lateinit bindings it creates. The fragments list and currentPage tie the pager
 * to pull-to-refresh and to Steam account changes, so only the visible page is told to reload.
 * SteamSessionHolder keeps the last account info and the refresh callback for the Steam web pages.
 */
package com.evsazo.game.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import app.event.BadgeWornEvent
import app.init.BaseEventFragment
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.yunxin.kit.chatkit.repo.ChatRepo
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.game.Slides
import com.evsazo.game.api.beans.personalCenter.UserDataBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.constant.Constants
import com.evsazo.game.busibase.pop.http.body.resp.SteamAccountInfo
import com.evsazo.game.busibase.pop.http.body.resp.SteamFriend
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.greendao.UserInfo
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.BannerListener
import com.evsazo.game.message.IMManager
import com.evsazo.game.message.CollectSingleListActivity
import com.evsazo.game.my.history.VisitorHistoryActivity
import com.evsazo.game.my.user.MyCreationFragment
import com.evsazo.game.my.user.MyGameFragment
import com.evsazo.game.tools.verify.login.LoginState
import com.evsazo.game.ui.activity.CollectionActivity
import com.evsazo.game.ui.activity.FansActivity
import com.evsazo.game.ui.activity.FollowListActivity
import com.evsazo.game.ui.activity.LoginActivity
import com.evsazo.game.ui.activity.NewWebActivity
import com.evsazo.game.ui.activity.PreviewHeadActivity
import com.evsazo.game.ui.activity.ReceivedBadgeActivity
import com.evsazo.game.ui.activity.ScanDefinedActivity
import com.evsazo.game.ui.activity.SettingActivity
import com.evsazo.game.ui.activity.UserInfoActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.custom.SlidingScaleTabLayout
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.shop.OrderNewActivity
import com.evsazo.game.ui.steam.SteamSessionHolder
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.ui.steam.buildSteamProfileUrl
import com.evsazo.game.ui.viewmodel.BadgeViewModel
import com.evsazo.game.ui.viewmodel.VerifyViewModel
import com.evsazo.game.ui.widgets.ContentWrappingViewPager
import com.evsazo.game.utils.AppUtils
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.PermissionRequester
import com.evsazo.game.busibase.view.RoundCornersTransformation
import app.ui.binding.IncludedInfoBinding
import app.ui.binding.HomeFragmentBinding
import util.DensityUtils
import utils.ListUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.LoginSuccessEvent
import resource.Resource
import network.safeLaunch
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import app.tabs.TabPagerAdapter
import content.action.ContentItemRouter
import app.util2.ToastUtils2
import app.util2.UserManager
import app.util.FormatUtils
import app.util.MmkvHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class MyDataFragment : BaseEventFragment(), BannerListener {
    /**
     * Set in initData; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var bind: HomeFragmentBinding
    /**
     * Wraps the layoutCenter include inside bind, so it can only be bound after bind is inflated,
     * and it points at the same views as bind.layoutCenter.
     */
    private lateinit var centerBind: IncludedInfoBinding
    private val myViewModel: MyVm by viewModels()
    private val badgeViewModel: BadgeViewModel by viewModels() // 徽章数据
    private val verifyViewModel: VerifyViewModel by viewModels()
    /**
     * The fragment-scoped instance sends every bind, unbind, account and friend request made here.
     */
    private val steamViewModel: SteamViewModel by viewModels()
    // Activity 作用域的 SteamViewModel
    internal val activitySteamViewModel: SteamViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SteamViewModel::class.java)
    }
    /**
     * Index into fragments for the page now shown. It is restored from storage in setupViewPager
     * and updated on every page change, and refresh and onSteamInfoChanged use it to reach that
     * one page.
     */
    private var currentPage = 0
    /**
     * Titles map to pages by position, so the order must match the order of fragments.add in
     * setupViewPager.
     */
    var tabTitles = arrayOf("创作", "游戏")
    private var fragments: MutableList<Fragment> = arrayListOf()

    /**
     * Runs each time the page is shown: it rebinds cached user data before any network reply and
     * registers the unread listener again.
     */
    override fun onVisible() {
        super.onVisible()
        refreshEmptyState()
        bindCachedUserInfo()
        observeUnreadCount()
    }

    override fun createContentView(): View {
        return bind.root
    }

    override fun refreshPage() {
        // Scrolling to the top first means the header is in view while autoRefresh fires the
        // refresh listener set in initView.
        bind.scrollView.scrollTo(0, 0)// 重置偏移量
        bind.refreshLayout.autoRefresh()
    }

    private fun setupViewPager() {
        // This runs from both the posted call in initView and the login observer, so the old pager,
        // its pages and the fragment list are dropped first. Otherwise a second call would stack
        // pagers and pages.
        val dropPages = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach { dropPages.remove(it) }
        dropPages.commitNowAllowingStateLoss()
        fragments.clear()
        bind.container.removeAllViews()
        // A new pager is built on every call and fills the container that was just emptied.
        val viewPager = ContentWrappingViewPager(bind.container.context)
        viewPager.id = 2131363223
        bind.container.addView(viewPager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        viewPager.clearOnPageChangeListeners()
        // With this behaviour only the selected page reaches RESUMED; the other page stays at
        // STARTED.
        val adapter = childFragmentManager.run { TabPagerAdapter(this, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) }
        viewPager.adapter = adapter
        fragments.add(MyCreationFragment())
        fragments.add(MyGameFragment())
        adapter.setFragments(fragments)
        // The tab layout receives a single image config whose size comes from 38 by 14 converted
        // by DensityUtils.toPx.
        bind.tabLayout.setViewPager(viewPager, tabTitles, mutableListOf(SlidingScaleTabLayout.ImageConfig().apply {
            imgWidth = DensityUtils.toPx(38)
            imgHeight = DensityUtils.toPx(14)
            imgGravity = 1
            imgDrawable = 2131231488
        }))
        bind.tabLayout.lazyLoad = true
        // The limit equals the page count (two here), so both pages stay alive and switching tabs
        // does not rebuild either one.
        viewPager.offscreenPageLimit = fragments.size
        // 恢复上次选中的页
        val page = MmkvHolder.getMmkv().getInt("creationIndex", 0)
        viewPager.currentItem = page
        currentPage = page
        // On each selection the pager is measured again for the new page's height, and the index
        // is saved so the next setup reopens the same tab.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPage = position
                viewPager.updateHeight()
                MmkvHolder.getMmkv().putInt("creationIndex", position)
            }
        })
    }

    /**
     * 加载图片
     */
    private fun loadTopImage() {
        // The image is center-cropped before the 32f rounded-corner transform. The URL comes from
        // UserManager's cached user, not from the bean that bindUserInfo receives.
        val transParent = RoundCornersTransformation(32F)
        val options = RequestOptions().transform(CenterCrop(), transParent)
        val builder = Glide.with(safeContext)
            .load(UserManager.getInstance().getUserInfo().top_img).dontAnimate().apply(options)
        builder.into(bind.imageCover)
    }

    /**
     * A non-forced account fetch, used as the refresh callback that the Steam web pages receive.
     */
    private fun refreshSteamDefault() {
        getSteamAccountInfo(false)
    }

    /**
     * Type 1 unbinds at once with the given token. On each emission it shows a toast, clears the
     * card and passes null on so the game page reloads. Any other type asks for a login address
     * and opens it in NewWebActivity. Type 0 gets the bind title; any other value, for example 2,
     * gets the unbind title.
     */
    internal fun onBindSteamClicked(type: Int, token: String) {
        if (type == 1) {
            // 解除绑定逻辑
            steamViewModel.unBindSteam(token).onEach {
                "解绑Steam成功".toast()
                bind.steamContainer.updateBindState(null)
                onSteamInfoChanged(null)
            }.launchIn(lifecycleScope).start()
            return
        }
        steamViewModel.getSteamLoginAdd(type).onEach { res ->
            when (res) {
                is Resource.Success -> {
                    requireActivity().startActivityEx(NewWebActivity::class.java, *arrayOf(
                        "url" to res.data,
                        "bindsteam" to true,
                        "title" to if (type == 0) "绑定Steam账号" else "Steam账号解绑"
                    ))
                }
                else -> {}
            }
        }.launchIn(lifecycleScope).start()

        // Registered as soon as the request is launched, whatever its result, so a later call to
        // the callback fetches account info again.
        SteamSessionHolder.setRefreshCallback {
            refreshSteamDefault()
        }
    }

    /**
     * The page's one unread listener: each show and login registers it afresh in place of the
     * last, and it is released when the page is destroyed.
     */
    private val unreadCountListener: (Int?) -> Unit = { unreadCount ->
        centerBind.let { ui ->
            if (unreadCount != null && unreadCount != 0) {
                // Counts above 99 are capped: 120 shows 99+ and 5 shows 5. Null or 0 hides the
                // label.
                if (unreadCount > 99) ui.tvMeCommunityNum.text = "99+"
                else ui.tvMeCommunityNum.text = unreadCount.toString()

                ui.tvMeCommunityNum.visible()
            } else {
                ui.tvMeCommunityNum.gone()
            }
        }
    }

    private fun observeUnreadCount() {
        // The listener is one val lambda, so removing before adding the same reference keeps
        // repeated calls from onVisible and the login event from stacking copies.
        IMManager.removeUnreadCountListener(unreadCountListener)
        IMManager.addUnreadCountListener(unreadCountListener)
    }

    /**
     * Released in onDestroy and not onDestroyView, since the listener writes to centerBind, which
     * stays set for the fragment's lifetime.
     */
    override fun onDestroy() {
        IMManager.removeUnreadCountListener(unreadCountListener)
        super.onDestroy()
    }

    private fun openSteamWeb(info: SteamAccountInfo) {
        // A null steamid is passed on as an empty string. The account name becomes the page title,
        // and the refresh callback is set afterwards so that account info can be fetched again.
        requireActivity().startActivityEx(NewWebActivity::class.java, *arrayOf(
            "url" to buildSteamProfileUrl(info.steamid ?: ""),
            "bindsteam" to true,
            "title" to info.name
        ))
        SteamSessionHolder.setRefreshCallback {
            refreshSteamDefault()
        }
    }

    /**
     * 设置标签栏主题
     */
    private fun setTabTheme(themeDark: Boolean) {
        // Called from the scroll listener, so views are only styled while the fragment is added.
        // Dark gives a white bar and black name; light makes the bar and the name transparent,
        // which hides the name over the cover image.
        if (isAdded) {
            if (themeDark) {
                bind.toolbar.setBackgroundColor(Color.WHITE)
                bind.textName.setTextColor(Color.BLACK)
                bind.ivScan.setImageResource(2131689927)
                bind.ivSetting.setImageResource(2131689939)
            } else {
                bind.toolbar.setBackgroundColor(Color.TRANSPARENT)
                bind.textName.setTextColor(Color.TRANSPARENT)
                bind.ivScan.setImageResource(2131689926)
                bind.ivSetting.setImageResource(2131689938)
            }
        }

    }

    private fun refreshEmptyState() {
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(it: UserDataBean.UserBean) {
        // Binds the server copy of the user. The cover foreground follows is_edittopimg, and the
        // avatar click takes this bean.
        loadTopImage()
        if (it.is_edittopimg == 1) {
            bind.imageCover.foreground = ResourceUtils.getDrawable(2131230868)
        } else {
            bind.imageCover.foreground = ResourceUtils.getDrawable(2131230888)
        }
        bind.imageArrow.setOnClickListener { _ ->
            onAvatarClick(it)
        }
        bind.textName.text = it.nickname
        bind.textTitle.text = it.nickname
        val loader = ImageLoader.getInstance()
        loader.loadAvatar(it.avatarstr, bind.imageArrow)
        val signature = it.signature
        bind.textHint.text = if (signature.isEmpty()) "还没有设置个性签名" else signature
        bind.tvLocation.setText("IP属地：${it.login_region}")
        // The location label is shown only when login_region is non-null.
        bind.tvLocation.visibility = if (it.login_region != null) View.VISIBLE else View.GONE
        // Follows and fans are formatted by FormatUtils.formatCount before display.
        bind.textSubtitle.text = FormatUtils.formatCount(it.follows)
        bind.textAction.text = FormatUtils.formatCount(it.fans)
        bind.gender.visibility = View.VISIBLE
        // Gender 1 and 2 each get an icon; any other value hides the icon.
        if (it.gender == 1) {
            bind.gender.setImageDrawable(ResourceUtils.getDrawable(2131689736))
        } else if (it.gender == 2) {
            bind.gender.setImageDrawable(ResourceUtils.getDrawable(2131689737))
        } else {
            bind.gender.visibility = View.GONE
        }
        // The gStatus view is shown only when avatar_isaudit equals 1.
        bind.gStatus.visibility = if (it.avatar_isaudit != 1) View.GONE else View.VISIBLE
        bind.consBadge.setOnClickListener { _ ->
            onBadgeClick(it)
        }
    }

    /**
     * Stores the account, or null, in SteamSessionHolder first. If the pager is built and the
     * current page is MyGameFragment, that page is told to refresh. Before setupViewPager has run
     * the list is empty and nothing more happens.
     */
    private fun onSteamInfoChanged(steamAccountInfo: SteamAccountInfo?) {
        SteamSessionHolder.setAccountInfo(steamAccountInfo)
        //刷新游戏列表
        if (fragments.size > 0 && fragments[currentPage] is MyGameFragment) {
            (fragments[currentPage] as MyGameFragment).notifyCurrentFragmentVisible()
        }
    }

    override fun clickSlider(slide: Slides) {
        // Routes by showtype. 0 and 2 open in WebActivity without a login check, 6 and 9 do the
        // same only for a logged-in user and otherwise start login, 1 does nothing, 34 hands the
        // URL to any app that handles ACTION_VIEW, and any other value shows a toast.
        when (slide.showtype) {
            2, 0 -> {
                val intent = Intent(safeContext, WebActivity::class.java)
                intent.putExtra("url", slide.webviewurl)
                intent.putExtra("title", slide.title)
                startActivity(intent)
            }

            6 -> {
                if (AppUtils.isLoggedIn(safeContext)) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", slide.webviewurl)
                    intent.putExtra("title", slide.title)
                    startActivity(intent)
                } else {
                    AppUtils.startLoginActivity(requireActivity())
                }
            }

            9 -> {
                if (AppUtils.isLoggedIn(safeContext)) {
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", slide.webviewurl)
                    intent.putExtra("title", slide.title)
                    startActivity(intent)
                } else {
                    AppUtils.startLoginActivity(requireActivity())
                }
            }

            1 -> {}

            34 -> {
                val uri = Uri.parse(slide.webviewurl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app opens this URL; the tap does nothing.
                }
            }

            else -> ToastUtils2.showDefaultToast("暂不支持的跳转类型，请更新到最新版本")
        }
    }

    fun onScanClick(view: View) {
        // Logs an analytics event and a BI click, then asks for the camera permission; the scanner
        // opens only from the grant callback.
        MobclickAgent.onEvent(safeContext, "sy_sewm")
        BiTrackReporter.trackWithExtra(BITrackItem.QRC, BITrackPage.MY, BITrackEvent.CLICK, mapOf("title" to "二维码扫描").toJson())
        if (AppUtils.isLoggedIn(safeContext)) {
            PermissionRequester(requireActivity(), Manifest.permission.CAMERA).requestPermission {
                startScanActivity()
            }
        } else {
            startActivity(Intent(safeContext, LoginActivity::class.java))
        }
    }

    private fun startScanActivity() {
        val intent = Intent(context, ScanDefinedActivity::class.java)
        startActivity(intent)
    }

    fun onFollowClick(view: View) {
        // Not logged in leads to LoginActivity. Otherwise the current uid is passed as user_id.
        MobclickAgent.onEvent(safeContext, "wd_gz")
        if (AppUtils.isLoggedIn(safeContext)) {
            val intent = Intent(context, FollowListActivity::class.java)
            val user_id = AppUtils.getCurrentUid()
            intent.putExtra("user_id", user_id)
            startActivity(intent)
        } else {
            startActivity(Intent(safeContext, LoginActivity::class.java))
        }
    }

    fun onFansClick(view: View) {
        MobclickAgent.onEvent(safeContext, "wd_fs")
        if (AppUtils.isLoggedIn(safeContext)) {
            val intent = Intent(context, FansActivity::class.java)
            val user_id = AppUtils.getCurrentUid()
            intent.putExtra("user_id", user_id)
            // Same as the follow list but for fans, with position set to 1.
            intent.putExtra("position", 1)
            startActivity(intent)
        } else {
            startActivity(Intent(safeContext, LoginActivity::class.java))
        }
    }

    fun onLikeClick(view: View) {
        if (AppUtils.isLoggedIn(safeContext)) {
            val intent = Intent(context, CollectSingleListActivity::class.java)
            startActivity(intent)
        } else {
            startActivity(Intent(safeContext, LoginActivity::class.java))
        }

    }

    /**
     * Opens the publisher with no login check.
     */
    fun onPublishClick(view: View) {
        startActivity(Intent(requireContext(), PublishActivity::class.java))
    }

    override fun initView() {
        bind.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh reloads the profile, Steam account and badges, but only the page now in
        // view: a creation page gets refreshCurrent and a game page is told it is visible.
        bind.refreshLayout.setOnRefreshListener {
            loadMyData()
            getSteamAccountInfo(false)
            refreshBadges()
            if (fragments.size > 0) {
                if (fragments[currentPage] is MyCreationFragment) {
                    (fragments[currentPage] as MyCreationFragment).refreshCurrent()
                }
                if (fragments[currentPage] is MyGameFragment) {
                    (fragments[currentPage] as MyGameFragment).notifyCurrentFragmentVisible()
                }
            }
        }
        // Posted so the pager is built on a later pass of the main loop, once the view is
        // attached.
        bind.refreshLayout.post {
            setupViewPager()
        }
        getSteamAccountInfo(false)
        bind.steamContainer.onBindClick = { type, token ->
            onBindSteamClicked(type, token)
        }
        // The collector runs while the fragment is at least STARTED, is cancelled when it stops,
        // and starts again on the next start.
        lifecycleScope.safeLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                activitySteamViewModelChanged()
            }
        }
        // Open Steam Web 的入口（例如卡片点击时）
        bind.steamContainer.onPrivacyClick = {
            openSteamWeb(it)
        }
        refreshBadges()
    }

    private suspend fun activitySteamViewModelChanged() {
        // collectLatest drops work for an older value once a newer one arrives. Null accounts are
        // skipped here, so this path never clears the card.
        activitySteamViewModel.accountFlow.collectLatest { account ->
            if (account != null) {
                bind.steamContainer.updateBindState(account)
                onSteamInfoChanged(account)
            }
        }
    }

    override fun loadData() {
        // Every login-state emission that finds the user logged in reloads the profile, fetches
        // Steam info with force set to true, rebuilds the pager and reloads badges.
        UserManager.getInstance().observeLoginState(this, Observer<LoginState> {
            if (UserManager.getInstance().isLoggedIn) {
                loadMyData()
                getSteamAccountInfo(true)
                setupViewPager()
                refreshBadges()
            }
        })
        bind.run {
            // The threshold is 100dp in pixels, 300px at density 3. Scrolling down past 301 turns
            // the bar dark and scrolling up to 300 or less turns it light. Moves below the line
            // going down, or above it going up, change nothing.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY && scrollY > DisplayUtils.dip2px(
                        safeContext, 100f
                    )
                ) {
                    setTabTheme(true)
                }
                if (scrollY < oldScrollY && scrollY <= DisplayUtils.dip2px(
                        safeContext, 100f
                    )
                ) {
                    setTabTheme(false)
                }
            })
            ivSetting.setOnClickListener {
                startActivity(Intent(safeContext, SettingActivity::class.java))
                BiTrackReporter.trackWithExtra(BITrackItem.SETUP, BITrackPage.MY, BITrackEvent.CLICK, mapOf("title" to "设置").toJson())
            }
            editInfo.setOnClickListener {
                // Logs an analytics event, then opens the user detail page with the current uid,
                // or the login page.
                MobclickAgent.onEvent(safeContext, "wd_bjgrxx")
                // 跳转个人详细信息界面
                if (AppUtils.isLoggedIn(safeContext)) {
                    val intent = Intent(activity, UserInfoActivity::class.java)
                    intent.putExtra("user_id", AppUtils.getCurrentUid())
                    startActivity(intent)
                } else {
                    startActivity(Intent(safeContext, LoginActivity::class.java))
                }
            }
        }
        centerBind.run {
            collectionLayout.setOnClickListener {
                // 跳转我的收藏页
                if (AppUtils.isLoggedIn(safeContext)) {
                    // The BI event is sent only for logged-in users, before the favourites page
                    // opens.
                    BiTrackReporter.trackWithExtra(BITrackItem.TAB, BITrackPage.MY, BITrackEvent.CLICK, JSONObject(mapOf("tab_id" to "my_myfavorites")).toString())
                    val intent = Intent(safeContext, CollectionActivity::class.java)
                    val user_id = AppUtils.getCurrentUid()
                    intent.putExtra("user_id", user_id)
                    startActivity(intent)
                } else {
                    startActivity(Intent(safeContext, LoginActivity::class.java))
                }
            }

            historyLayout.setOnClickListener {
                // 跳转浏览历史
                startActivity(Intent(safeContext, VisitorHistoryActivity::class.java))
            }
            orderLayout.setOnClickListener {
                // 跳转我的订单页
                if (AppUtils.isLoggedIn(safeContext)) {
                    startActivity(Intent(safeContext, OrderNewActivity::class.java))
                    BiTrackReporter.trackWithExtra(BITrackItem.TAB, BITrackPage.MY, BITrackEvent.CLICK, JSONObject(mapOf("tab_id" to "my_myorder")).toString())
                    // After the orders page starts, the chatting account is set to
                    // Constants.ID_ORDER as a P2P session, but only while IMManager reports a
                    // login.
                    if (IMManager.isLoggedIn()) {
                        ChatRepo.setChattingAccount(
                            Constants.ID_ORDER,
                            SessionTypeEnum.P2P
                        )
                    }
                } else {
                    startActivity(Intent(safeContext, LoginActivity::class.java))
                }
            }
        }
        bind.ivScan.setOnClickListener { onScanClick(it) }
        bind.followLayout.setOnClickListener { onFollowClick(it) }
        bind.fansLayout.setOnClickListener { onFansClick(it) }
        bind.likeLayout.setOnClickListener { onLikeClick(it) }
        bind.ivPublish.setOnClickListener { onPublishClick(it) }
        // Every emission ends the refresh animation, whatever its type. On success the whole reply
        // is saved to UserManager before the inner user, if present, is bound.
        myViewModel.userInfoLiveData.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Error) {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(res.error))
            } else if (res is Resource.Success) {
                UserManager.getInstance().updateUserData(res.data)
                val data = res.data.data
                if (data != null) {
                    bindUserInfo(data)
                }
            }
            bind.refreshLayout.finishRefresh()
        }
        myViewModel.strLikeLiveData.observe(viewLifecycleOwner) { res ->
            if (res is Resource.Success) {
                bind.tvStrLikeNum.text = res.data.strLikeNum
                // Only the first grid config is used. The click handler reads it again from the
                // same reply and does nothing if it is null.
                if (res.data.myTabGridConfigs.isNotEmpty()) {
                    bind.layoutCenter.gpActivity.visible()
                    bind.layoutCenter.tvActivityTitle.text = ListUtils.safeGet(res.data.myTabGridConfigs, 0)?.title
                    ImageLoader.getInstance().loadImage(ListUtils.safeGet(res.data.myTabGridConfigs, 0)?.picUrl, bind.layoutCenter.ivActivity)
                    centerBind.activityLayout.setOnClickListener {
                        val item = ListUtils.safeGet(res.data.myTabGridConfigs, 0)
                        if (item != null) {
                            ContentItemRouter.openContentItem(requireActivity(), item)
                        }
                    }
                } else {
                    bind.layoutCenter.gpActivity.gone()
                }
            } else if (res is Resource.Error) {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(res.error))
            }
        }
        // Requests the first data only after both observers are attached, so their replies have a
        // receiver.
        loadMyData()
    }

    @Subscribe
    fun onEvent(event: LoginSuccessEvent) {
        refreshEmptyState()
        // Registers the unread listener again after login, the same as onVisible does.
        observeUnreadCount()
    }

    private val safeContext: Context
        get() {
            return if (isAdded) {
                requireContext()
            } else ActivityTracker.getTopActivity()
        }

    private fun getSteamAccountInfo(force: Boolean) {
        // On success the card is updated and friends are fetched only when an account exists. The
        // force flag is written onto the data before it goes to onSteamInfoChanged, and null data
        // clears the stored account. Other Resource states are ignored.
        steamViewModel.getSteamAccountInfo().onEach { res ->
            when (res) {
                is Resource.Success -> {
                    bind.steamContainer.updateBindState(res.data)
                    if (res.data != null) getSteamFriendInfo()
                    res.data?.force = force
                    onSteamInfoChanged(res.data)
                }
                else -> {}
            }
        }.launchIn(lifecycleScope).start()
    }

    private fun getSteamFriendInfo() {
        steamViewModel.getSteamFriendList().onEach { res ->
            when (res) {
                is Resource.Success -> {
                    res.data?.let { bean ->
                        var list: List<SteamFriend> = bean.steamFriends ?: ArrayList()
                        // The friend list is shown at once, then again after online state has been
                        // merged in.
                        bind.steamContainer.setFriendInfo(bean)
                        if (!bean.steamSummaryUrl.isNullOrEmpty()) {
                            // The second request runs only when steamSummaryUrl is non-empty, and
                            // its reply is used only when players is non-empty.
                            steamViewModel.getSteamUserList(bean.steamSummaryUrl ?: "")
                                .onEach { response ->
                                    // 用好友的在线状态刷新列表
                                    if (!response.response.players.isNullOrEmpty()) {
                                        response.let { body ->
                                            val players = body.response.players.orEmpty().associateBy { it.steamid }
                                            // Online state is merged by steam id. Friends with no
                                            // matching player entry are kept as they are. For
                                            // example, with friends A and B and players holding
                                            // only A, A gets gameName and personastate while B is
                                            // unchanged.
                                            list = list.map { friend ->
                                                players[friend.steamid]?.let { player ->
                                                    friend.copy(
                                                        gameName = player.gameextrainfo,
                                                        personastate = player.personastate
                                                    )
                                                } ?: friend
                                            }
                                            // The merged list is written back into the same bean
                                            // before the card is redrawn.
                                            bean.steamFriends = list
                                            bind.steamContainer.setFriendInfo(bean)
                                        }
                                    }
                                }
                                .launchIn(lifecycleScope).start()
                        }
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope).start()
    }

    private fun refreshBadges() {
        // getUserBadges may return null, and then no request is made. The returned subscription
        // goes to addDisposable so it can be disposed with the fragment.
        badgeViewModel.getUserBadges(AppUtils.getCurrentUid())?.subscribe({ result ->
            if (result.isSuccess && result.data != null) {
                bind.consBadge.visible()
                bind.tvBadgeTitle.text = "我的徽章"
                bind.llBadges.removeAllViews()
                result.data.userLatestBadgeList?.forEach { badge ->
                    val params = LinearLayout.LayoutParams(DensityUtils.dp(12), DensityUtils.dp(12))
                    val view = ImageView(safeContext)
                    view.layoutParams = params
                    ImageLoader.getInstance().loadImage(badge.badgeIcon, view)
                    bind.llBadges.addView(view)
                }
                bind.ivDisplayBadge.apply {
                    ImageLoader.getInstance().loadImage(result.data.displayBadgeIcon, this)
                    visibility = if (!result.data.displayBadgeIcon.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            } else {
                bind.consBadge.gone()
            }
        }, {
            // 请求失败时保持徽章区域隐藏
            if (bind.consBadge.visibility == View.GONE) {
                bind.consBadge.gone()
            }
        })?.let { addDisposable(it) }
    }

    /**
     * 加载用户数据
     */
    private fun loadMyData() {
        // Sends both requests. The like count uses the cached uid, and the replies come back
        // through the LiveData observers attached in loadData.
        myViewModel.getUserZanCount(UserManager.getInstance().getUserInfo().uid.toString())
        myViewModel.getUserInfo()
    }

    override fun initData() {
        // Both bindings are created here. Every other method depends on them, so this must run
        // first.
        bind = HomeFragmentBinding.inflate(layoutInflater)
        centerBind = IncludedInfoBinding.bind(bind.layoutCenter.root)
    }

    /**
     * 绑定本地缓存用户数据
     */
    private fun bindCachedUserInfo() {
        // Runs only for a logged-in user whose cached uid is non-zero. It fills the header from
        // the local UserInfo until the server reply arrives and rebinds it.
        if (UserManager.getInstance().isLoggedIn && UserManager.getInstance().getUserInfo().uid != 0) {
            // 绑定缓存的用户信息
            val userInfo = UserManager.getInstance().getUserInfo()
            loadTopImage()
            if (userInfo.isEditTopImg == 1) {
                bind.imageCover.foreground = ResourceUtils.getDrawable(2131230868)
            } else {
                bind.imageCover.foreground = null
            }
            bind.imageArrow.setOnClickListener {
                onProfileClick(userInfo)
            }
            bind.textName.text = userInfo.nickname
            bind.textTitle.text = userInfo.nickname
            val loader = ImageLoader.getInstance()
            loader.loadAvatar(userInfo.avatarstr, bind.imageArrow)
            val signature = userInfo.signature
            // A null signature leaves the text null; an empty one shows the placeholder.
            bind.textHint.text = signature?.let { if (it.isEmpty()) "还没有设置个性签名" else it }
            bind.textSubtitle.text = FormatUtils.formatCount(userInfo.follows)
            bind.textAction.text = FormatUtils.formatCount(userInfo.fans)
            bind.gender.visibility = View.VISIBLE
            if (userInfo.gender == 1) {
                bind.gender.setImageDrawable(ResourceUtils.getDrawable(2131689736))
            } else if (userInfo.gender == 2) {
                bind.gender.setImageDrawable(ResourceUtils.getDrawable(2131689737))
            } else {
                bind.gender.visibility = View.GONE
            }
            // The gStatus view is shown only when iscustomAvatar equals 2.
            bind.gStatus.visibility = if (userInfo.iscustomAvatar != 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Editing is allowed unless iscustomAvatar equals 2. Logged-out taps do nothing.
     */
    fun onProfileClick(userInfo: UserInfo) {
        if (AppUtils.isLoggedIn(safeContext)) {
            val intent = Intent(safeContext, PreviewHeadActivity::class.java)
            intent.putExtra("img", userInfo.avatarbig)
            intent.putExtra("isCanEdit", userInfo.iscustomAvatar != 2)
            startActivity(intent)
        }
    }

    /**
     * Previews the large avatar from the server bean without an isCanEdit extra.
     */
    fun onAvatarClick(bean: UserDataBean.UserBean) {
        if (AppUtils.isLoggedIn(safeContext)) {
            val intent = Intent(safeContext, PreviewHeadActivity::class.java)
            intent.putExtra("img", bean.avatarbig)
            startActivity(intent)
        }
    }

    /**
     * Logs a BI click and opens the received badges for the bean's uid, with no login check.
     */
    fun onBadgeClick(bean: UserDataBean.UserBean) {
        BiTrackReporter.trackWithExtra(BITrackItem.BADGE, BITrackPage.USER_DETAIL, BITrackEvent.CLICK, null)
        startActivity(Intent(requireContext(), ReceivedBadgeActivity::class.java)
            .putExtra("userId", bean.uid))
    }

    @Subscribe
    fun onEvent(event: BadgeWornEvent) {
        // 刷新数据
        refreshBadges()
    }
}

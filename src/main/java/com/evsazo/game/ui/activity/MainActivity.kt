/*
 * Builds a bottom-tab shell: a pager whose pages and bottom action views are created together from
 * the loaded tab configuration, so the fragment and the action at the same index belong to the
 * same tab. Every tab change ends in the pager position, the checked action and the index kept in
 * MainViewModel, and selectTab updates all three at once. EventBus handlers drive IM login, tab
 * resets on login and logout, and tab switches requested from elsewhere. Deep-link intents are
 * handed to DeepLinkRouter on creation and on new intents, and they are routed only once the
 * stored privacy flag is set.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.BarUtils
import com.evsazo.game.base.update.AppUpdater
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.EventMessage
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.message.IMManager
import com.evsazo.game.ui.fragment.BenefitWebFragment
import com.evsazo.game.ui.fragment.GameFragmentNew
import com.evsazo.game.ui.fragment.HomePageFragment
import com.evsazo.game.ui.fragment.MyDataFragment
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.ui.widgets.BottomAction
import com.evsazo.game.ui.widgets.CommunityAction
import com.evsazo.game.ui.widgets.FuLiAction
import com.evsazo.game.ui.widgets.GameAction
import com.evsazo.game.ui.widgets.HomeAction
import com.evsazo.game.ui.widgets.MeAction
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.ui.widgets.PublishAction
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import app.init.AppInitializer
import app.init.BaseActivity2
import app.init.TabBeanConfig
import app.splash.SplashHelper
import app.tabs.TabsFragment
import app.ui.binding.PagerWithActionsBinding
import app.util2.ClickThrottle
import app.util2.UserManager
import app.util2.ToastUtils2
import viewmodel.MainViewModel
import listener.OnCheckedChangeListener
import events.ImLoginEvent
import model.LoginSuccessEvent
import im.ImConnectEvent
import resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity2() {

    private var _binding: PagerWithActionsBinding? = null
    /**
     * Reading binding before initView assigns _binding, or after onDestroy clears it, throws a
     * NullPointerException. This includes posted or asynchronous callbacks that run outside that
     * window.
     */
    private val binding get() = _binding!!

    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * The SavedStateViewModelFactory gives the view model a SavedStateHandle tied to this
     * activity's saved state, so the remembered tab index can be restored after recreation.
     */
    private val mainViewModel: MainViewModel by viewModels { SavedStateViewModelFactory(application, this) }
    /**
     * Filled in tab-config order by setupTabs. Its indices must match the children of
     * bottomActionContainer, because selection and SwitchTabEvent use one index for both.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun initView() {

        BarUtils.setStatusBarLightMode(window, true)

        // This assigns the lateinit adapter declared further down. The setupTabs callback needs it
        // to be set first.
        mainViewPageAdapter = FragmentListAdapter(this@MainActivity)
        _binding =  PagerWithActionsBinding.inflate(layoutInflater)
        binding.pager.apply {
            adapter = mainViewPageAdapter
            // Swiping is disabled, so the page changes only through the bottom bar and selectTab,
            // and the bar never falls out of step with the pager.
            setUserInputEnabled(false)
            // Five pages on each side of the current one stay alive, so for a bar of up to six
            // tabs, switching tabs does not recreate their fragments.
            offscreenPageLimit = 5
        }

        setContentView(binding.root)
        setupTabs()
        // The token observer is registered before loadMainData can trigger loadNiClientToken.
        observeNiToken()
        loadMainData()
    }

    private fun setupTabs() {
        TabBeanConfig.ensureTabsLoaded(lifecycleScope) {
            // Unknown type codes (anything outside 0–4) add neither a fragment nor an action,
            // which keeps both lists aligned. For example, types [0, 3, 4] give fragments
            // [HomePage, GameFragmentNew, MyData] and actions [Home, Game, Me], and index 2 is the
            // Me tab in both.
            for (it in TabBeanConfig.getTabs()) {
                when (it.type) {
                    0 -> {
                        fragments.add(HomePageFragment())
                        binding.bottomActionContainer.addView(HomeAction(this).apply { setTitleName(it.name) })
                    }
                    1 -> {
                        fragments.add(TabsFragment())
                        binding.bottomActionContainer.addView(CommunityAction(this).apply { setTitleName(it.name) })
                    }
                    2 -> {
                        fragments.add(BenefitWebFragment())
                        binding.bottomActionContainer.addView(FuLiAction(this).apply { setTitleName(it.name) })
                    }
                    3 -> {
                        fragments.add(GameFragmentNew())
                        binding.bottomActionContainer.addView(GameAction(this).apply { setTitleName(it.name) })
                    }
                    4 -> {
                        fragments.add(MyDataFragment())
                        binding.bottomActionContainer.addView(MeAction(this).apply { setTitleName(it.name) })
                    }
                }
            }
            // The adapter receives the list only after every tab is added, and the initial
            // selection waits until then.
            mainViewPageAdapter.setFragments(fragments)
            selectInitialTab()
        }
    }

    private fun loadMainData() {
        scheduleLayoutWork()
        splashViewModel.postIntValue(1)

        // The IM token is requested only for a logged-in user. The result arrives through the
        // observer set up in observeNiToken.
        if (AppUtils.isLoggedIn(this)) {
            splashViewModel.loadNiClientToken()
            Log.d("berlin", "loadView")
        }
        AppUpdater(this@MainActivity, false)
        // Config loading is deferred until the pager has been laid out.
        loadSplashWhenLaidOut()
    }

    private fun observeNiToken() {
        splashViewModel.niTokenLiveData.observe(this) { resource ->
            if (resource is Resource.Success) {
                // The token is stored in UserManager so the ImLoginEvent handler can log in again
                // later without fetching it. Null fields are passed to IMManager.login as empty
                // strings, and any exception from login is swallowed.
                UserManager.getInstance().imToken = resource.data
                try {
                    IMManager.login(
                        resource.data?.accid ?: "",
                        resource.data?.token ?: ""
                    )
                } catch (_: Exception) {
                }
            } else if (resource is Resource.ErrorState) {

            }
        }
    }

    private fun observeMessageBadge() {
        // The count arrives in a callback. A null total leaves every badge unchanged. Otherwise
        // every MeAction child gets the total, so duplicate Me tabs all show it.
        IMManager.queryOrderUnreadCount { total ->
            if (total != null) {
                val count = binding.bottomActionContainer.childCount
                for (i in 0 until count) {
                    if (binding.bottomActionContainer[i] is MeAction) {
                        (binding.bottomActionContainer[i] as MeAction).notificationNumber = total
                    }
                }
            }
        }
    }

    private fun scheduleLayoutWork() {
        // Posting to the root view defers the splash content load until after the current
        // main-thread message, which runs after setContentView.
        binding.root.post {
            SplashHelper.loadContentItems(splashViewModel, this)
        }
    }

    private fun isPrivacyAgreed(): Boolean {
        val kv = SPUtils.getInstance()
        // An absent key reads as false, so a fresh install counts as not agreed.
        return kv.getBoolean("isPrivacyAgree", false)
    }

    /**
     * The selection priority is the saved index when it is above -1, then the first HomeAction,
     * then index 0. For example, a saved index of -1 with actions [Community, Home] selects 1.
     * Nothing is selected when no actions were added, and exceptions are swallowed.
     */
    private fun selectInitialTab() {
        try {
            if (binding.bottomActionContainer.childCount <= 0) return
            val lastTab = mainViewModel.currentTab()
            if (lastTab > -1) {
                selectTab(lastTab)
                return
            }
            val selectedIndex = binding.bottomActionContainer.children.indexOfFirst { it is HomeAction }
            if (selectedIndex > -1) {
                selectTab(selectedIndex)
                return
            }
            selectTab(0)
        } catch (_: Exception) {}
    }

    /**
     * This is the single path that keeps the pager, the checked action and the saved index in
     * step. Passing false jumps to the page without animation.
     */
    private fun selectTab(index: Int) {
        binding.pager.setCurrentItem(index, false)
        binding.bottomActionContainer.setCheckedPosition(index)
        mainViewModel.saveCurrentTab(index)
    }

    private fun loadSplashWhenLaidOut() {
        UiUtils.runAfterLayoutFinished(binding.pager) {
            loadSplashData()
        }
    }

    private fun loadSplashData() {
        splashViewModel.loadAppConfig()
        splashViewModel.loadGameTabConfig()
        splashViewModel.loadGameScConfig()
        // New-person config is loaded only for logged-in users. The other three configs load for
        // everyone.
        if (AppUtils.isLoggedIn(this)) splashViewModel.loadNewPersonConfig()
    }

    override fun initListener() {
        binding.bottomActionContainer.setOnCheckedChangeListener(object : OnCheckedChangeListener {
            override fun onChecked(position: Int, bottomAction: BottomAction) {
                // Opening the Me tab requires login. Without it, the bar is set back to the saved
                // tab and LoginActivity opens, and the saved index stays as it was. Checking a
                // PublishAction changes neither the pager nor the saved index.
                if (bottomAction is MeAction) {
                    if (AppUtils.isLoggedIn(this@MainActivity)) {
                        binding.pager.setCurrentItem(position, false)
                        mainViewModel.saveCurrentTab(position)
                    } else {
                        selectTab(mainViewModel.currentTab())
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    }
                } else if (bottomAction is PublishAction) {
                } else {
                    binding.pager.setCurrentItem(position, false)
                    mainViewModel.saveCurrentTab(position)
                }
            }

            override fun onReselected(position: Int, bottomAction: BottomAction) {
                // Handle double click refresh
                EventBus.getDefault().post(EventMessage("MainActivity", "DoubleClickRefresh"))
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // After recreation, the saved tab is selected again so the pager and bar match the
        // restored index.
        if (savedInstanceState != null) {
            selectTab(mainViewModel.currentTab())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isPrivacyAgree = isPrivacyAgreed()
        val intent = intent
        // Only intents carrying a data URI are handed to the router. Without privacy consent,
        // SplashActivity opens. With consent, app initialization runs if it has not run yet.
        if (intent != null && intent.data != null) {
            Log.d("berlin", "onCreate MainActivity intent data:" + intent.data)
            DeepLinkRouter.setLinkIntent(intent)
            if (!isPrivacyAgree) {
                startActivityEx(SplashActivity::class.java)
            } else {
                AppInitializer.instance.initAppIfNot()
            }
        }
        // Routing runs whenever consent is given, even when this intent has no data.
        if (isPrivacyAgree) {
            DeepLinkRouter.routeLinkIntent(this)
        }
    }

    override fun onBackPressed() {
        // The back key never finishes the activity directly. It goes through the double-press exit
        // check.
        exitOnDoubleBack()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null;
    }

    @Subscribe
    fun onEvent(event: ImConnectEvent) {
        // The handler reloads the IM token only while the activity is alive and the user is logged
        // in. The token then flows through observeNiToken into IMManager.login.
        if (!isDestroyed && AppUtils.isLoggedIn(this)) {
            splashViewModel.loadNiClientToken()
            Log.d("berlin", "loginImEvent")
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventCenter: EventMessage) {
        // Only events addressed to "MainActivity" with one of three actions are handled. Each
        // handled sticky event is removed so it is not delivered again on re-registration, and
        // other actions stay sticky.
        if (eventCenter.event == "MainActivity") {
            if (eventCenter.action == "LoginOut") {
                // Logout returns to index 0 and forwards a sticky "HomePage" logout. The
                // LoginSuccessEvent posted afterwards refreshes the badge through the handler
                // below.
                selectTab(0)
                EventBus.getDefault().removeStickyEvent(eventCenter)
                EventBus.getDefault().postSticky(EventMessage("HomePage", "LoginOut"))
                EventBus.getDefault().post(LoginSuccessEvent())
            } else if (eventCenter.action == "Login") {
                // Login restores the saved tab, refreshes splash content, forwards a sticky
                // "HomePage" login and requests a fresh IM token.
                selectTab(mainViewModel.currentTab())
                SplashHelper.refresh(splashViewModel, this)
                EventBus.getDefault().removeStickyEvent(eventCenter)
                EventBus.getDefault().postSticky(EventMessage("HomePage", "Login"))
                splashViewModel.loadNiClientToken()
                Log.d("berlin", "onMessageEvent")
            } else if (eventCenter.action == "SwitchTab") {
                selectTab(mainViewModel.currentTab())
                EventBus.getDefault().removeStickyEvent(eventCenter)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val isPrivacyAgree = isPrivacyAgreed()
        // This repeats the deep-link handling of onCreate for intents delivered to the existing
        // instance.
        if (intent != null && intent.data != null) {
            Log.d("berlin", "onNewIntent MainActivity intent data:" + intent.data)
            DeepLinkRouter.setLinkIntent(intent)
            if (!isPrivacyAgree) {
                startActivityEx(SplashActivity::class.java)
            } else {
                AppInitializer.instance.initAppIfNot()
            }
        }
        if (isPrivacyAgree) {
            DeepLinkRouter.routeLinkIntent(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The unread badge is requested again on every resume.
        observeMessageBadge()
    }

    private fun exitOnDoubleBack() {
        try {
            // The call counts as the second press when ClickThrottle reports a call under the
            // "QuitApp" key within 2000 ms. A single press only shows a toast asking for another
            // press. If anything throws, the app exits immediately.
            if (ClickThrottle.isFastClickWithin("QuitApp", 2000)) {
                exitApp()
                com.blankj.utilcode.util.AppUtils.exitApp()
            } else {
                ToastUtils2.showDefaultToast("再按一次退出" + com.blankj.utilcode.util.AppUtils.getAppName())
            }
        } catch (_: Exception) {
            com.blankj.utilcode.util.AppUtils.exitApp()
        }
    }

    private fun exitApp() {
        AppInitializer.instance.onAppExit()
    }

    /**
     * This is assigned in initView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainViewPageAdapter: FragmentListAdapter

    @Subscribe
    fun onEvent(event: LoginSuccessEvent) {
        observeMessageBadge()
    }

    @Subscribe
    fun onEvent(event: ImLoginEvent) {
        // This reuses the token stored by observeNiToken. Nothing happens when none is stored, and
        // login exceptions are swallowed.
        if (UserManager.getInstance().imToken != null) {
            try {
                IMManager.login(
                    UserManager.getInstance().imToken!!.accid,
                    UserManager.getInstance().imToken!!.token
                )
            } catch (_: Exception) {
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchTabEvent) {
        // The sticky event is consumed at once, so an unknown tab or a failed switch is not
        // retried later.
        EventBus.getDefault().removeStickyEvent(event)
        // Xác định mục tiêu
        val target = NavigateType.values().firstOrNull { it.desc == event.tab.desc } ?: return
        try {
            // Map sang index hiện có
            val index = when (target) {
                // The tab type maps to the first action of the matching class. For example, with
                // actions [Home, Community, Me], ME gives index 2. Missing actions and other
                // NavigateType values give -1, and the request is ignored.
                NavigateType.HOME -> binding.bottomActionContainer.children.indexOfFirst { it is HomeAction }
                NavigateType.Chat -> binding.bottomActionContainer.children.indexOfFirst { it is CommunityAction }
                NavigateType.FULI -> binding.bottomActionContainer.children.indexOfFirst { it is FuLiAction }
                NavigateType.GAME -> binding.bottomActionContainer.children.indexOfFirst { it is GameAction }
                NavigateType.ME -> binding.bottomActionContainer.children.indexOfFirst { it is MeAction }
                else -> -1
            }
            if (index < 0) return
            selectTab(index)

            // Một số tab có sub-tabs (HomePage, Chat) -> điều hướng tiếp nếu có subTab/code
            val fragment = mainViewPageAdapter.fragments.get(index)
            if (fragment is HomePageFragment) {
                val sub = event.subTab ?: return
                fragment.applyNavigationPlace(sub, event.code)
            } else if (fragment is TabsFragment) {
                val sub = event.subTab ?: return
                fragment.selectTab(sub)
            }
        } catch (_: Exception) {
        }
    }
}

/*
 * Shows a user's profile page: the profile header, like count, badge strip and a tab pager of that
 * user's works, plus follow, unfollow, chat and block actions. The activity can start from a
 * numeric user id or from a chat session id, and observers in observeLoginState fill in whichever
 * one is missing. In the session case, once the target user is known, they run the same four
 * loaders that initView runs when a user id is present. Profile data lands in bindUserInfo, which
 * stores it in userInfo and rewires the button listeners. Follow, unfollow and block actions
 * reload server state afterward so the buttons reflect it.
 */
package com.evsazo.game.ui.activity

import android.app.ActionBar
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evsazo.game.R
import com.evsazo.game.api.beans.my.PopupBean
import com.evsazo.game.api.beans.personalCenter.UserCenterInfo
import com.evsazo.game.api.beans.splash.CommonTabsBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.NiTokenResp
import com.evsazo.game.busibase.pop.http.body.resp.TargetUserInfo
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.home.vm.HomeVM
import com.evsazo.game.message.IMManager
import com.evsazo.game.my.user.CreationChildFragment
import com.evsazo.game.ui.custom.MessageDialog
import com.evsazo.game.ui.fragment.MyVm
import com.evsazo.game.ui.fragment.UserCenterDynamicVm
import com.evsazo.game.ui.viewmodel.BadgeViewModel
import com.evsazo.game.utils.WebBridgeHandlers
import com.evsazo.game.utils.AppUtils
import app.init.BaseActivity2
import app.chat2.ChatNavigatorImpl
import util.DensityUtils
import databinding.ActivityUserCenterBinding
import model.FollowState2
import app.util.FormatUtils
import app.tabs.TabPagerAdapter
import resource.Resource
import app.util2.ToastUtils2
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import org.greenrobot.eventbus.EventBus

class UserCenterActivity : BaseActivity2() {
    private val dynamicVm by viewModels<UserCenterDynamicVm>()
    private val homeVm by viewModels<HomeVM>()
    private val badgeVm by viewModels<BadgeViewModel>()
    private val fansVm by viewModels<FansAndFollowVm>()
    /**
     * Built lazily with NewInstanceFactory, so the instance is created on first access and MyVm
     * must have a no-argument constructor.
     */
    private val myVm by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[MyVm::class.java]
    }
    /**
     * Chat account id used by the chat button; it comes from the "session_id" extra or, when that
     * is empty, from the token lookup's accid.
     */
    private var sessionId: String = ""
    /**
     * Zero means the profile user is not yet known; initView only starts loading when this is
     * non-zero, and the target-user observer overwrites it.
     */
    private var userId = 0
    /**
     * Last profile bound by bindUserInfo; it stays null until the first successful load, and the
     * popup menu reads it to label and size itself.
     */
    private var userInfo: UserCenterInfo.Data? = null
    /**
     * Starts at 0 and is only updated by loadBlackStatus after a block action; the popup uses it
     * to choose between "add" and "del".
     */
    private var isBlack: Int = 0

    private lateinit var binding: ActivityUserCenterBinding

    /**
     * tabTitles and tabFragments are parallel lists: the title at index i labels the fragment at
     * index i in the pager.
     */
    private val tabTitles = mutableListOf<String>()
    private val tabFragments = mutableListOf<Fragment>()


    override fun initListener() {
        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // The binding must be inflated here, before any listener or loader touches it, because
        // initListener and every loader dereference the lateinit binding.
        binding = ActivityUserCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sessionId = intent.getStringExtra("session_id") ?: ""
        userId = intent.getIntExtra("user_id", 0)

        // 观察Tab数据
        homeVm.commonTabs.observe(this) { list ->
            if (list != null) {
                for (k in list) {
                    // Only top-level tabs whose type converts to 4 are inspected; inside them,
                    // only the child keyed "MY_PRODUCTION" supplies the pager tabs.
                    if (k.type != null && k.type.toInt() == 4) {
                        val children = k.children
                        val isEmpty = (children == null || children.isEmpty())
                        // children 为空时提示数据错误
                        if (!isEmpty) {
                            for ((_, child) in k.children!!.withIndex()) {
                                when (child.key) {
                                    "MY_PRODUCTION" -> {
                                        applyTabs(child.children)
                                    }
                                }
                            }
                        } else {
                            ToastUtils2.showDefaultToast("数据错误，请退出重试")
                        }

                    }
                }
            } else {
                ToastUtils2.showDefaultToast("数据错误，请退出重试")
            }

        }
        // When opened by session id alone, userId is 0 here, and loading waits for the target-user
        // observer to supply it.
        if (userId != 0) {
            // 加载Tab数据
            loadCommonTabs()
            updateMoreVisibility()
            // 加载用户信息
            loadUserInfo()
            loadBadges()
        }

        // 监听IM账号与目标用户数据
        observeLoginState()

        // Exactly one lookup runs: with no session id, the IM token for userId (login required)
        // supplies sessionId; otherwise the session id is resolved to a user id.
        if (sessionId.isEmpty()) {
            // 检查是否登录
            if (AppUtils.isLoggedIn(this@UserCenterActivity)) {
                dynamicVm.getNiClientToken(userId)
            }
        } else {
            dynamicVm.getTargetId(sessionId)
        }


    }


    // 加载Tab数据
    private fun loadCommonTabs() {
        try {
            // The cached JSON array under "commonTabValue" is used first; a missing cache, or any
            // exception while parsing or walking it, falls back to a network load whose result
            // reaches the commonTabs observer.
            val tabCache = MMKV.defaultMMKV().getString("commonTabValue", null)
            if (tabCache != null) {
                val gson = Gson()
                val result = gson.fromJson(tabCache, Array<CommonTabsBean>::class.java)
                for (k in result) {
                    if (k.type != null && k.type.toInt() == 4) {
                        val children = k.children
                        val isEmpty = (children == null || children.isEmpty())
                        // children 为空时提示数据错误
                        if (!isEmpty) {
                            k.children!!.forEachIndexed { _, child ->
                                when (child.key) {
                                    "MY_PRODUCTION" -> {
                                        applyTabs(child.children)
                                    }
                                }
                            }
                        } else {
                            ToastUtils2.showDefaultToast("数据错误，请退出重试")
                        }

                    }
                }
            } else {
                homeVm.loadCommonTabs()
            }
        } catch (e: Exception) {
            homeVm.loadCommonTabs()
        }
    }

    // 应用Tab数据
    private fun applyTabs(children: List<CommonTabsBean.ChildrenX>?) {
        // Requires a non-null list. Items with an empty name or key are skipped, so a list of
        // three where one has no key yields two tabs.
        for (item in children!!) {
            if (item.name.isNotEmpty() && item.key.isNotEmpty()) {
                // Entries are appended to the existing lists, not replacing them, so each call
                // adds to whatever tabs were built before.
                tabTitles.add(item.name)
                tabFragments.add(
                    CreationChildFragment.newInstance(
                        userId = userId,
                        userCode = item.code,
                        tabCode = item.key
                    )
                )

            }
        }

        // 设置ViewPager
        val adapter = TabPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = adapter
        adapter.setFragments(tabFragments)

        binding.tabLayout.setViewPager(
            binding.viewPager,
            tabTitles.toTypedArray()
        )

        // 预加载所有Fragment
        binding.viewPager.offscreenPageLimit = tabFragments.size

        // 初始化第一个Tab的选中状态
        binding.tabLayout.onPageSelected(0)

        // 监听ViewPager切换
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                notifyFragmentSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 处理初始选中的Fragment
        notifyFragmentSelected(0)
    }

    // 监听IM账号与目标用户数据
    private fun observeLoginState() {
        dynamicVm.getNiTokenLiveData().observe(this) { state ->
            when (state) {
                is Resource.Success<*> -> {
                    // Only a successful token result changes sessionId; errors and loading states
                    // are ignored, leaving the chat id empty.
                    val niTokenResp = state.data as NiTokenResp?
                    sessionId = niTokenResp?.accid ?: ""
                }

                is Resource.Error -> {
                }

                else -> {
                }
            }
        }

        dynamicVm.getTargetUserLiveData().observe(this) { state ->
            when (state) {
                is Resource.Success<*> -> {
                    val targetUser = state.data as TargetUserInfo?
                    userId = targetUser?.uid ?: 0
                    loadCommonTabs()
                    updateMoreVisibility()
                    loadUserInfo()
                    loadBadges()
                }

                is Resource.Error -> {
                }

                else -> {
                }
            }
        }
    }


    private fun updateMoreVisibility() {
        // If the current uid is null, the more controls keep whatever visibility the layout gives
        // them. Otherwise they hide only when the viewer is looking at their own profile.
        val currentUid = AppUtils.getCurrentUid()
        if (currentUid != null) {
            if (currentUid == userId) {
                binding.ivMore.visibility = View.GONE
                binding.moreView.visibility = View.GONE
            } else {
                binding.ivMore.visibility = View.VISIBLE
                binding.moreView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 加载用户信息
     */
    private fun loadUserInfo() {
        // Two independent requests: the profile feeds bindUserInfo, and the like count only
        // updates textNine when the response is successful and carries data. fetchStrLike may
        // return null, in which case no request is made.
        val disposable = dynamicVm.fetchUserCenterInfo(
            AppUtils.getAccessToken(this),
            userId
        ).subscribe({ bean ->
            bindUserInfo(bean.data)
        }, { it.printStackTrace() })
        addDisposable(disposable)
        dynamicVm.fetchStrLike(userId.toString())?.subscribe({ bean ->
            if (bean.isSuccess && bean.data != null)
                binding.textNine.text = bean.data.strLikeNum
        }, { it.printStackTrace() })?.let { addDisposable(it) }
    }

    private fun bindUserInfo(data: UserCenterInfo.Data) {
        // Saved first so the popup menu sees the same flags that drive the button state below.
        userInfo = data
        binding.textOne.text = data.nickname
        with(data.signature) {
            binding.textTwo.text = this.ifEmpty {
                "还没有设置个性签名"
            }
        }
        binding.textThree.text = FormatUtils.formatCountOrZero(data.follows)
        binding.textFour.text = FormatUtils.formatCountOrZero(data.fans)
        binding.tvLocation.text = "IP属地：" + data.loginRegion
        // Hidden when loginRegion is null, so the prefixed label never shows a missing region.
        binding.tvLocation.isVisible=data.loginRegion!=null
        ImageLoader.getInstance().loadAvatar(data.avatarstr, binding.imageSix)
        binding.textSeven.text = data.nickname
        Glide.with(this).asBitmap().load(data.topImg).into(binding.imageFourth)

        // Button state is layered: the follow or not-followed style is set first, then
        // blocked-by-them overrides the label, then isblack overrides it last. With both block
        // flags set to 1, the "已拉黑" label wins.
        if (data.hasFollow == 1) {
            //已关注
            binding.followButton.text = "已关注"
            binding.followButton.setTextColor(Color.parseColor("#A5A6A5"))
            binding.followBg.background = resources?.getDrawable(R.drawable.shape_border_followed)
            binding.followButton.setCompoundDrawables(null, null, null, null)
        } else {
            //没有关注
            binding.followButton.setTextColor(Color.parseColor("#000000"))
            binding.followBg.background = resources?.getDrawable(com.netease.yunxin.kit.chatkit.ui.R.drawable.bg_round_common)
            binding.followButton.text = "关注"
            val drawable = getDrawable(R.mipmap.ic_follow)
            binding.followButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        if (data.black_loginuser == 1) {
            //被对方拉黑
            binding.followButton.text = "已被拉黑"
        }
        if (data.isblack == 1) {
            binding.followButton.text = "已拉黑"
        }
        // The listener captures this data snapshot; after a follow change, loadUserInfo rebinds
        // and replaces it with one holding fresh flags.
        binding.followBg.setOnClickListener {
            // Acts only when neither block flag is set. hasFollow 0 follows and hasFollow 1
            // unfollows, and any other combination makes the tap a no-op.
            if (data.isblack == 0 && data.hasFollow == 0 && data.black_loginuser == 0) {
                followUser()
                BiTrackReporter.trackWithExtra(
                    BITrackItem.FOLLOW,
                    BITrackPage.USER_DETAIL,
                    BITrackEvent.CLICK,
                    mapOf("title" to "关注").toJson()
                )
            } else if (data.isblack == 0 && data.hasFollow == 1 && data.black_loginuser == 0) {
                unfollowUser()
                //取消关注
                BiTrackReporter.trackWithExtra(
                    BITrackItem.FOLLOW,
                    BITrackPage.USER_DETAIL,
                    BITrackEvent.CLICK,
                    mapOf("title" to "取消关注").toJson()
                )

            }

        }
        binding.fansLayout.setOnClickListener {
            if (data.black_loginuser == 1) {
                ToastUtils2.showDefaultToast("已被对方拉黑")
            } else {
                startActivity(Intent(this@UserCenterActivity, FansActivity::class.java).apply {
                    putExtra("user_id", userId)
                    // Position 0 is passed to FansActivity as the initial position.
                    putExtra("position", 0)
                })
            }
        }
        binding.followListLayout.setOnClickListener {
            if (data.black_loginuser == 1) {
                ToastUtils2.showDefaultToast("已被对方拉黑")
            } else {
                startActivity(Intent(this@UserCenterActivity, FollowListActivity::class.java).apply {
                    putExtra("user_id", userId)
                })
            }
        }
        binding.chatButton.setOnClickListener {
            // Three outcomes: not logged in opens the login screen; IM already logged in opens the
            // chat at once; otherwise a toast shows and an IM re-login runs whose callback opens
            // the chat. If no IM token is stored, only the toast appears.
            if (!AppUtils.isLoggedIn(this@UserCenterActivity)) {
                AppUtils.startLoginActivity(this@UserCenterActivity)
            } else {
                if (IMManager.isLoggedIn()) {
                    ChatNavigatorImpl.openP2pChat(this@UserCenterActivity, sessionId)
                } else {
                    ToastUtils2.showDefaultToast("通信失败，请您退出重试！")
                    UserManager.getInstance().getImToken()?.let { imToken ->
                        IMManager.loginWithCallback(imToken.accid, imToken.token) {
                            ChatNavigatorImpl.openP2pChat(this@UserCenterActivity, sessionId)
                        }
                    }
                }
            }

        }
        binding.ivMore.setOnClickListener {
            showMorePopup()
        }

        binding.consBadge.setOnClickListener {
            startActivity(
                Intent(
                    this@UserCenterActivity,
                    ReceivedBadgeActivity::class.java
                ).putExtra(
                    "userId",
                    data.uid
                )
            )
        }
    }


    private fun unfollowUser() {
        // On success, the new state is broadcast through EventBus and the web bridge login
        // listener, then the profile is reloaded so hasFollow and the button refresh. On failure,
        // an error message is shown and nothing is reloaded.
        fansVm.cancel(userId) { result ->
            result.onSuccess {
                EventBus.getDefault().post(FollowState2(userId, false))
                WebBridgeHandlers.getLoginListener()?.invoke(false)
                loadUserInfo()
            }.onFailure {
                // 处理失败逻辑
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }

    private fun followUser() {
        // Mirror of unfollowUser with true in place of false in both notifications.
        fansVm.follow(userId) { result ->
            result.onSuccess {
                EventBus.getDefault().post(FollowState2(userId, true))
                WebBridgeHandlers.getLoginListener()?.invoke(true)
                loadUserInfo()
            }.onFailure {
                // 处理失败逻辑
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            }
        }
    }

    /**
     * 加载徽章列表
     */
    private fun loadBadges() {
        // getUserBadges may return null, in which case nothing is requested and the badge area
        // keeps its layout state.
        val disposable = badgeVm.getUserBadges(
            userId
        )?.subscribe({ bean ->
            if (bean.isSuccess && bean.data != null) {
                binding.consBadge.visible()
                // The label is "TA的徽章" for someone else's profile and "我的徽章" for your own, decided
                // by comparing the current uid with userId.
                binding.textEight.text = if (AppUtils.getCurrentUid() != userId) {
                    "TA的徽章"
                } else "我的徽章"

                // Each latest badge is appended as a 12dp square icon without clearing
                // linearLayout's existing children.
                bean.data.userLatestBadgeList?.forEach {
                    val params = LinearLayout.LayoutParams(
                        DensityUtils.dp(12),
                        DensityUtils.dp(12)
                    )
                    val imageView = ImageView(this)
                    imageView.layoutParams = params
                    ImageLoader.getInstance().loadImage(it.badgeIcon, imageView)
                    binding.linearLayout.addView(imageView)
                }
                val fifth = binding.imageFifth
                ImageLoader.getInstance().loadImage(bean.data.displayBadgeIcon, fifth)
                // The display badge view is shown only for a non-empty icon value; a null or empty
                // value hides it.
                fifth.isVisible = bean.data.displayBadgeIcon?.isNotEmpty() == true

            } else {
                binding.consBadge.gone()
            }
        }, {
            // A failed request hides the badge area the same way an unsuccessful response does.
            binding.consBadge.gone()
        })
        disposable?.let { addDisposable(it) }
    }

    private fun loadBlackStatus() {
        val disposable = dynamicVm.fetchBlackStatus(
            AppUtils.getAccessToken(
                this@UserCenterActivity
            ), userId
        )
            .subscribe({ bean ->
                isBlack = bean.data.isblack
            }, { it.printStackTrace() })
        addDisposable(disposable)
    }

    //展示pop
    private fun showMorePopup() {
        // A mutable holder lets the click listener below read the popup through popup.element in
        // order to dismiss it.
        val popup = ObjectRef<PopupWindow>()
        popup.element = PopupWindow()
        val contentView =
            layoutInflater.inflate(R.layout.popup_arrow, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = PopupMenuAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            //点击后进行的操作
            if (position == 0) {
                if (userInfo != null) {
                    if (userInfo!!.isblack == 0 && userInfo!!.hasFollow == 0 && userInfo!!.black_loginuser == 0) {
                        followUser()
                        popup.element!!.dismiss()
                        // Returning here skips the shared dismiss at the end, so the popup is
                        // dismissed once on the follow path.
                        return@setOnItemClickListener
                    } else if (userInfo!!.isblack == 0 && userInfo!!.hasFollow == 1 && userInfo!!.black_loginuser == 0) {
                        unfollowUser()
                    }
                } else {
                    ToastUtils2.showDefaultToast("数据错误")
                }
            } else {
                if (isBlack == 0) {
                    setBlackList(userId, "add")
                } else {
                    setBlackList(userId, "del")
                }
            }
            popup.element!!.dismiss()
        }
        recyclerView.adapter = adapter
        // The menu gets one item whose label tracks hasFollow; a null userInfo shows the follow
        // label.
        adapter.addData(
            PopupBean(
                if (userInfo != null && userInfo!!.hasFollow == 1) {
                    "取消关注"
                } else {
                    "关注"
                }, R.mipmap.ic_guanzhu, 0
            )
        )
        // Width is 94dp when not following and 126dp when following, to fit the longer unfollow
        // label.
        popup.element!!.width = DisplayUtils.dpToPx(
            this,
            if (userInfo == null || userInfo!!.hasFollow == 0) 94f else 126f
        ).toInt()

        popup.element!!.height = ActionBar.LayoutParams.WRAP_CONTENT
        popup.element!!.contentView = contentView
        popup.element!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.element!!.isOutsideTouchable = true
        popup.element!!.isTouchable = true
        popup.element!!.isFocusable = true
        // The x offset grows by the same 32dp as the width (55 to 87 against 94 to 126), so the
        // popup's right edge keeps the same place relative to ivMore in both states.
        popup.element!!.showAsDropDown(
            binding.ivMore,
            -DisplayUtils.dpToPx(
                this,
                if (userInfo == null || userInfo!!.hasFollow == 0) 55f else 87f
            ).toInt(), 0
        )
    }

    private fun dismissDialog(dialog: MessageDialog) {
        // Waits one second off the main thread and then dismisses on the main thread, and only if
        // the dialog is still showing. This lets any result text set on the dialog stay visible
        // briefly.
        CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            withContext(Dispatchers.Main) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 拉黑(加入/解除)
     */
    private fun setBlackList(userId: Int, action: String) {
        val messageDialog = MessageDialog(this).setState(MessageDialog.ActionEnum.Loading, "请求中")
        messageDialog.show()
        val disposable = dynamicVm.fetchUserCenterAction(
            AppUtils.getAccessToken(
                this@UserCenterActivity
            ), userId, action
        )
            .doFinally {
                // Runs after success or error, so every request ends with the delayed dismissal.
                dismissDialog(messageDialog)
            }.subscribe({
                // A code other than 1 shows the server message in the dialog, but the block status
                // is refreshed either way.
                if (it.code != 1) {
                    messageDialog.setState(MessageDialog.ActionEnum.Loading, it.msg).applyState()
                }
                loadBlackStatus()
            }, { throwable ->
                val tips = if (throwable.message.isNullOrEmpty()) {
                    throwable.toString()
                } else {
                    throwable.message!!
                }
                messageDialog.setState(MessageDialog.ActionEnum.Fail, tips).applyState()
                throwable.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * 检查指定位置的Fragment是否为CreationChildFragment，当前不做其他处理
     * @param position Fragment索引
     */
    private fun notifyFragmentSelected(position: Int) {
        try {
            // With no tabs, the initial call with position 0 throws an index error, which the
            // catch below absorbs.
            if (tabFragments[position] is CreationChildFragment) {
                val fragment = tabFragments[position] as CreationChildFragment
            }
        } catch (e: Throwable) {
            // 忽略索引越界等异常
        }
    }
}


/**
 * Binds each PopupBean's title to tv_title and its icon resource to iv_left; the title id comes
 * from cn.smssdk.gui.R.
 */
private class PopupMenuAdapter : BaseQuickAdapter<PopupBean, BaseViewHolder>(R.layout.item_popup_layout) {
    override fun convert(holder: BaseViewHolder, item: PopupBean) {
        holder.setText(cn.smssdk.gui.R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_left, item.leftIcon)
    }
}

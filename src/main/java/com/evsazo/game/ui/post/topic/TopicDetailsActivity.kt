/*
 * Shows one topic: a collapsing header with name, description, follower count, a follow toggle and
 * an optional activity banner, above two tabs of TopicDetailsFragment. initView builds the pager,
 * hooks the app bar's collapse offset to the title and tab strip, registers LiveData observers on
 * TopicViewModel and then requests the detail. Results come back through the observers: bindDetail
 * stores the bean and copies its fields into views and local state, and follow results flip that
 * state. The fields followed, followerNum, topicName and detail are shared between the observers,
 * the click handlers and share().
 */
package com.evsazo.game.ui.post.topic

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.text.buildSpannedString
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.feed.FragmentListPagerAdapter
import app.init.ViewModelActivity
import app.ui.binding.ActivityAppBarTabsBinding
import app.util2.ClickThrottle
import app.util.FormatUtils
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.ShareMessageBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.bean.AddTopicBean
import com.evsazo.game.busibase.bean.TopicDetailBean
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.busibase.view.ext.toast
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.image
import com.evsazo.game.busibase.view.ext.clickFlow
import com.evsazo.game.busibase.view.ext.throttleFirst
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.adapter.ShareType
import com.evsazo.game.ui.custom.BottomShareDialog
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.utils.AppUtils
import content.action.ContentItemRouter
import util.dp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import resource.Resource
import org.json.JSONObject

/**
 * 话题详情
 */
class TopicDetailsActivity : ViewModelActivity(), ViewPager.OnPageChangeListener {

    private lateinit var mViewBinding: ActivityAppBarTabsBinding

    private val viewModel: TopicViewModel by viewModels()

    /**
     * Only null when the activity has no intent; a missing "id" extra yields 0, and 0 is then
     * passed to the detail request and to both fragments.
     */
    private val topicId: Long? by lazy { intent?.getLongExtra("id", 0) }

    private var topicName: String = ""

    // 是否已关注
    private var followed: Boolean = false

    // 关注人数
    private var followerNum: Int = 0

    // 详情 bean
    private var detail: TopicDetailBean? = null

    private val argbEvaluator: ArgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * mViewBinding is lateinit, so it must be inflated here before any helper below touches it;
     * the observers are registered before the detail request is sent.
     */
    override fun initView() {
        mViewBinding = ActivityAppBarTabsBinding.inflate(layoutInflater)

        setContentView(mViewBinding.root)

        initViewPager()
        mViewBinding.pager.addOnPageChangeListener(this)

        setupAppBarListener()

        observeViewModel()

        topicId?.let { viewModel.getTopicDetails(it) }

        MobclickAgent.onEvent(this, "HTJHpage_PV")

        // Places a 13x14 dp icon span in front of the label text on the publish button.
        mViewBinding.actionButton.text = buildSpannedString {
            image(this@TopicDetailsActivity, 13.dp, 14.dp, R.drawable.add_topic_icon)
            append(" 去发布")
        }
    }

    fun initViewPager() {
        mViewBinding.pager.apply {
            // With this behavior, only the page on screen reaches the resumed state; the other
            // fragment stays at most started.
            val pagerAdapter = FragmentListPagerAdapter(
                supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            )
            // Index 0 and 1 match the tab titles "最热" and "最新" by position, so the list order and
            // the title array must stay aligned.
            pagerAdapter.setFragments(
                listOf(
                    TopicDetailsFragment.newInstance(0, topicId ?: 0),
                    TopicDetailsFragment.newInstance(1, topicId ?: 0)
                ).toMutableList()
            )
            adapter = pagerAdapter

            // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
            offscreenPageLimit = 1
        }

        mViewBinding.tabLayout.setViewPager(mViewBinding.pager, arrayOf("最热", "最新"))
        mViewBinding.tabLayout.currentTab = 0
        mViewBinding.pager.currentItem = 0
    }

    override fun initListener() {
        mViewBinding.backIcon.setOnClickListener {
            finish()
        }

        // Toggles following based on the local followed flag, which is only accurate after
        // bindDetail or a follow result has set it; throttled against quick repeat taps.
        mViewBinding.headerLayout.setOnClickListener {
            val tId = topicId ?: return@setOnClickListener
            if (ClickThrottle.isRepeatedClick()) return@setOnClickListener

            if (followed) {
                viewModel.followCancelTopic(tId)
            } else {
                viewModel.followTopic(tId)
            }
        }

        mViewBinding.closeIcon.setOnClickListener { share() }

        mViewBinding.actionButton.setOnClickListener {
            MobclickAgent.onEvent(this, "HTJHpage_FBTab")
            BiTrackReporter.trackWithExtra(
                BITrackItem.PLUS,
                BITrackPage.HT_DETAIL,
                BITrackEvent.CLICK,
                JSONObject(mapOf("title" to "内容发布")).toString()
            )
            // Logged-out users are sent to login instead of publishing.
            if (AppUtils.isLoggedIn(this)) {
                val list = ArrayList<AddTopicBean>()
                // Passes a single preselected topic. topicName is still empty if the detail has
                // not arrived yet.
                list.add(AddTopicBean(topicId!!, topicName, 0, 0, 0, false))
                startActivityEx(PublishActivity::class.java, "topicList" to list)
            } else {
                AppUtils.startLoginActivity(this)
            }
        }

        // Clicks come in as a flow collected in lifecycleScope, so collection stops when the
        // activity is destroyed. throttleFirst(300) keeps the first click of a burst. Nothing
        // happens while detail or its topicActivityInfo is null.
        mViewBinding.bannerLayout.clickFlow()
            .throttleFirst(300)
            .onEach {
                detail?.topicActivityInfo?.let { item ->
                    BiTrackReporter.trackWithExtra(
                        BITrackItem.HT_SLOT,
                        BITrackPage.HT_DETAIL,
                        BITrackEvent.CLICK,
                        detail?.toJson()
                    )
                    ContentItemRouter.openContentItem(this@TopicDetailsActivity, item)
                }
            }.launchIn(lifecycleScope)
    }


    /**
     * Page events are not used; these overrides only satisfy the listener interface.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    private fun setupAppBarListener() {
        // floatRange is the collapsed fraction, 0 when expanded and 1 when fully collapsed.
        // Example: totalScrollRange 300 and verticalOffset -150 give 0.5, so the small title shows
        // at half alpha and the tab bottom padding is 4 dp.
        mViewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val floatRange =
                (Math.abs(verticalOffset.toDouble()) / mViewBinding.appBar.totalScrollRange).toFloat()
            mViewBinding.tvTitle1.alpha = floatRange
            Log.d(
                "berlin",
                "verticalOffset:$verticalOffset  and totalScrollRange: ${mViewBinding.appBar.totalScrollRange} && floatRange=$floatRange"
            )
            // Below half collapsed the small title is removed entirely, not just faded.
            if (floatRange < 0.5f) mViewBinding.tvTitle1.gone() else mViewBinding.tvTitle1.visible()

            // Only the exact fully expanded position gets the gray strip background; any scroll
            // makes it transparent.
            if (floatRange == 0.0f) {
                mViewBinding.tabLayout.setBackgroundColor("#f2f2f5".intColor())
            } else {
                mViewBinding.tabLayout.setBackgroundColor(Color.TRANSPARENT)
            }
            mViewBinding.tabLayout.setPadding(
                10.dp,
                10.dp,
                0,
                (8.dp * floatRange).toInt()
            )
        })
    }

    private fun observeViewModel() {
        // The second element of the result carries the new state: 1 means now followed, 0 means
        // unfollowed. The count is adjusted locally by one rather than refetched. Any other value
        // leaves the state unchanged but still redraws the button.
        viewModel.followResult.observe(this) { result ->
            if (result is Resource.Success) {
                val data = result.data?.second
                when (data) {
                    1 -> {
                        followed = true
                        followerNum++
                    }
                    0 -> {
                        followed = false
                        followerNum--
                    }
                }
                updateFollowButton(followed)
            } else if (result is Resource.ErrorState) {
                result.error.errorMsg.toast()
            }
        }

        viewModel.topicDetail.observe(this) { result ->
            if (result is Resource.Success) {
                result.data?.let { bindDetail(it) }
            } else if (result is Resource.ErrorState) {
                result.error.errorMsg.toast()
            }
        }
    }

    /**
     * A followed header is outlined and transparent; an unfollowed one is filled and has no
     * stroke. It also refreshes the count text from followerNum.
     */
    private fun updateFollowButton(followed: Boolean) {
        with(mViewBinding) {
            labelFive.text = if (followed) "已关注" else "关注"

            labelFive.setTextColor(Color.BLACK)
            headerLayout.shapeDelegate.apply {
                setBackColor(if (followed) Color.TRANSPARENT else "#8cfff613".intColor())
                setStrokeColor(if (followed) "#2b2b2b".intColor() else Color.TRANSPARENT)
                setStrokeWidth(if (followed) 1.dp else 0)
                update()
            }

        }

        updateFollowerCount(followerNum)
    }

    /**
     * Keeps the bean so the banner click and share() can read it later. It also resets the follow
     * state from the server, replacing any local changes.
     */
    private fun bindDetail(bean: TopicDetailBean) {
        detail = bean
        topicName = bean.name
        followed = bean.followFlag == 1
        followerNum = bean.followerNum

        with(mViewBinding) {
            updateFollowButton(followed)
            updateFollowerCount(bean.followerNum)

            tvTitle1.text = bean.name
            titleText.text = "#${bean.name}"
            tvDesc.text = bean.description

            if (bean.description.isEmpty()) {
                tvDesc.gone()
            } else {
                tvDesc.visible()
            }

            // The banner is shown only when the topic has activity info. Its labels are set either
            // way, and are null when the info is absent.
            bannerLayout.visibility = if (bean.topicActivityInfo == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

            labelFour.text = bean.topicActivityInfo?.title
            labelThree.text = bean.topicActivityInfo?.description
        }
    }

    /**
     * Uses invisible rather than gone for zero followers, so the row keeps its layout space. The
     * text is still updated.
     */
    private fun updateFollowerCount(num: Int) {
        if (num == 0) {
            mViewBinding.tvFollow.invisible()
        } else {
            mViewBinding.tvFollow.visible()
        }
        mViewBinding.tvFollow.text = "${FormatUtils.formatCount(num)}人已关注"
    }

    // 分享操作
    private fun share() {
        // Name and description stay null until the detail has loaded. The topic id is passed as a
        // string.
        val shareMessageBean = ShareMessageBean(
            detail?.name,
            detail?.description,
            "",
            "",
            0,
            topicId.toString()
        )
        // Opens a bottom sheet limited to the copy-link share types.
        BottomShareDialog(shareMessageBean, ShareType.getCopyLinkShareTypes()).show(
            supportFragmentManager,
            "BottomShareDialog"
        )

    }
}

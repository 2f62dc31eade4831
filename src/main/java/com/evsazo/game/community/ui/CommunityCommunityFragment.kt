/*
 * Builds a community's home page: a header with name, counts, avatar and a follow button, a
 * flipping strip of activity banners, a recommendation pager, and a ViewPager of content tabs.
 * loadData registers the observers and then asks the fragment-scoped view model for the list-top
 * data and the activity list. The list-top result fills the header and builds the tabs, and the
 * activity list fills the flipper. The follow state comes in from the activity-scoped
 * followLiveData, from sticky GameCollectEvent posts and from follow or unfollow results, and
 * topBean.follow holds the value that the next click acts on.
 */
package com.evsazo.game.community.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.viewpager.widget.ViewPager
import util.DensityUtils
import app.feed.FragmentListPagerAdapter
import app.feed.PagedCardAdapter
import app.init.BaseFragment
import com.flyco.tablayout.listener.OnTabSelectListener
import app.util2.ToastUtils2
import app.ui.binding.MainPageBinding
import app.util.FormatUtils
import app.util2.DisplayUtils
import app.util2.ImageLoader
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.R
import com.evsazo.game.api.beans.community.CommunityCommunityTopActivityBean
import com.evsazo.game.api.beans.community.CommunityListTopBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.view.ext.toJson
import com.evsazo.game.community.vm.CommunityVM
import com.evsazo.game.constant.GameCollectEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.UiUtils
import content.action.ContentItemRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import ui.viewmodel.MobileGameViewModel

class CommunityCommunityFragment : BaseFragment(), OnTabSelectListener {
    private val communityVm: CommunityVM by viewModels()
    /**
     * Scoped to the hosting activity and not to this fragment, so setFollowState calls made here
     * reach whatever else observes this view model in that activity.
     */
    private val activityVm: MobileGameViewModel by activityViewModels() {
        SavedStateViewModelFactory(MyApplication.application, requireActivity())
    }


    /**
     * If the argument is missing this is null: both loads then do nothing and the child pages
     * receive null.
     */
    private val communityId by lazy { arguments?.getString("Community_id") }

    private lateinit var binding: MainPageBinding

    /**
     * These are sort labels for segmentLayout, not page titles; index 0 (最热) and 1 (最新) are the
     * positions passed on to changeOrder.
     */
    private val tabTitles = arrayOf("最热", "最新")
    /**
     * Kept parallel with fragments: tabNames[i] labels fragments[i] in the tab layout.
     */
    private val tabNames = mutableListOf<String>()
    private val fragments = ArrayList<Fragment>()

    private var communityName: String? = null // 社区名称
    /**
     * follow == 0 means not following; onFollowClick reads it to choose between follow and
     * unfollow, and every path that changes the button updates it.
     */
    private var topBean: CommunityListTopBean? = null // 社区List Top
    override fun createContentView(): View {
        binding = MainPageBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun createTextView(item: CommunityCommunityTopActivityBean): View {
        // Inflated with no parent, so the view is its own root and the click listener below covers
        // the whole row. Color.parseColor throws IllegalArgumentException if any of the three
        // color strings is malformed.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_community_list_top, null)
        val textviewActivity = view.findViewById<TextView>(R.id.tv_activity)
        textviewActivity.text = item.pageTag
        textviewActivity.setTextColor(Color.parseColor(item.pageTagColor))
        textviewActivity.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.pageTagBackColor))
        val textviewTitle = view.findViewById<TextView>(R.id.tv_title)
        view.rootView.setOnClickListener {
            item.from = "社区主页"
            // A non-empty skipCommunities replaces communities before routing; an empty or null
            // one leaves communities untouched.
            if (!item.skipCommunities.isNullOrEmpty()) {
                item.communities = item.skipCommunities
            }
            ContentItemRouter.openContentItem(requireActivity(), item)
        }
        textviewTitle.text = item.title
        return view
    }

    private fun loadCommunityDetail() {
        // Despite the name, this requests the activity banner list that feeds topActivityLiveData.
        communityId?.let { communityVm.loadTopActivity(it) }
    }

    private fun loadFollowStatus() {
        // Despite the name, this requests the list-top bean that drives the header, the tabs and
        // topBean.follow.
        communityId?.let { communityVm.loadListTop(it) }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private fun showCommunityInfo(bean: CommunityListTopBean?) {
        topBean = bean
        setupTabs(bean)
        communityName = bean?.name
        binding.titleText.text = bean?.name
        binding.secondText.text = FormatUtils.emptyToDash(bean?.strFollowerNum) + "关注"
        binding.numberText.text = FormatUtils.emptyToDash(bean?.strDiscussionNum) + "讨论"
        binding.dividerView.visibility = View.VISIBLE
        ImageLoader.getInstance().loadRoundedWithBorder(
            bean?.thumbnailPath,
            binding.bottomImage,
            DisplayUtils.dpToPx(requireContext(), 24f).toInt()
        )

        // Listeners are rebound on every delivery, so the publish click always gets the latest
        // bean.
        binding.headerLayout.setOnClickListener { onFollowClick(it) }
        binding.searchButton.setOnClickListener { onPublishClick(bean, it) }

        bean?.recommendList?.takeIf { it.isNotEmpty() }?.let { list ->
            binding.bottomLayout.visibility = View.VISIBLE
            binding.indicatorPager.visibility = View.VISIBLE
            binding.indicatorPager.bindPages(
                items = list,
                adapter = PagedCardAdapter(binding.indicatorPager.context, list, 4),
            )


            // The 16dp gap between flipper and pager is added only when both have content; the
            // banner observer makes the same check the other way round, so the margin is set by
            // whichever result arrives second.
            if (binding.viewFlipper.childCount > 0) {
                UiUtils.setTopMargin(binding.viewFlipper, DensityUtils.dpToPx(16))
            }
        }
    }


    private fun observeData() {
        // A null bean is ignored, which keeps the previous header and tabs.
        communityVm.listTopLiveData.observe(this) { bean ->
            if (bean != null) {
                showCommunityInfo(bean)
            }
        }
        communityVm.topActivityLiveData.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.bottomLayout.visibility = View.VISIBLE
                for (item in list) {
                    binding.viewFlipper.addView(createTextView(item))
                }
                // Banners rotate every 2000 ms; with a single banner flipping is stopped because
                // there is nothing to rotate to.
                binding.viewFlipper.flipInterval = 2000
                if (list.size <= 1) {
                    binding.viewFlipper.stopFlipping()
                } else {
                    binding.viewFlipper.startFlipping()
                }
                if(binding.indicatorPager.hasItems()) {
                    UiUtils.setTopMargin(binding.viewFlipper, DensityUtils.dpToPx(16))
                }
            }
        }
        activityVm.followLiveData.observe(viewLifecycleOwner) { newFollowState ->
            val isFollowing = newFollowState == 1
            updateFollowButton(isFollowing)

        }
    }

    override fun initData() {
    }
    override fun loadData() {
        // Observers go first, then the list-top request, then the banner request.
        observeData()
        loadFollowStatus()
        loadCommunityDetail()
    }

    override fun initView() {
    }

    private fun setupTabs(bean: CommunityListTopBean?) {
        // Without a bean the tabs are left as they are, and the fragment list is not cleared.
        if (bean == null) return
        fragments.clear()
        binding.toolbar.segmentLayout.populateTabs(
            tabTitles,
            Color.parseColor("#141414"),
            Color.parseColor("#444444"),
            Color.parseColor("#D2D2D2"),
        )
        binding.toolbar.segmentLayout.setOnTabSelectListener(this)
        // 添加 Fragment
        fragments.add(CommunityCommunityItemFragment.newInstance(communityId))
        tabNames.add("动态")
        if (bean.newsStatus) {
            fragments.add(CommunityCommunityNewsFragment.newInstance(communityId, 0))
            tabNames.add("新闻")
        }
        // 初始化 ViewPager 适配器
        val pagerAdapter = FragmentListPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.viewPager.adapter = pagerAdapter
        // The limit equals the page count (1 or 2), so every page stays alive;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible one.
        binding.viewPager.offscreenPageLimit = fragments.size
        pagerAdapter.setFragments(fragments)
        // 设置 TabLayout 联动 ViewPager
        binding.toolbar.tabLayout.setViewPager(binding.viewPager, tabNames.toTypedArray())
        binding.toolbar.tabLayout.setCurrentTab(0)
        binding.viewPager.currentItem = 0

        // 监听 ViewPager 页面切换，控制排序标签可见性
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The sort segment only applies to the item fragment, so it is shown on page 0 and
                // hidden on every other page.
                binding.toolbar.segmentLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
                trackTabEvent(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Called by segmentLayout, registered in setupTabs; position 0 asks the first page for the
     * hottest order and 1 for the newest.
     */
    override fun onTabSelect(position: Int) {
        if (position == 0) {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_zr") //社区详情页面-最热点击
        } else {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_zx") //社区详情页面-最新点击
        }
        (fragments[0] as CommunityCommunityItemFragment).changeOrder(position)
    }

    override fun onTabReselect(position: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: GameCollectEvent) {
        // Only events flagged isFromGame are applied; they update both the button and topBean so
        // the next click picks the right action.
        event.takeIf { it.isFromGame }?.let {
            updateFollowButton(it.isCollect)
            topBean?.follow = if (it.isCollect) 1 else 0
        }
    }

    private fun trackTabEvent(position: Int) {
        // Page 0 reports nothing, page 1 reports sqxqy_glTab, and any higher position reports
        // sqxqy_xwTab.
        when (position) {
            0 -> {}

            1 -> MobclickAgent.onEvent(
                requireContext(),
                "sqxqy_glTab"
            )

            else -> MobclickAgent.onEvent(
                requireContext(),
                "sqxqy_xwTab"
            )

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateFollowButton(isFollowing: Boolean) {
        // Following gives grey text, a translucent fill, no stroke and a hidden add icon; not
        // following gives dark text, a transparent fill (0), a dark stroke and a visible icon.
        // update() must run for the shape changes to show.
        binding.firstText.text = if (isFollowing) "已关注" else "关注"
        binding.firstText.setTextColor(
            if (isFollowing) {
                Color.parseColor("#66000000")
            } else {
                Color.parseColor("#222222")
            }
        )
        // 设置背景色和边框色
        binding.headerLayout.shapeDelegate.setBackColor(if (isFollowing) Color.parseColor("#1A000000") else 0)
        binding.headerLayout.shapeDelegate.setStrokeColor(if (isFollowing) 0 else Color.parseColor("#222222"))
        binding.headerLayout.shapeDelegate.update()
        binding.addButton.visibility =
            if (isFollowing) View.GONE else View.VISIBLE
    }

    private fun onFollowClick(v: View) {
        // Users who are not logged in are sent to login and nothing is tracked or changed.
        if (!AppUtils.isLoggedIn(v.context)) {
            AppUtils.startLoginActivity(requireActivity())
            return
        }
        BiTrackReporter.trackWithExtra(
            BITrackItem.FOLLOW,
            BITrackPage.SQ_DETAIL,
            BITrackEvent.CLICK,
            mapOf("title" to if (topBean?.follow == 0) "关注" else "已关注").toJson()
        )
        // Only an explicit 0 follows; any other value, including a null topBean, takes the
        // unfollow branch, where the id string becomes "null".
        if (topBean?.follow == 0) {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_gz") //社区详情页面-关注点击
            val disposable = communityVm.followCommunity(topBean?.id.toString())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            // On success the event is posted, the button and activity view model
                            // are updated, and topBean is changed last; a failed result shows its
                            // msg and a thrown error shows its message, both leaving the state
                            // untouched.
                            EventBus.getDefault().post(GameCollectEvent(false, true))
                            updateFollowButton(true)
                            activityVm.setFollowState(1)
                            topBean?.follow = 1
                        } else {
                            ToastUtils2.showDefaultToast(it.msg)
                        }
                    },
                    {
                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    }
                )
            // Handing the subscription to addDisposable lets the base fragment dispose of it.
            addDisposable(disposable)
        } else {
            val disposable = communityVm.unfollowCommunity(topBean?.id.toString())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            EventBus.getDefault().post(GameCollectEvent(false, false))
                            updateFollowButton(false)
                            activityVm.setFollowState(0)
                            topBean?.follow = 0
                        } else {
                            ToastUtils2.showDefaultToast(it.msg)
                        }
                    },
                    {
                        ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
                    }
                )
            addDisposable(disposable)
        }

    }

    private fun onPublishClick(bean: CommunityListTopBean?, v: View) {
        if (!AppUtils.isLoggedIn(v.context)) {
            AppUtils.startLoginActivity(requireActivity())
        } else {
            MobclickAgent.onEvent(requireContext(), "sq_gc_sqxqy_fdtTab") //社区详情页面-发动态tab点击
            startActivity(
                Intent(requireContext(), PublishActivity::class.java)
                    .putExtra("title", bean?.name)
                    .putExtra("id", bean?.id)
                    .putExtra("path", bean?.thumbnailPath)
            )
        }
        // The publish click is tracked whether or not the user was logged in.
        BiTrackReporter.trackWithExtra(
            BITrackItem.PLUS,
            BITrackPage.SQ_DETAIL,
            BITrackEvent.CLICK,
            JSONObject(mapOf("title" to "内容发布")).toString()
        )
    }
}

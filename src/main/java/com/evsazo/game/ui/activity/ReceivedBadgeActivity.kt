/*
 * Shows one user's badges of a single type in a gallery banner, opening on the level passed in the
 * intent, and lets the viewer wear or take off the selected badge and act on its tasks. initView
 * must run before initListener, because every later step writes through bind. initListener fetches
 * the badges and hands a non-empty list to setupBanner. Each page shown goes through
 * onBannerPageSelected, which refreshes the button, date, name and task rows. Wear and take-off
 * requests are RxJava subscriptions registered with addDisposable, and a success posts
 * BadgeWornEvent on the default EventBus.
 */
package com.evsazo.game.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.feed.BadgeAdapter
import app.feed.BadgeBannerAdapter
import app.init.BaseActivity2
import app.ui.binding.BannerPageBinding
import app.ui.binding.ItemDescBinding
import app.util2.DateUtils
import com.evsazo.game.api.beans.my.BadgeByTypeDetailBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.constant.SwitchTabEvent
import com.evsazo.game.ui.dialog.RealNameVerifyDialogFragment
import com.evsazo.game.ui.post.PublishActivity
import com.evsazo.game.ui.steam.SteamViewModel
import com.evsazo.game.ui.viewmodel.BadgeViewModel
import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.AppUtils
import com.evsazo.game.utils.NavigationPlace
import com.youth.banner.listener.OnPageChangeListener
import app.event.BadgeWornEvent
import org.greenrobot.eventbus.EventBus
import app.util2.ToastUtils2
import util.dp
import resource.Resource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReceivedBadgeActivity : BaseActivity2() {
    /**
     * Read lazily from the intent extras, defaulting to 0, and sent with userId to
     * fetchBadgesByType.
     */
    val badgeType by lazy { intent.getIntExtra("badgeType", 0) }
    /**
     * The default of -1 is meant to match no badge in setupBanner, so the banner then starts at
     * index 0.
     */
    val badgeLevel by lazy { intent.getIntExtra("badgeLevel", -1) }
    val badgeViewModel: BadgeViewModel by viewModels()
    val steamViewModel: SteamViewModel by viewModels()
    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var bind: BannerPageBinding
    @get:JvmName("userIdExtra") // Context has a hidden getUserId()
    val userId by lazy { intent.getIntExtra("userId", 0) }

    fun onBackClicked(view: View) {
        finish()
    }

    fun onTaskClicked(task: BadgeByTypeDetailBean.Task, view: View) {
        handleTaskJump(task)
    }

    /**
     * worn is the state captured when the button listener was last set, so a click toggles it:
     * true sends takeOffBadge and false sends wearBadge. On success the button is redrawn with the
     * opposite state, which re-binds its listener so the next click reverses the action. A null
     * from the view model skips the request without feedback, and a failed response or error only
     * shows a toast.
     */
    fun onBadgeButtonClicked(worn: Boolean, badgeId: Int, view: View) {
        if (worn) {
            badgeViewModel.takeOffBadge(badgeId)?.subscribe({
                if (it.isSuccess) {
                    updateBadgeButton(false, badgeId)
                    EventBus.getDefault().post(BadgeWornEvent())
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })?.apply {
                addDisposable(this)
            }
        } else {
            badgeViewModel.wearBadge(badgeId)?.subscribe({
                if (it.isSuccess) {
                    updateBadgeButton(true, badgeId)
                    ToastUtils2.showDefaultToast("佩戴成功!")
                    EventBus.getDefault().post(BadgeWornEvent())
                } else {
                    ToastUtils2.showDefaultToast(it.msg)
                }
            }, {
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })?.apply {
                addDisposable(this)
            }
        }
    }

    /**
     * Picks the last index whose badgeLevel equals badgeLevel; for example, levels [1, 2, 3] with
     * badgeLevel 2 give index 1, and no match keeps 0. The caller passes only non-empty lists, so
     * badges[current] is in range.
     */
    private fun setupBanner(badges: List<BadgeByTypeDetailBean>) {
        var current = 0
        badges.forEachIndexed { index, badgeByTypeDetailBean ->
            if (badgeByTypeDetailBean.badgeLevel == badgeLevel) {
                current = index
            }
        }
        bind.bannerView.setStartPosition(current)
        bind.bannerView.setBannerGalleryMZ(85, .85f)
        bind.bannerView.setAdapter(BadgeBannerAdapter(bind.bannerView.context, badges))
        bind.bannerView.addOnPageChangeListener(object : OnPageChangeListener,
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                onBannerPageSelected(position, badges[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Renders the start page directly, so the details are filled in without waiting for a page
        // change.
        onBannerPageSelected(current, badges[current])
    }

    private fun onBannerPageSelected(position: Int, data: BadgeByTypeDetailBean) {
        println("zhangsan----position===${position}")
        // The button shows only when the badge has a createTime and the viewed user is the current
        // user, so only received badges on your own page can be worn.
        bind.sureText.isVisible = data.createTime != null && userId == AppUtils.getCurrentUid()
        updateBadgeButton(data.displayStatus == 1, data.badgeId)
        // createTime is multiplied by 1000 before formatting, so it is taken as seconds:
        // 1700000000 becomes 1700000000000 milliseconds. A null time shows an empty string.
        bind.tvTime.text =
            if (data.createTime == null) "" else DateUtils.formatDotDate(
                (data.createTime
                    ?: 0L) * 1000
            )
        // Level 0 shows the bare name; any other level appends it, for example "Name Lv3".
        bind.tvName.text = if (data.badgeLevel == 0) data.badgeName else "${data.badgeName} Lv${data.badgeLevel}"
        renderTasks(data.taskList)
    }

    private fun renderTasks(list: List<BadgeByTypeDetailBean.Task>?) {
        // Rows from the previous page are cleared first, so a null or empty list leaves the
        // container empty.
        bind.container.removeAllViews()
        if (list.isNullOrEmpty()) {
            return
        }
        // A leading ItemDescBinding row is added with no text set, before the task rows.
        bind.container.addView(ItemDescBinding.inflate(layoutInflater).root)
        list?.forEach { item ->
            val lin = ItemDescBinding.inflate(layoutInflater)
            lin.descText.text = item.taskDesc
            lin.icon.isVisible = item.taskStatus
            lin.titleText.isVisible = !item.taskStatus
            // Renders currentValue over targetValue, with the current value grey when it is zero
            // and orange otherwise, for example 2/5 with the 2 in orange.
            lin.timeText.text =
                Html.fromHtml("<font color=${if (item.currentValue == 0) "#B2B2B3" else "#FF7840"}>${item.currentValue}</font>/${item.targetValue}")
            // Hidden for finished tasks and when both values are null.
            lin.timeText.isVisible = !item.taskStatus && (item.currentValue != null || item.targetValue != null)
            // Only titleText starts a jump, and it is visible only for unfinished tasks.
            lin.titleText.setOnClickListener {
                onTaskClicked(item, it)
            }
            // -1 and -2 are match-parent width and wrap-content height, with an 8dp gap above each
            // task row.
            bind.container.addView(lin.root, LinearLayout.LayoutParams(-1, -2).apply {
                topMargin = 8.dp
            })
        }
    }

    /**
     * Worn uses a dark top-to-bottom gradient with a 1dp white stroke; not worn uses an orange
     * left-to-right gradient with no stroke. The click listener is replaced on every call and
     * captures this worn and badgeId.
     */
    private fun updateBadgeButton(worn: Boolean, badgeId: Int) {
        if (worn) {
            bind.sureText.shapeDelegate
                .setStartBackColor(Color.parseColor("#222223"))
                .setBackColor(Color.parseColor("#605F5E"))
                .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                .setStrokeColor(Color.WHITE)
                .setStrokeWidth(1.dp)
                .update()
        } else {
            bind.sureText.shapeDelegate
                .setStartBackColor(Color.parseColor("#FFAA56"))
                .setBackColor(Color.parseColor("#FF713D"))
                .setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .setStrokeWidth(0)
                .update()
        }
        bind.sureText.text = if (worn) "摘下徽章" else "佩戴徽章"
        bind.sureText.setOnClickListener { onBadgeButtonClicked(worn, badgeId, it) }
    }

    /**
     * Maps tabValue to an action; unmatched or null values do nothing.
     */
    private fun handleTaskJump(task: BadgeByTypeDetailBean.Task) {
        when (task.tabValue) {
            "COMMUNITY_MOMENT" -> {
                // Posted as sticky so the main screen can pick up the tab switch after the
                // activities above MainActivity are finished.
                EventBus.getDefault()
                    .postSticky(SwitchTabEvent(NavigateType.Chat, NavigationPlace.sqdt))
                ActivityTracker.getInstance().finishUntil(MainActivity::class.java)
            }
            "STEAM" -> {
                // Opens NewWebActivity with the returned address only on Resource.Success, and
                // ignores other states. The flow is collected in lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                steamViewModel.getSteamLoginAdd(0)
                    .onEach {
                        if (it is Resource.Success) {
                            startActivityEx(
                                NewWebActivity::class.java,
                                "url" to it.data,
                                "bindsteam" to true,
                                "title" to "绑定Steam账号"
                            )
                        }
                    }
                    .launchIn(lifecycleScope).start()
            }
            "ARTICLE" -> {
                // Copies an address to the clipboard and shows a toast instead of opening a
                // screen.
                AppUtils.copyToClipboard(this, "https://webapp.example/")
                ToastUtils2.showDefaultToast("已为您复制编辑器地址!请到电脑端发布文章")
            }
            "PUBLISH" -> {
                startActivity(Intent(this, PublishActivity::class.java))
            }
            "AUTH" -> {
                RealNameVerifyDialogFragment().show(supportFragmentManager, "auth")
            }
        }
    }

    override fun initListener() {
        bind.ivClose.setOnClickListener { onBackClicked(it) }
        adapterHolder = BadgeAdapter()

        // The banner is set up only for a successful non-empty list. Any other result toasts its
        // msg, including a successful empty list.
        badgeViewModel.fetchBadgesByType(userId, badgeType)?.subscribe({
            if (it.isSuccess && !it.data.isNullOrEmpty()) {
                setupBanner(it.data!!)
            } else {
                ToastUtils2.showDefaultToast(it.msg)
            }
        }, {
            ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
        })?.apply {
            addDisposable(this)
        }
    }

    lateinit var adapterHolder: BadgeAdapter
    override fun initView() {
        bind = BannerPageBinding.inflate(layoutInflater)
        setContentView(bind.root)
    }
}

/*
 * Shows the Steam achievements of one game: a summary header with account name, unlocked-count
 * progress and images, above a list of achievement rows. The data comes either ready-made as a
 * Parcelable argument or, when that argument is null, from the fragment's SteamViewModel by app
 * id. Both paths end in onAchieveInfoLoaded, which fills the header and hands the list to the
 * adapter. The binding is created in initData and used from initView onward. A tap on the "not
 * owned" prompt is sent to an activity-scoped SteamViewModel, so the host can react to it.
 */
package com.evsazo.game.ui.steam

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.busibase.pop.http.body.resp.Achievement
import com.evsazo.game.busibase.pop.http.body.resp.SteamAchievementInfo
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.evsazo.game.busibase.view.corner
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.load
import app.init.BaseFragment
import app.ui.binding.ListPageBinding3
import app.util2.TimeUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.DensityUtils
import resource.Resource

class SteamAchieveFragment : BaseFragment() {

    private lateinit var bind: ListPageBinding3
    private lateinit var gameAdapter: BaseQuickAdapter<Achievement, BaseViewHolder>

    private val viewModel: SteamViewModel by viewModels()
    /**
     * Read lazily from the "appid" argument written by newInstance; it is used only when no
     * achievement info was passed in.
     */
    private val appId: Long by lazy {
        requireArguments().getLong("appid")
    }
    /**
     * API 33 and later use the typed getParcelable overload, older versions the untyped one; the
     * value is null when newInstance received null.
     */
    private val achieveInfo: SteamAchievementInfo? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable<SteamAchievementInfo>("achieve", SteamAchievementInfo::class.java)
        } else {
            requireArguments().getParcelable<SteamAchievementInfo>("achieve")
        }
    }
    /**
     * Scoped to the activity rather than the fragment, unlike viewModel, so it is the instance the
     * host activity and its other fragments share.
     */
    private val activityViewModel by lazy {
        androidx.lifecycle.ViewModelProvider(requireActivity()).get(SteamViewModel::class.java)
    }

    /**
     * Needs initData to have run first, since bind is lateinit and is only assigned there.
     */
    override fun createContentView(): View {
        return bind.root
    }

    override fun initData() {
        bind = ListPageBinding3.inflate(layoutInflater)
    }

    override fun initView() {

        bind.progressWidget.setEmptyText("该游戏暂无成就", com.netease.yunxin.kit.chatkit.ui.R.id.switcher_tv_text)
        gameAdapter = object : BaseQuickAdapter<Achievement, BaseViewHolder>(R.layout.rv_game_archive) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: Achievement) {
                holder.setText(R.id.b_my_title, item.displayName)

                // Achieved 0 shows the unfinished label; any other value shows the unlock time,
                // formatted from an empty string when the time is null.
                if (item.achieved == 0) {
                    holder.setText(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time, "未完成")
                } else {
                    holder.setText(
                        com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time,
                        TimeUtils.formatIsoDateTime(item.unlockTime ?: "")
                    )
                }

                holder.setText(com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc, item.description)

                val progressRing = holder.getView<CircularProgressIndicator>(R.id.progressRing)
                // The percentage is truncated, so 45.7 fills the ring to 45.
                progressRing.setProgress(item.percent!!.toInt())

                val image = holder.getView<ImageView>(R.id.item_image)
                // Achieved 1 loads the colour icon, anything else the grey one, with a 16 corner
                // value and a default placeholder.
                image.corner(
                    this@SteamAchieveFragment,
                    R.drawable.bg_default_item,
                    if (item.achieved == 1) item.icon else item.iconGray,
                    16
                )

                // Rows not marked achieved 1 are dimmed to half opacity across title, time and
                // description.
                holder.getView<TextView>(R.id.b_my_title).alpha =
                    if (item.achieved == 1) 1.0f else 0.5f
                holder.getView<TextView>(com.netease.yunxin.kit.conversationkit.ui.R.id.tv_time).alpha =
                    if (item.achieved == 1) 1.0f else 0.5f
                holder.getView<TextView>(com.netease.yunxin.kit.chatkit.ui.R.id.tv_desc).alpha =
                    if (item.achieved == 1) 1.0f else 0.5f

                holder.getView<TextView>(R.id.progress_tv).text = "${item.percent?.toInt()}%"
                // Only a truncated value of exactly 100 swaps the ring and percent text for the
                // complete icon, so 99.9 becomes 99 and still shows the ring.
                holder.getView<View>(R.id.progressRing).visibility = if (item.percent?.toInt() == 100) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                holder.getView<View>(R.id.complete_iv).visibility = if (item.percent?.toInt() == 100) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder.getView<View>(R.id.progress_tv).visibility = if (item.percent?.toInt() == 100) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        bind.recyclerView.adapter = gameAdapter
        // The empty state stays up until onAchieveInfoLoaded finds a non-empty list and switches
        // to content.
        bind.progressWidget.showEmpty()

        if (achieveInfo == null) {
            // A Success with null data shows the empty state, and every non-Success state shows
            // the error view.
            viewModel.getSteamAchieveList(appId).onEach {
                when (it) {
                    is Resource.Success -> {
                        it.data?.let { info ->
                            onAchieveInfoLoaded(info)
                        } ?: run {
                            bind.progressWidget.showEmpty()
                        }
                    }

                    else -> {
                        bind.progressWidget.showError()
                    }
                }
            }.launchIn(lifecycleScope).start()
        } else {
            achieveInfo?.let { info ->
                onAchieveInfoLoaded(info)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onAchieveInfoLoaded(info: SteamAchievementInfo) {
        bind.nameText.text = info.steamAccount?.name
        // This header line is kept when hasGame is 1; otherwise it is replaced below by the
        // not-owned prompt.
        bind.tipText.text = "已获得 ${info.name} ${info.achievementPercent} 成就"

        if(info.hasGame == 1){
            bind.tipText.text = "已获得 ${info.name} ${info.achievementPercent} 成就"
        }else{
            val span = SpannableStringBuilder()
            span.append("暂未拥有该游戏")
            span.append(" ")
            span.append("查看游戏详情")
            // colour the trailing "查看游戏详情" link text
            span.setSpan(
                ForegroundColorSpan("#607AFF".intColor()),
                span.length - 6,
                span.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bind.tipText.setText(
                span, TextView.BufferType.SPANNABLE
            )
            // Emitting runs in a coroutine because emit suspends; the value 1 goes to errorFlow on
            // the activity-scoped model.
            bind.tipText.setOnClickListener {
                lifecycleScope.launch {
                    activityViewModel.errorFlow.emit(1)
                }
            }
        }

        bind.firstText.text = info.hasAchievementCount.toString()
        bind.thirdText.text = "/${info.achievementCount}"
        // The unlocked share is scaled to a percentage, so 3 of 12 gives 0.25 × 100 = 25.
        bind.progressBar.progress =
            (info.hasAchievementCount.toFloat() / info.achievementCount * 100).toInt()
        bind.ivBg.load(
            this@SteamAchieveFragment,
            R.drawable.bg_default_item,
            info.headUrl
        )

        bind.ivCompany.corner(
            this, R.drawable.bg_default_item,
            info.steamAccount?.avatar, DensityUtils.dp(3)
        )

        // addData appends to whatever the adapter already holds; a null or empty list leaves the
        // empty state shown.
        info.achievements?.takeIf { it.isNotEmpty() }?.let {
            gameAdapter.addData(it)
            bind.progressWidget.showContent()
        } ?: run {
            bind.progressWidget.showEmpty()
        }
    }

    override fun loadData() {
    }

    companion object {
        /**
         * Passing null for achieveInfo makes the fragment fetch the data by appid instead.
         */
        fun newInstance(appid: Long, achieveInfo: SteamAchievementInfo?): SteamAchieveFragment {
            return SteamAchieveFragment().apply {
                arguments = Bundle().apply {
                    putLong("appid", appid)
                    putParcelable("achieve", achieveInfo)
                }
            }
        }
    }
}

/*
 * Shows a game's store statistics (online players, review score, average playtime, sales rank) and
 * a horizontal list of awards inside one container view. bindData stores the detail objects and
 * sets each section's visibility and labels from the statistics data. The click handlers set up in
 * init read those stored objects later, so taps on the online or review sections do nothing until
 * bindData has run. Tapping opens a bottom sheet, a review popup, a ranking screen or an award web
 * page, depending on the section.
 */
package com.evsazo.game.ui.fragment.steam

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.base.ActivityTracker
import com.evsazo.game.busibase.view.ext.intColor
import com.evsazo.game.busibase.view.ext.toSplitNumber
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.activity.SteamHotActivity

import app.share.SteamPriceSheet
import app.ui.binding.FourTextBinding
import app.ui.binding.ScrollShapeBinding

import util.DensityUtils

class GameRewardContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    /**
     * Set only by bindData and read by the online and review click handlers; while null those
     * handlers return without doing anything.
     */
    var details: GameDetailNewBean.GameDetailsExtensions? = null
    var detailBean: GameDetailNewBean? = null
    private val viewBinding: ScrollShapeBinding = ScrollShapeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, but init assigns it to the recycler view, so it is built during construction. An item
     * tap opens WebActivity in night-mode fullscreen on that award's page URL.
     */
    private val adapter by lazy {
        val rewardAdapter = RewardAdapter(context)
        rewardAdapter.setOnItemClickListener { adapter, _, position ->
            Log.d("devuser", "on award view clicked")
            val intent = Intent(context, WebActivity::class.java)
            val award = adapter.data[position] as GameDetailNewBean.GameAwardRelationList
            context.startActivity(
                intent.putExtra("url", award.awardPageUrl)
                    .putExtra("isNightMode", true)
                    .putExtra("fullscreen", true)
            )
        }
        rewardAdapter
    }

    /**
     * Each row shows the award name followed by its date, the entry name, and the award's logo
     * loaded with Glide.
     */
    class RewardAdapter(private val ownerContext: Context) : BaseQuickAdapter<GameDetailNewBean.GameAwardRelationList, BaseViewHolder>(R.layout.sytle_game_doc_padding) {
        override fun convert(holder: BaseViewHolder, item: GameDetailNewBean.GameAwardRelationList) {
            holder.setText(R.id.txt_item_title, "${item.award?.name} ${item.awardDate}")
            holder.setText(R.id.tv_author1, item.name)
            Glide.with(ownerContext)
                .load(item.award?.blackLogoUrl)
                .into(holder.getView<ImageView>(R.id.img_item_thumbnail))
        }
    }

    init {
        // Each nullable step (details, statistics, online count) ends the handler early. The sheet
        // is shown only when the top tracked activity is a FragmentActivity, because it needs that
        // activity's supportFragmentManager.
        viewBinding.layoutOnline.setOnClickListener {
            val data = details ?: return@setOnClickListener
            val statisticsData = data.statisticsData ?: return@setOnClickListener
            val onlinePlayerNum = statisticsData.onlinePlayerNum?: return@setOnClickListener
            if (ActivityTracker.getTopActivity() is androidx.fragment.app.FragmentActivity) {
                val dialog = SteamPriceSheet(onlinePlayerNum,detailBean)
                dialog.show((ActivityTracker.getTopActivity()as androidx.fragment.app.FragmentActivity).supportFragmentManager, "OnlineGameDialog")
            }
        }

        // Missing review texts are passed as empty strings, while the counts and percentages are
        // passed as they are.
        viewBinding.layoutComment.setOnClickListener {
            val data = details ?: return@setOnClickListener
            val statisticsData = data.statisticsData ?: return@setOnClickListener
            val playerReviews = statisticsData.playerReviews ?: return@setOnClickListener
            showReviewPopup(
                it,
                playerReviews.recentReviewNum,
                playerReviews.recentReviewPercentage,
                playerReviews.recentReviews ?: "",
                playerReviews.allReviewNum,
                playerReviews.allReviewPercentage,
                playerReviews.allReviews ?: "")
        }
        viewBinding.layoutGlobal.setOnClickListener {
            context.startActivity(
                Intent(context, SteamHotActivity::class.java)
                    .putExtra("index",0)
            )
        }
        // Sets 8dp of spacing in the third position of the recycler view's spacing values.
        DensityUtils.setSpacing(viewBinding.recyclerview, 0, 0, DensityUtils.dp(8), 0)
        viewBinding.recyclerview.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun bindData(details: GameDetailNewBean.GameDetailsExtensions,detailBean: GameDetailNewBean?) {
        this.details = details
        this.detailBean = detailBean
        viewBinding.layoutOnline.isVisible = details.statisticsData?.onlinePlayerNum != null
        viewBinding.label6.text = details.statisticsData?.onlinePlayerNum?.currentPlayerNumStr ?: ""

        viewBinding.layoutComment.isVisible = details.statisticsData?.playerReviews != null
        viewBinding.label2.text = "${details.statisticsData?.playerReviews?.allReviewPercentage}%"
        viewBinding.label1.text = details.statisticsData?.playerReviews?.allReviews

        // When there are no reviews, 0 is used, which gives the lowest colour band.
        val allReviewPercentageCount = details.statisticsData?.playerReviews?.allReviewPercentage?:0

        viewBinding.label1.setTextColor(getReviewColor(allReviewPercentageCount))

        viewBinding.layoutPlaytime.isVisible = details.statisticsData?.playTimeAvg != null
        viewBinding.label8.text = details.statisticsData?.playTimeAvg?.playTimeAvgStr

        viewBinding.layoutGlobal.isVisible = details.statisticsData?.steamSellRankNum != null && details.statisticsData?.steamSellRankNum != 0
        viewBinding.label4.text = "#${details.statisticsData?.steamSellRankNum}"

        // A null award list leaves the recycler view's visibility and the adapter's contents
        // unchanged. Only a non-null list is hidden (when empty) or loaded.
        viewBinding.recyclerview.isGone = details.gameAwardRelationList?.isEmpty() == true
        if (details.gameAwardRelationList != null) {
            adapter.setList(details.gameAwardRelationList)
        }
        // The container is made visible when at least one of four things is present: online count,
        // playtime, reviews or a non-empty award list. The sales rank alone does not make it
        // visible.
        if (details.statisticsData?.onlinePlayerNum != null ||
            details.statisticsData?.playTimeAvg != null ||
            details.statisticsData?.playerReviews != null ||
            !details.gameAwardRelationList.isNullOrEmpty()
        ) this.visible()
    }

    /**
     * Maps a percentage to one of three colours. 0–39 is orange, 40–69 is amber, and 70 or above,
     * or any negative value, falls to the last colour through else. For example, 55 returns
     * "#ffbf00".
     */
    fun getReviewColor(allReviewPercentageCount: Int): Int{
        return when (allReviewPercentageCount) {
            in 0..19 -> "#f26709".intColor()
            in 20..29 -> "#f26709".intColor()
            in 30..39 -> "#f26709".intColor()
            in 40..69 -> "#ffbf00".intColor()
            in 70..79 -> "#6e92ff".intColor()
            in 80..94 -> "#6e92ff".intColor()
            else -> "#6e92ff".intColor()
        }
    }

    /**
     * Builds one line made of the review summary text in its score colour, then the count
     * formatted by toSplitNumber in parentheses, padding spaces, and the percentage with its
     * suffix text.
     */
    fun bindReviewText(
        textView: TextView,
        recentReviewNum: Int,
        recentReviewPercentage: Int,
        recentReviews: String,
    ) {
        val spannableStringBuilder = SpannableStringBuilder()
        val reviewColor = getReviewColor(recentReviewPercentage)
        val recentReviewsSpan = ForegroundColorSpan(reviewColor)
        val length1 = spannableStringBuilder.length
        spannableStringBuilder.append(recentReviews)
        // The colour span covers only the summary text just appended. It starts at the builder's
        // length before the append, which is 0 here.
        spannableStringBuilder.setSpan(
            recentReviewsSpan,
            length1,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append("  (${recentReviewNum.toSplitNumber()})  ")
        spannableStringBuilder.append("    ")
        spannableStringBuilder.append("${recentReviewPercentage}%好评")

        // Copying into a SpannedString gives the TextView an immutable snapshot of the styled
        // text.
        textView.text = SpannedString(spannableStringBuilder)
    }

    fun showReviewPopup(
        view: View,
        recentReviewNum: Int,
        recentReviewPercentage: Int,
        recentReviews: String,
        allReviewNum: Int,
        allReviewPercentage: Int,
        allReviews: String,
    ) {
        val popup = PopupWindow()
        val fourTextBinding = FourTextBinding.inflate(LayoutInflater.from(context))
        // A recent-review count of 0 hides the second line and its index marker, so only the
        // all-reviews line shows.
        fourTextBinding.tvLine2.isVisible = recentReviewNum != 0
        fourTextBinding.tvLine2Index.isGone = recentReviewNum == 0

        // With recent reviews, the first line shows them and the second line all reviews
        if (recentReviewNum != 0){
            bindReviewText(fourTextBinding.tvLine1, recentReviewNum, recentReviewPercentage, recentReviews)
            bindReviewText(fourTextBinding.tvLine2, allReviewNum, allReviewPercentage, allReviews)
        }else{
            bindReviewText(fourTextBinding.tvLine1, allReviewNum, allReviewPercentage, allReviews)
        }

        // A 280dp-wide popup sized to its content. The transparent background, outside-touchable
        // and focusable settings let taps outside the popup or the back key dismiss it.
        popup.apply {
            width = DensityUtils.dp(280)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = fourTextBinding.root
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
        }
        // The popup is centred in the window that holds the tapped view, not positioned next to
        // the view.
        popup.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}

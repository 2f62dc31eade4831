/*
 * Fills a feed row with game cards from the list it was built with. onBindViewHolder picks the
 * layout by list size: more than one game gives a horizontal scroll row with one freshly inflated
 * card per game, otherwise the first game fills a single card with extra name, review, label and
 * count lines. Every card goes through bindGameCard, which sets price, images, logo, player count
 * and award views and routes clicks to openCommunity. That method starts CommunityActivity with
 * the game's ids and a position that depends on which view was tapped.
 */
package app.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binder.BaseBinder
import util.DensityUtils
import org.greenrobot.eventbus.EventBus
import app.util.JsonParser
import app.util2.ImageLoader
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.constant.PopBuyDialogEvent
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.adapter.binder.BinderSampleViewType
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.ui.custom.ScrollLayout

/**
 * games is read on every bind, and its size alone decides between the scroll layout and the single
 * card.
 */
class HotGoodsBinder(val games: List<WrapperGameTypeBean>) :
    BaseBinder<BinderSampleViewType>(BinderSampleViewType.HOT_GOODS) {

    override fun getLayoutId(): Int {
        return   R.layout.game_hot_goods_view
    }

    override fun createViewHolder(v: View): RecyclerView.ViewHolder {
        return HotGoodsViewHolder(v)
    }

    inner class HotGoodsViewHolder(v: View) : RecyclerView.ViewHolder(v)


    /**
     * Clears the ScrollLayout first, so rebinding the same view does not stack labels; the row is
     * visible only when gameLabels is non-null and non-empty, and a null list adds nothing.
     */
    fun addGameLabels(lay: ScrollLayout, it: WrapperGameTypeBean) {
        lay.clearPages()
        lay.visibility = if (it.gameLabels?.isEmpty() == false) View.VISIBLE else View.GONE

        // at most three labels, colored by label type
        it.gameLabels?.take(3)?.forEach { label ->
            val gameSystemView = GameSystemView2(lay.context, null)
            // Types 0, 1 and 2 each get their own background and text color; any other type keeps
            // the view's default look but is still added.
            when (label.type) {
                0 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#FFF4F6"))
                        ?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#FD5665"))
                }
                1 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F3F8FF"))
                        ?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#559FFF"))
                }

                2 -> {
                    gameSystemView.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F4F4F4"))
                        ?.update()
                    gameSystemView.getText()?.setTextColor(Color.parseColor("#666666"))
                }
            }

            // Each label wraps its content with a 6 dp gap on its right before it is added as a
            // page.
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT
            )
            lp.rightMargin = DensityUtils.dp(6)
            gameSystemView.layoutParams = lp
            gameSystemView.setText(label.name)
            lay.addPage(gameSystemView)
        }
    }

    /**
     * Fills one game card: a tap anywhere reports a tracking event and opens the community, and
     * the price block, cover, name, logo, buy button, player count and award icon are set from the
     * game.
     */
    fun bindGameCard(item: View, game: WrapperGameTypeBean) {
        item.setOnClickListener {
            // The title is set on the game object before it is serialised, so the tracked JSON
            // carries it, and it stays set on the bean from the list afterwards.
            game.title = "综合"
            BiTrackReporter.trackWithExtra(
                BITrackItem.GAME,
                BITrackPage.SEARCH_GAME,
                BITrackEvent.CLICK,
                JsonParser.getInstance().toJson(game)
            )
            openCommunity(game,0,item)
        }
        // The strike-through flag is OR-ed into the existing paint flags, so binding the same view
        // again leaves it set.
        item.findViewById<TextView>(R.id.tv_price_origin).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
        var consPrice = item.findViewById<ConstraintLayout>(R.id.cons_price)
        // The whole price block hides when showPrice is 0, but the texts below are still filled.
        consPrice.visibility = if (game.showPrice!=0) View.VISIBLE else View.GONE
        val tvPrice = item.findViewById<TextView>(R.id.tv_price)
        // Cases run in order: a free game and then an empty current price each get a fixed text,
        // and both hide the original price and the rate.
        if (game.free == 1) {
            tvPrice.text = "免费开玩"
            item.findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
            item.findViewById<TextView>(R.id.tv_rate).visibility = View.GONE
        } else if (TextUtils.isEmpty(game.currentPrice)) {
            tvPrice.text = "暂无价格"
            item.findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
            item.findViewById<TextView>(R.id.tv_rate).visibility = View.GONE
        } else {
            // Only the current price shows when it equals the original, or the discount is empty
            // or "0". Otherwise, with unit "$", current "30", original "60" and discount "50", the
            // row reads $30, a struck-through $60 and -50%.
            if (TextUtils.equals(game.currentPrice, game.originalPrice) || TextUtils.isEmpty(game.discount) || TextUtils.equals(game.discount, "0")) {
                tvPrice.text = game.priceUnit + game.currentPrice
                item.findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
                item.findViewById<TextView>(R.id.tv_rate).visibility = View.GONE
            } else {
                tvPrice.text = game.priceUnit + game.currentPrice
                // In this branch the original price may still be empty, and then only the current
                // price and the rate show.
                item.findViewById<TextView>(R.id.tv_price_origin).visibility =
                    if (TextUtils.isEmpty(game.originalPrice)) View.GONE else View.VISIBLE
                item.findViewById<TextView>(R.id.tv_price_origin).text =
                    game.priceUnit + game.originalPrice
                item.findViewById<TextView>(R.id.tv_rate).visibility =
                    if (TextUtils.isEmpty(game.discount)) View.GONE else View.VISIBLE
                item.findViewById<TextView>(R.id.tv_rate).text = "-" + game.discount + "%"
            }
        }
        ImageLoader.getInstance().loadWithTransform(
            game.verticalFaceUrl,
            R.drawable.place_game_horizontal_block,
            R.drawable.place_game_horizontal_block,
            item.findViewById<ImageView>(R.id.iv_thumb),
            DensityUtils.dp(8)
        )
        item.findViewById<TextView>(R.id.tv_game_name).text = game.cname?.trim()
        // The source logo and the buy button follow one rule: both show only when sourceLogoUrl is
        // non-empty.
        item.findViewById<ImageView>(R.id.iv_logo).visibility =
            if (game.sourceLogoUrl.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
        ImageLoader.getInstance().loadPlain(
            game.sourceLogoUrl,
            item.findViewById<ImageView>(R.id.iv_logo)
        )
        // tv_buy is reached with a safe call, so a card layout without it skips this block. Its
        // tap opens the community at position 0 and then posts PopBuyDialogEvent on the default
        // EventBus.
        item.findViewById<TextView>(R.id.tv_buy)?.also {
            it.visibility =
                if (game.sourceLogoUrl.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
            it.setOnClickListener {
                openCommunity(game,0,item)
                EventBus.getDefault().post(PopBuyDialogEvent())
            }
        }
        item.findViewById<TextView>(R.id.tv_play_count).apply {
            text = game.currentPlayerNum
            // The player count hides when it is null or its text is "0".
            visibility =
                if (game.currentPlayerNum != null && !game.currentPlayerNum.toString()
                        .equals("0")
                ) View.VISIBLE else View.GONE
        }
        item.findViewById<ImageView>(R.id.iv_award).apply {
            // The award icon shows only when awardIcon is non-null; the load call runs either way.
            visibility = if (game.awardIcon == null) View.GONE else View.VISIBLE
            ImageLoader.getInstance().loadPlain(game.awardIcon, this)
        }
    }

    /**
     * Starts CommunityActivity from the view's context with gameId, Community_id as a string, the
     * caller's position and category. Callers pass 0 from the card, its buy button and
     * tv_all_info, 1 from the discussion count and 2 from the guide count.
     */
    fun openCommunity(data: WrapperGameTypeBean, position: Int, it: View) {
        val intent = Intent(it.context, CommunityActivity::class.java).apply {
            putExtra("gameId", data.gameId)
            putExtra("Community_id", data.communityId.toString())
            putExtra("position", position)
            putExtra("category", data.category)
        }
        it.context.startActivity(intent)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder?.itemView?.also { item ->

            val llGameContent = item.findViewById<LinearLayout>(R.id.ll_game_content)
            llGameContent.removeAllViews() // Remove previously added views, if any.

            val scrollView = item.findViewById<HorizontalScrollView>(R.id.scrollView)

            val singleView = item.findViewById<ConstraintLayout>(R.id.cons_root)

            // More than one game shows the scroll row and hides the single card; otherwise the
            // first game fills the single card and the scroll row hides.
            if (games.size > 1) {
                scrollView.visible()
                singleView.gone()
                games.forEachIndexed { index, game ->
                    // 依次添加游戏
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.rightMargin = DensityUtils.dp(8)
                    // Cards are inflated anew on every bind, after the removal above, and get
                    // wrap-content size with an 8 dp right gap.
                    llGameContent.addView(
                        createGameItemView(item.context, game),
                        lp
                    )
                }
            } else {
                scrollView.gone()
                singleView.visible()
                val gameCard = singleView.getViewById(R.id.cons_root)
                bindGameCard(gameCard, games[0])
                // 评论或其他操作
                val tvName = singleView.findViewById<TextView>(R.id.tv_name)
                tvName.text = games[0].name
                tvName.visibility = if (games[0].name.isNullOrEmpty()) View.GONE else View.VISIBLE
                val tvGoodComment = singleView.findViewById<TextView>(R.id.tv_good_comment)
                // The review line joins allReviewPercentage and allReviewNum, so 92 and 1500 give
                // "92%" and "1500" in the text; it shows only when both are non-null.
                tvGoodComment.text =
                    "STEAM好评：" + games[0].allReviewPercentage + "% （" + games[0].allReviewNum + "人)"
                tvGoodComment.visibility =
                    if (games[0].allReviewNum != null && games[0].allReviewPercentage != null) View.VISIBLE else View.GONE
                addGameLabels(
                    singleView.findViewById(R.id.scrollLayout),
                    games[0]
                )
                singleView.findViewById<TextView>(R.id.tv_all_info).setOnClickListener{
                    openCommunity(games[0],0,item)
                }
                singleView.findViewById<TextView>(R.id.tv_discuss_count).also { textView ->
                    textView.visibility = if (games[0].discussionNum==null) View.INVISIBLE else View.VISIBLE
                    textView.text = "讨论" + games[0].discussionNum
                    textView.setOnClickListener {
                        openCommunity(games[0],1,item)
                    }
                }
                singleView.findViewById<TextView>(R.id.tv_guide_count).also { textView ->
                    textView.visibility = if (games[0].gameGuideNum==null) View.INVISIBLE else View.VISIBLE
                    textView.text = "攻略" + games[0].gameGuideNum

                    textView.setOnClickListener {
                        openCommunity(games[0],2,item)
                    }
                }
            }
        }
    }

    // 创建一个方法来创建并配置单个游戏视图
    fun createGameItemView(context: Context, gameInfo: WrapperGameTypeBean): View {
        // 使用LayoutInflater加载单个游戏项的布局
        val card = LayoutInflater.from(context).inflate(R.layout.game_hot_goods_card, null)
        // Each scroll card is a fresh card, the one the single card shows at its top, bound alike;
        // then its lowest-price marker is hidden, which the scroll cards do not show.
        bindGameCard(card, gameInfo)
        card.findViewById<View>(R.id.t_lowest).visibility = View.GONE

        return card
    }
}

/*
 * Binds a sectioned monthly game-release list to a RecyclerView. Each entity reports its own view
 * type, which picks one of four registered layouts: a group header, a horizontal strip of chosen
 * games drawn as a release timeline, a video-card game and a Steam-style game card. All game cells
 * go through bindGameItem for the cover, name, price block, platform logo and the detail-click
 * tracking. Follow taps go to one of three handlers that check login and a click throttle, tell
 * the listener the state before the tap, then flip the bean's followStatus in place and redraw the
 * icon. Because of that flip, the data list itself carries the follow state across rebinds, and
 * requests leave the adapter only through mListener.
 */
package app.feed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.JsonParser
import app.util2.ClickThrottle
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.yunxin.kit.chatkit.ui.R
import com.evsazo.game.api.beans.game.GameMonthDataBean
import com.evsazo.game.api.beans.game.GameMonthSellTypEntity
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.invisible
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.listener.view.GameSellMonthListener
import com.evsazo.game.ui.custom.FlowLayout
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.utils.AppUtils
import util.DensityUtils
import java.text.SimpleDateFormat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

/**
 * mListener receives every navigation and follow request raised by the cells; the adapter makes no
 * network calls itself.
 */
class GameSellMonthAdapter(val mListener: GameSellMonthListener) :
    BaseMultiItemQuickAdapter<GameMonthSellTypEntity, BaseViewHolder>() {

    /**
     * Each layout is keyed by the same integer the entity returns as itemType, so an entity whose
     * type has no layout registered here cannot be inflated.
     */
    init {
        addItemType(ITEM_TYPE_GROUP, R.layout.item_rv_sale_month_grp)
        addItemType(ITEM_TYPE_STEAM, R.layout.item_rv_sale_month_steam)
        addItemType(ITEM_TYPE_GAME, R.layout.item_rv_sale_month_game)
        addItemType(ITEM_TYPE_VIDEO, R.layout.item_rv_sale_month_video)
    }

    /**
     * The view type comes from the item itself rather than from position arithmetic, so headers
     * and cards can be mixed in any order in the list.
     */
    override fun getItemViewType(position: Int): Int {
//        通过data对象的position获取对应的viewType
        return getItem(position).itemType
    }

    /**
     * Dispatches on the holder's view type; sellEntity.data carries the payload for every kind,
     * and each branch reads only the fields its layout needs.
     */
    override fun convert(viewHolder: BaseViewHolder, sellEntity: GameMonthSellTypEntity) {
        val entity = sellEntity.data
        // Shared across the child items of one group: the first released-today-or-later game gets the marker
        var foundUpcoming = false
        // Reassigned on every child bind, so a value left from one child never decides the marker
        // for another.
        var showMarker = false
        when (viewHolder.itemViewType) {
            ITEM_TYPE_GROUP -> {
                viewHolder.itemView.findViewById<TextView>(R.id.tv_title).text = entity.title
            }
            // A new child adapter and layout manager are created on every bind, so each strip is
            // rebuilt from entity.chosenGames; the group title is also handed to each child as its
            // tracking title.
            ITEM_TYPE_GAME -> {
                viewHolder.itemView.findViewById<TextView>(R.id.title).text = entity.title
                val childAdapter = object :
                    BaseQuickAdapter<GameMonthDataBean.ChosenGame, BaseViewHolder>(R.layout.item_rv_sale_month_game_child) {
                    override fun convert(viewHolder: BaseViewHolder, bean: GameMonthDataBean.ChosenGame) {
                        // bindGameItem runs first so the lines below can override what it set,
                        // such as hiding the struck-out original price it may have made visible.
                        bindGameItem(viewHolder, bean, bean.verticalFaceUrl, entity.title)
                        viewHolder.itemView.run {
                            this.findViewById<TextView>(R.id.tv_price_origin).gone()

                            // 标签
                            this.findViewById<TextView>(R.id.tags).apply {
                                // Genre tags show only when the game has no price object, so a
                                // child card shows either its price or its genres, never both.
                                visibility = if (bean.price == null) View.VISIBLE else View.GONE
                                text = bean.genres?.joinToString(" | ")
                            }

                            // 收藏
                            this.findViewById<TextView>(R.id.tv_follow).apply {
                                text = bean.steamFollowNumStr
                                // A followStatus of 1 draws the filled icon; any other value,
                                // including 0 or unset, gets the outline icon.
                                setCompoundDrawablesWithIntrinsicBounds(
                                    context.getDrawable(
                                        if (bean.followStatus == 1) {
                                            R.mipmap.ic_followed
                                        } else {
                                            R.mipmap.ic_follow
                                        }
                                    ), null, null, null
                                )
                                setOnClickListener { handleChildFollowClick(bean, this, it) }
                            }

                            // Timestamps are multiplied by 1000 before every day check here, so
                            // the TimeUtils day predicates receive the scaled value.
                            val isPast = TimeUtils.isBeforeToday(bean.publishTimestamp * 1000)
                            println("dev----before--===$foundUpcoming----")
                            // Only the first today-or-later game in the list turns the marker on,
                            // whichever order the items are bound in.
                            val firstUpcoming = data.indexOfFirst {
                                TimeUtils.isToday(it.publishTimestamp * 1000)
                                        || TimeUtils.isFutureDay(it.publishTimestamp * 1000)
                            }
                            foundUpcoming = firstUpcoming >= 0
                            showMarker = foundUpcoming && getItemPosition(bean) == firstUpcoming

                            this.findViewById<View>(R.id.v_left).apply {
                                // The left connector is hidden on the first cell, and also when
                                // the bean's position comes back as -1; invisible keeps its space
                                // so the dots stay aligned.
                                if (getItemPosition(bean) <= 0) {
                                    invisible()
                                } else {
                                    visible()
                                }
                            }
                            // The right connector is removed only on the last cell, which ends the
                            // timeline line there.
                            this.findViewById<View>(R.id.v_right).visibility =
                                if (getItemPosition(bean) != itemCount - 1) View.VISIBLE else View.GONE
                            println(
                                "dev----mark===$isPast----$foundUpcoming---${bean.publishTimestamp}" +
                                        "----${bean.publishTimestamp * 1000 - System.currentTimeMillis()}---${bean.cname}"
                            )

                            this.findViewById<TextView>(R.id.tv_time).apply {
                                // The plain date and the marker group are mutually exclusive: the
                                // first upcoming game shows its date inside the marker, every
                                // other game shows it as plain text.
                                visibility = if (!showMarker) View.VISIBLE else View.GONE
                                text = TimeUtils.formatWithFormatter(bean.publishTimestamp, SimpleDateFormat("MM月dd日"))
                            }
                            this.findViewById<View>(R.id.group).visibility =
                                if (showMarker) View.VISIBLE else View.GONE
                            this.findViewById<TextView>(R.id.tv_marker_date).text =
                                TimeUtils.formatWithFormatter(bean.publishTimestamp, SimpleDateFormat("MM月dd日"))

                            this.findViewById<ImageView>(R.id.iv_dot).apply {
                                // Past is checked first, so a game before today always gets the
                                // past dot regardless of the marker flag.
                                if (isPast) {
                                    setImageResource(R.mipmap.ic_dot_past)
                                } else if (showMarker) {
                                    setImageResource(R.mipmap.ic_dot_current)
                                    // The marker is cleared after the current dot is drawn.
                                    // Later games are not the first upcoming one, so they get the
                                    // future dot.
                                    showMarker = false
                                } else {
                                    setImageResource(R.mipmap.ic_dot_future)
                                }
                            }
                        }
                    }
                }
                // Horizontal scrolling is set in code here, and the adapter is attached before its
                // list is filled.
                viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_games).apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = childAdapter
                }
                childAdapter.setList(entity.chosenGames)
            }
            ITEM_TYPE_VIDEO -> {
                // Video cells prefer the video cover for the main image and fall back to the
                // regular face image; a null title is passed, so tracking records no group title.
                bindGameItem(
                    viewHolder,
                    entity.game,
                    entity.game.videoFaceUrl ?: entity.game.faceUrl,
                    null
                )
                // The thumbnail always uses faceUrl with an 8dp corner radius, whichever cover the
                // main image ended up using.
                entity.let { item ->
                    ImageLoader.getInstance().loadWithRadius(
                        item.game.faceUrl,
                        viewHolder.itemView.findViewById(R.id.iv_thumb), DensityUtils.dp(8)
                    )
                }
                viewHolder.itemView.findViewById<TextView>(R.id.tv_date).text =
                    entity.publishTimeStr

                viewHolder.itemView.findViewById<TextView>(R.id.tv_desc).apply {
                    // Hidden when there are no genres or when a price exists. Example: genres RPG,
                    // Action, Indie and Co-op with no price show "RPG | Action | Indie".
                    visibility =
                        if (entity.game?.genres.isNullOrEmpty() || entity.game?.price != null) View.GONE
                        else View.VISIBLE
                    text = entity.game?.genres?.take(3)?.joinToString(" | ")
                }

                // FIXME: 移到转化方法外部调用一次
                val followedIcon = viewHolder.itemView.context.getDrawable(R.mipmap.icon_like_red)
                val unfollowedIcon = viewHolder.itemView.context.getDrawable(R.mipmap.icon_to_like)
                // setCompoundDrawables draws with each drawable's own bounds, unlike
                // setCompoundDrawablesWithIntrinsicBounds used in the child strip, so both icons
                // get explicit 10dp squares first.
                followedIcon?.setBounds(0, 0, DensityUtils.dp(10), DensityUtils.dp(10))
                unfollowedIcon?.setBounds(0, 0, DensityUtils.dp(10), DensityUtils.dp(10))
                // 收藏
                viewHolder.itemView.findViewById<TextView>(R.id.tv_num).apply {
                    // The same two bounded drawables are handed to the click handler, so the
                    // toggled icon keeps the 10dp size.
                    this.setOnClickListener {
                        handleFollowClick(
                            this,
                            entity,
                            unfollowedIcon,
                            followedIcon,
                            it
                        )
                    }

                    text = entity.game?.steamFollowNumStr
                    this.setCompoundDrawables(
                        if (entity.game?.followStatus == 1) {
                            followedIcon
                        } else {
                            unfollowedIcon
                        }, null, null, null
                    )
                }
            }
            ITEM_TYPE_STEAM -> {
                bindGameItem(viewHolder, entity.game, entity.game.faceUrl, null)

                viewHolder.itemView.run {
                    // 标签
                    this.findViewById<FlowLayout>(R.id.tags).apply {
                        visibility =
                            if (entity.game?.price != null) View.GONE else View.VISIBLE
                        // Holders are recycled, so without clearing here the tags from the
                        // previously bound game would pile up.
                        removeAllViews()
                        // At most three genres become tag views, each with a 6dp right margin for
                        // spacing inside the flow layout.
                        entity.game?.genres?.take(3)?.forEach {
                            val tagView = GameSystemView2(this.context, null)
                            tagView.layoutParams =
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,// 宽度
                                    ViewGroup.MarginLayoutParams.WRAP_CONTENT // 高度
                                ).apply {
                                    rightMargin = DensityUtils.dp(6)
                                }
                            tagView.setText(it)
                            this.addView(tagView)
                        }
                    }

                    // 收藏
                    this.findViewById<TextView>(R.id.tv_waiting_num).text =
                        entity.game?.steamFollowNumStr

                    // Only followStatus 0 gets grey text; any other value is drawn in red, while
                    // the heart icon below is filled only for exactly 1.
                    this.findViewById<TextView>(R.id.tv_waiting_num).apply {
                        this.setTextColor(
                            if (entity.game?.followStatus == 0) {
                                Color.parseColor("#888888")
                            } else {
                                Color.parseColor("#FD5665")
                            }
                        )
                    }

                    this.findViewById<ImageView>(R.id.iv_like).apply {
                        this.setImageResource(
                            if (entity.game?.followStatus == 1) {
                                R.mipmap.icon_like_red
                            } else {
                                R.mipmap.icon_to_list_md
                            }
                        )
                    }
                    // 收藏
                    this.findViewById<View>(R.id.ll_follow).setOnClickListener {
                        // The whole follow row is the tap target; the handler updates the count
                        // colour and heart in place without a rebind.
                        handleSteamFollowClick(entity, this, it)
                    }
                }
            }
        }
    }

    /**
     * Logged-out users are sent to login and nothing changes; repeated taps inside the throttle
     * window are dropped.
     */
    private fun handleChildFollowClick(
        bean: GameMonthDataBean.ChosenGame,
        tvFollow: TextView,
        it: View
    ) {
        val gameId = bean.gameId
        if (AppUtils.isLoggedIn(tvFollow.context)) {
            if (ClickThrottle.isRepeatedClick()) return
            println("dev-----state====${bean.followStatus}")
            // The state is read before the flip, so the listener learns whether the game was
            // followed at the moment of the tap.
            mListener.collect(bean.followStatus == 1, gameId)
            // The flip is made on the bean itself, so when the strip rebinds, convert reads the
            // new followStatus from the same object.
            bean.followStatus = if (bean.followStatus == 1) 0 else 1
            tvFollow.setCompoundDrawablesWithIntrinsicBounds(
                tvFollow.context.getDrawable(
                    if (bean.followStatus == 1) {
                        R.mipmap.ic_followed
                    } else {
                        R.mipmap.ic_follow
                    }
                ), null, null, null
            )
        } else {
            AppUtils.startLoginActivity(tvFollow.context)
        }
    }

    private fun handleSteamFollowClick(
        entity: GameMonthDataBean,
        itemView: View,
        it: View
    ) {
        // Returns at once when the game or its id is missing, before any login check.
        val gameId = entity.game?.gameId ?: return

        if (AppUtils.isLoggedIn(itemView.context)) {
            if (ClickThrottle.isRepeatedClick()) return
            mListener.collect(entity.game?.followStatus == 1, gameId)
            // Colour and icon are chosen from the old state inverted, because followStatus is
            // flipped only afterward. Example: status 0 turns the text red and the heart filled,
            // then becomes 1, matching what convert draws for 1.
            itemView.findViewById<TextView>(R.id.tv_waiting_num).setTextColor(
                if (entity.game?.followStatus == 0) {
                    Color.parseColor("#FD5665")
                } else {
                    Color.parseColor("#888888")
                }
            )
            itemView.findViewById<ImageView>(R.id.iv_like).setImageResource(
                if (entity.game?.followStatus == 1) {
                    R.mipmap.icon_to_list_md
                } else {
                    R.mipmap.icon_like_red
                }
            )
            entity.game?.followStatus = if (entity.game?.followStatus == 1) 0 else 1
        } else {
            AppUtils.startLoginActivity(itemView.context)
        }
    }

    private fun handleFollowClick(
        tvNum: TextView,
        entity: GameMonthDataBean,
        unfollowedIcon: Drawable?,
        followedIcon: Drawable?,
        it: View
    ) {
        if (AppUtils.isLoggedIn(tvNum.context)) {
            if (ClickThrottle.isRepeatedClick()) return
            // If the game or its id is null, the elvis return ends the handler before collect
            // runs, so no icon change or flip happens.
            mListener.collect(entity.game?.followStatus == 1, entity.game?.gameId ?: return)
            // As in the Steam handler, the icon is picked from the state before the flip,
            // inverted; the flip on the next step makes later binds draw the same icon.
            tvNum.setCompoundDrawables(
                if (entity.game?.followStatus == 1) {
                    unfollowedIcon
                } else {
                    followedIcon
                }, null, null, null
            )
            entity.game?.followStatus = if (entity.game?.followStatus == 1) 0 else 1
        } else {
            AppUtils.startLoginActivity(tvNum.context)
        }
    }

    /**
     * Shared binder for every game cell: installs the detail click, fills the price block, loads
     * the cover and the platform logo. Callers may override its visibility choices afterward.
     */
    @SuppressLint("SetTextI18n")
    fun bindGameItem(
        viewHolder: BaseViewHolder,
        data: GameMonthDataBean.ChosenGame,
        cover: String?,
        title: String?
    ) {
        viewHolder.itemView.run {

            // 点击事件
            this.setOnClickListener {
                val gameId = data.gameId

                mListener.toGameDetail(gameId)

                // The title is written into the bean right before it is serialized, so the
                // tracking JSON carries the group title, or null for video and Steam cards.
                data.title = title
                BiTrackReporter.trackWithExtra(
                    BITrackItem.GAME,
                    BITrackPage.FSB_NEW,
                    BITrackEvent.CLICK,
                    JsonParser.getInstance().toJson(data)
                )
            }

            // 价格
            this.findViewById<TextView>(R.id.tv_price_origin).paint.flags =
                this.findViewById<TextView>(R.id.tv_price_origin).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG

            // The whole price block disappears when the game has no price object, though the
            // branches below still set its texts.
            this.findViewById<View>(R.id.cons_price).visibility =
                if (data.price == null) View.GONE else View.VISIBLE

            // A price with free equal to 1 wins over any amounts; a missing price object counts as
            // not free.
            val isFree = data.price?.let { it.free == 1 } ?: false
            if (isFree) {
                this.findViewById<TextView>(R.id.tv_price).apply {
                    text = "免费开玩"
                }
                this.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                this.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            } else {
                // Also reached when there is no price object at all, since a null currentPrice
                // counts as empty.
                if (TextUtils.isEmpty(data.price?.currentPrice)) {
                    this.findViewById<TextView>(R.id.tv_price).apply {
                        text = "暂无价格"
                    }
                    this.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                    this.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
                } else {
                    var hasPrice = false
                    // A discount is shown only when current and original differ and the discount
                    // is neither empty nor "0". Example: unit ¥, current 48, original 68 and
                    // discount 30 give "¥48", a struck-out "¥68" and "-30%".
                    if (!TextUtils.equals(data.price?.currentPrice, data.price?.originalPrice)
                        && !TextUtils.isEmpty(data.price?.discount)
                        && !TextUtils.equals(data.price?.discount, "0")
                    ) {
                        this.findViewById<TextView>(R.id.tv_price).apply {
                            text = data.price?.priceUnit + "${data.price?.currentPrice}"
                        }
                        this.findViewById<TextView>(R.id.tv_price_origin).apply {
                            this.visibility = if (!TextUtils.isEmpty(data.price?.originalPrice))
                                View.VISIBLE else View.GONE
                            text = data.price?.priceUnit + "${data.price?.originalPrice}"
                        }
                        this.findViewById<TextView>(R.id.tv_price_discount).apply {
                            this.visibility =
                                if (!TextUtils.isEmpty(data.price?.discount)) View.VISIBLE else View.GONE
                            text = "-${data.price?.discount}%"
                        }
                        hasPrice = true
                    }

                    // Every case that fails the discount test, such as equal prices or a "0"
                    // discount, shows only the unit and current price.
                    if (!hasPrice) {
                        this.findViewById<TextView>(R.id.tv_price).apply {
                            text = data.price?.priceUnit + "${data.price?.currentPrice}"
                        }
                        this.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                        this.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
                    }
                }
            }

            // The same placeholder is used while loading and on error; corners are rounded to 8dp.
            ImageLoader.getInstance().loadRoundedWithPlaceholder(
                cover,
                R.drawable.a_default_placeholder_bg,
                R.drawable.a_default_placeholder_bg,
                this.findViewById(R.id.iv_face), DensityUtils.dp(8)
            )

            this.findViewById<TextView>(R.id.tv_name).apply {
                text = data.cname
            }
            val priceResource = data.price?.sourceLogoUrl
            // The platform logo shows only for a non-empty logo URL on a game that is not free,
            // but the image is still requested below either way.
            this.findViewById<View>(R.id.iv_platform).apply {
                visibility = if ((priceResource?.length
                        ?: 0) > 0 && data.price?.free != 1
                ) View.VISIBLE else View.GONE
            }

            ImageLoader.getInstance().loadPlain(
                data.price?.sourceLogoUrl,
                this.findViewById(R.id.iv_platform)
            )
        }
    }


    /**
     * View-type ids that entities report through itemType; only equality matters, so their numeric
     * order need not follow declaration order.
     */
    companion object {
        const val ITEM_TYPE_GROUP = 0
        const val ITEM_TYPE_STEAM = 2
        const val ITEM_TYPE_GAME = 1
        const val ITEM_TYPE_VIDEO = 3
    }
}

/*
 * Shows a paged, pull-to-refresh list of games for the label id in the "labelId" extra. initView
 * inflates the layout. initListener then subscribes to GameVM.labelListLiveData, builds the
 * adapter, wires refresh and load-more to loadLabelList, and requests the first page. Each result
 * reaches observeLabelData, which reads the shared page counter to replace the list, append to it,
 * show the empty or error state, or mark that no more data remains. convertItem fills each row
 * with click tracking and navigation, a price block, icons, and colored label chips.
 */
package com.evsazo.game.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.custom.GameSystemView2
import com.evsazo.game.ui.custom.ScrollLayout
import com.evsazo.game.ui.fragment.game.vm.GameVM
import app.ui.binding.ProgressListBinding2
import app.util2.ImageLoader
import app.util.JsonParser
import util.DensityUtils

class GameLabelActivity : BaseActivity2() {

    private lateinit var binding: ProgressListBinding2
    private var adapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    private val viewModel: GameVM by viewModels()
    /**
     * This 1-based page counter is shared by the refresh and load-more listeners and the observer.
     * The observer reads it to tell a first-page result from an appended one, so it must be
     * updated before each loadLabelList call.
     */
    private var page = 1


    /**
     * Missing extras give 0 for labelId and null for type and sourceType. type only appears in the
     * count text, while sourceType is passed with every page request.
     */
    private val labelId by lazy { intent.getLongExtra("labelId", 0L) }
    private val type by lazy { intent.getStringExtra("type") }
    private val sourceType by lazy { intent.getStringExtra("sourceType") }


    override fun initView() {
        binding = ProgressListBinding2.inflate(layoutInflater)
        setContentView(binding.root)


    }

    /**
     * 初始化监听
     *
     */
    override fun initListener() {

        observeLabelData()

        adapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.list_item_game_4, null) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: BaseViewHolder, item: WrapperGameTypeBean) {
                convertItem(helper, item)
            }
        }.also {
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            it.setHasStableIds(true)
            binding.recyclerView.swapAdapter(it, true)
            binding.recyclerView.setItemViewCacheSize(20)
            binding.recyclerView.setHasFixedSize(true)
        }
        binding.recyclerView.itemAnimator = null

        binding.refreshLayout.setOnRefreshListener {
            // Refresh resets the counter to page 1 so the observer replaces the list with setList
            // instead of appending to it.
            page = 1
            viewModel.loadLabelList(labelId, page,sourceType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter is advanced before the request; if that page fails, the observer steps
            // it back so the next load-more asks for the same page again.
            page++
            viewModel.loadLabelList(labelId, page,sourceType)
        }
        binding.imageView.setOnClickListener {
            finish()
        }
        viewModel.loadLabelList(labelId, page,sourceType)
    }

    /**
     * 监听数据变化，更新UI
     */
    private fun observeLabelData() {
        viewModel.labelListLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.progressWidget.showContent()
            if (it != null) {
                if (it.isSuccess) {
                    // Builds an HTML line that colors the total count and the type name; type is
                    // inserted as-is and shows as "null" when the extra is absent.
                    val num = "共找到<font color=${
                        Color.parseColor("#607AFF")
                    }> ${it.data.totalElements} </font>条<font color=${
                        Color.parseColor("#607AFF")
                    }> $type </font>游戏"
                    binding.numberText.text = Html.fromHtml(num)
                    val data = it.data.content
                    // An empty page 1 means nothing matches and shows the empty state. An empty
                    // later page means the end was reached; for example, page 3 returning no items
                    // stops further load-more.
                    if (data.isNullOrEmpty()) {
                        if (page == 1) {
                            binding.progressWidget.showEmpty()
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        if (page == 1) {
                            adapter?.setList(data)
                        } else {
                            adapter?.addData(data)
                        }
                    }
                } else {
                    // On failure the counter is rolled back, so page 3 failing returns it to 2.
                    // The error state is shown only when no rows are displayed, so rows already
                    // loaded stay visible.
                    if (page > 1) page--
                    val count = adapter?.data?.size ?: 0
                    if (count <= 0) {
                        binding.progressWidget.showError()
                    }
                }
            } else {
                // A null result is handled the same way as an unsuccessful one.
                if (page > 1) page--
                val count = adapter?.data?.size ?: 0
                if (count <= 0) {
                    binding.progressWidget.showError()
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun convertItem(helper: BaseViewHolder, item: WrapperGameTypeBean) {
        val itemView = helper.itemView
        // A click reports the whole item serialized as JSON, then opens CommunityActivity with the
        // game id, the community id as a string, and position 0.
        itemView.setOnClickListener {
            BiTrackReporter.trackWithExtra(BITrackItem.GAME, BITrackPage.SY_STEAM, BITrackEvent.CLICK, JsonParser.getInstance().toJson(item))

            val intent = Intent(this, CommunityActivity::class.java)
            intent.putExtra("gameId", item.gameId)
            intent.putExtra("Community_id", item.communityId.toString())
            intent.putExtra("position", 0)
            startActivity(intent)
        }
        itemView.findViewById<TextView>(R.id.tv_price_origin).paint.let { it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG }
        // Price display is chosen in this order. free == 1 shows only the free label. An empty
        // currentPrice shows only the no-price label. Equal prices, an empty discount, or a
        // discount of "0" show only the current price. Otherwise the original price and the
        // discount are shown too; for example, unit "¥", current "30", original "60" and discount
        // "50" give "¥30", a struck-through "¥60" and "-50%".
        if (item.free == 1) {
            itemView.findViewById<TextView>(R.id.item_game_price).text = "免费开玩"
            itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
            itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
        } else {
            if (TextUtils.isEmpty(item.currentPrice)) {
                itemView.findViewById<TextView>(R.id.item_game_price).text = "暂无价格"
                itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE
            } else {
                if (TextUtils.equals(item.currentPrice, item.originalPrice) || TextUtils.isEmpty(item.discount) || TextUtils.equals(item.discount, "0")) {
                    itemView.findViewById<TextView>(R.id.item_game_price).text = "${item.priceUnit}${item.currentPrice}"
                    itemView.findViewById<View>(R.id.tv_price_origin).visibility = View.GONE
                    itemView.findViewById<View>(R.id.tv_price_discount).visibility = View.GONE

                } else {
                    itemView.findViewById<TextView>(R.id.item_game_price).text = "${item.priceUnit}${item.currentPrice}"
                    itemView.findViewById<android.widget.TextView>(R.id.tv_price_origin).apply {
                        // Each extra view is hidden on its own when its own field is empty, and
                        // its text is still assigned either way.
                        visibility = if (TextUtils.isEmpty(item.originalPrice)) View.GONE else View.VISIBLE
                    }.text = "${item.priceUnit}${item.originalPrice}"

                    itemView.findViewById<android.widget.TextView>(R.id.tv_price_discount).apply {
                        visibility = if (TextUtils.isEmpty(item.discount)) View.GONE else View.VISIBLE
                    }.text = "-${item.discount}%"
                }


            }
        }

        ImageLoader.getInstance().loadWithTransform(item.faceUrl, 2131689858, 2131689857, itemView.findViewById(R.id.item_game_icon), DensityUtils.dp2px(4))

        itemView.findViewById<android.widget.TextView>(R.id.item_game_name).text = item.cname

        itemView.findViewById<android.widget.ImageView>(R.id.steam).apply {
            visibility = if (item.sourceLogoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        }.let { ImageLoader.getInstance().loadPlain(item.sourceLogoUrl, it) }


        val scrollLayout = itemView.findViewById<ScrollLayout>(R.id.itemGameView)
        // Rows are recycled, so the pages from a previously bound item must be removed first or
        // chips would accumulate across binds.
        scrollLayout.clearPages() // 清除现有的页面

        // 最多显示前三个标签
        item.gameLabels?.take(3)?.forEach { label ->

            val gameView = GameSystemView2(scrollLayout.context, null).also {
                // Types 0, 1 and 2 each set a background and a text color on the chip's text view,
                // and any other type keeps the view's defaults. The ?. calls skip styling when
                // getText() returns null.
                when (label.type) {
                    0 -> {
                        it.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#FFF4F6"))?.update()
                        it.getText()?.setTextColor(Color.parseColor("#FD5665"))
                    }

                    1 -> {
                        it.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F3F8FF"))?.update()
                        it.getText()?.setTextColor(Color.parseColor("#559FFF"))
                    }

                    2 -> {
                        it.getText()?.shapeDelegate?.setBackColor(Color.parseColor("#F4F4F4"))?.update()
                        it.getText()?.setTextColor(Color.parseColor("#666666"))
                    }
                }
                val labelParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                )

                // Each chip gets content-sized margin params with a 6dp right gap that separates
                // it from the next chip.
                labelParams.rightMargin = DensityUtils.dp2px(6)
                it.layoutParams = labelParams
                it.setText(label.name)
            }
            scrollLayout.addPage(gameView)
        }

    }

}

/*
 * Bottom sheet listing top Steam games with prices and player counts for one game, whose details
 * and online counts come in through the constructor. onViewCreated builds the list adapter, starts
 * observing GameVM's wrapperGameTypeLiveData, and then asks the view model to load, choosing the
 * list type by whether the game is free. Each emission either fills the header and list or
 * switches the progress view to its error state, and tapping that state repeats the load. Row taps
 * open the community screen, while the header text and the footer open the full hot list and close
 * the sheet.
 */
package app.share

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import util.dp
import app.ui.binding.TipTextBinding
import app.ui.binding.RecyclerProgressBinding
import app.util.JsonParser
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ext.toSplitNumber
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.SteamHotActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM

class SteamPriceSheet(
    private var onlinePlayerNum: GameDetailNewBean.OnlinePlayerNum = GameDetailNewBean.OnlinePlayerNum(),
    private var gameBean: GameDetailNewBean? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: RecyclerProgressBinding
    private lateinit var gameVM: GameVM
    private var adapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its game, so
        // it closes.
        if (savedInstanceState != null) dismiss()
        // The style has to be set before the dialog is created, and the binding made here is the
        // one onCreateView returns.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog)
        binding = RecyclerProgressBinding.inflate(layoutInflater)
        // Scoped to this fragment, so the loaded list lives as long as the sheet does.
        gameVM = ViewModelProvider(this)[GameVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.setOnShowListener { di ->
            // Adjust the bottom sheet behaviour to its measured height once the dialog is shown
            val bottomSheet = (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val coordinator = bottomSheet.parent as CoordinatorLayout
            // A peek height 2000 px above the measured height makes the collapsed position taller
            // than the sheet, so it opens showing all of its content. The layout request makes the
            // new peek height take effect.
            BottomSheetBehavior.from(bottomSheet).setPeekHeight(bottomSheet.height + 2000)
            coordinator.parent.requestLayout()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observer can call setList on it, and the load starts
        // last so its first result finds both in place.
        setupRecyclerView()
        observeData()
        binding.progress.setOnErrorViewClickListener { refreshPurchaseType() }
        binding.textOne.setOnClickListener { openSteamHot() }
        refreshPurchaseType()
    }

    fun setupRecyclerView() {
        adapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(R.layout.item_steam_type) {
            override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
                convert2(holder, item)
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(binding.recyclerView.context)
            // Stable ids are switched on inside apply, before swapAdapter attaches the adapter,
            // because RecyclerView rejects that change once the adapter has observers.
            swapAdapter(this@SteamPriceSheet.adapter?.apply { setHasStableIds(true) }, true)
            setItemViewCacheSize(20)
            setHasFixedSize(true)
            itemAnimator = null
        }
        val footer = TipTextBinding.inflate(LayoutInflater.from(binding.recyclerView.context))
        footer.titleText.setOnClickListener { openSteamHot() }
        // The footer wording depends on whether the game is free, matching the list type chosen in
        // refreshPurchaseType.
        footer.tipText.text = if (gameBean?.steamPrice?.free == 1) "仅展示Top20游戏" else "仅展示Top20买断制游戏"
        adapter?.addFooterView(footer.root)
    }

    fun observeData() {
        gameVM.wrapperGameTypeLiveData.observe(this) { bean ->
            if (bean != null) {
                binding.progress.showContent()
                binding.textFive.text = gameBean?.chineseName
                binding.textSix.text = onlinePlayerNum.currentPlayerNum?.toSplitNumber()
                binding.textEight.text = onlinePlayerNum.lastPlayerNum?.toSplitNumber()
                binding.textThree.text = onlinePlayerNum.maxPlayerNum?.toSplitNumber()
                adapter?.setList(bean.data)
            } else {
                binding.progress.showError()
            }
        }
    }

    fun convert2(helper: BaseViewHolder, item: WrapperGameTypeBean) {
        val itemView = helper.itemView
        itemView.setOnClickListener {
            // The whole item is serialized to JSON as the tracking extra.
            BiTrackReporter.trackWithExtra(BITrackItem.GAME, BITrackPage.SY_STEAM, BITrackEvent.CLICK, JsonParser.getInstance().toJson(item))
            Intent(itemView.context, CommunityActivity::class.java).apply {
                putExtra("gameId", item.gameId)
                // The community id is passed as a string, e.g. 12 becomes "12".
                putExtra("Community_id", "${item.communityId}")
                putExtra("position", 0)
            }.also { startActivity(it) }
        }

        // This is set on every bind. Strike-through is added to the paint's existing flags.
        itemView.findViewById<TextView>(R.id.cheap_top_game_item_origin_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

        when {
            item.free == 1 -> {
                itemView.findViewById<TextView>(R.id.cheap_top_game_item_price).text = "免费开玩"
                itemView.findViewById<View>(R.id.cheap_top_game_item_origin_price).visibility = View.GONE
                itemView.findViewById<View>(R.id.cheap_top_game_item_discount).visibility = View.GONE
            }

            item.currentPrice.isNullOrEmpty() -> {
                itemView.findViewById<TextView>(R.id.cheap_top_game_item_price).text = "暂无价格"
                itemView.findViewById<View>(R.id.cheap_top_game_item_origin_price).visibility = View.GONE
                itemView.findViewById<View>(R.id.cheap_top_game_item_discount).visibility = View.GONE
            }

            // Equal prices, an empty discount or a discount of "0" all show only the current
            // price.
            TextUtils.equals(item.currentPrice, item.originalPrice) || item.discount.isNullOrEmpty() || TextUtils.equals(item.discount, "0") -> {
                itemView.findViewById<TextView>(R.id.cheap_top_game_item_price).text = item.priceUnit + item.currentPrice
                itemView.findViewById<View>(R.id.cheap_top_game_item_origin_price).visibility = View.GONE
                itemView.findViewById<View>(R.id.cheap_top_game_item_discount).visibility = View.GONE
            }

            else -> {
                // E.g. priceUnit ¥, current price 30, original price 60 and discount 50 give ¥30,
                // a struck-through ¥60 and -50%.
                itemView.findViewById<TextView>(R.id.cheap_top_game_item_price).text = item.priceUnit + item.currentPrice
                val originPrice = itemView.findViewById<TextView>(R.id.cheap_top_game_item_origin_price)
                originPrice.visibility = if (!item.originalPrice.isNullOrEmpty()) View.VISIBLE else View.GONE
                originPrice.text = item.priceUnit + item.originalPrice

                val discount = itemView.findViewById<TextView>(R.id.cheap_top_game_item_discount)
                discount.visibility = if (!item.discount.isNullOrEmpty()) View.VISIBLE else View.GONE
                discount.text = "-${item.discount}%"
            }
        }

        // The default and error drawables cover the cover image while it loads and when it fails,
        // and 4.dp is passed to the transform.
        ImageLoader.getInstance().loadWithTransform(
            item.faceUrl,
            R.drawable.app_store_default,
            R.drawable.app_store_error,
            itemView.findViewById(R.id.cheap_top_game_item_image),
            4.dp
        )

        itemView.findViewById<TextView>(R.id.game_name).text = item.cname
        itemView.findViewById<ImageView>(R.id.cheap_top_culture_mark_lable).apply {
            // The logo view is hidden when there is no URL, but the load is still called with that
            // URL.
            visibility = if (item.sourceLogoUrl?.isNotEmpty() == true) View.VISIBLE else View.GONE
            ImageLoader.getInstance().loadPlain(item.sourceLogoUrl, this)
        }

        itemView.findViewById<TextView>(R.id.tv_num).text = item.currentPlayerNum
    }

    fun openSteamHot() {
        // A view's context is used because this is a fragment method. The index extra is always 2,
        // and filterIndex is 0 for free games and 1 otherwise.
        Intent(binding.textSix.context, SteamHotActivity::class.java)
            .putExtra("index", 2)
            .putExtra("filterIndex", if (gameBean?.steamPrice?.free == 1) 0 else 1)
            .also { startActivity(it) }
        // The sheet closes once the hot list has been launched.
        dismiss()
    }

    fun refreshPurchaseType() {
        // The type is 1 for free games and 2 for the rest. This call returns nothing to the sheet,
        // which sees data only through wrapperGameTypeLiveData as observed in observeData.
        gameVM.loadBottomFromType(if (gameBean?.steamPrice?.free == 1) 1 else 2)
    }
}

package com.evsazo.game.ui.fragment.game

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import app.ui.binding.ListPageBinding6
import app.util.JsonParser
import app.util2.CenterCropTransform
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameBottomFromTypeBean
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.activity.WebActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import com.evsazo.game.utils.UiUtils
import app.util2.CutTransform
import org.json.JSONObject
import util.DensityUtils
import app.util2.ToastUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Lists the games for one game id in one of two modes, chosen by the "isCx" extra. In the paged
 * mode, loadBottomFromTypeList is called with pull-to-refresh and load-more. In cx mode, a single
 * loadBottomFromType response is shown with a header countdown that closes the screen when it
 * reaches zero. Every listener, adapter row and timer tick reads bind, so initView must have set
 * it before any of them runs.
 */
class GameBannerTypeActivity : BaseActivity2() {
    /**
     * The JvmName on each delegated getter keeps its JVM name distinct from the public
     * getViewModel, getGameId, getGameName and getGameLogo functions declared at the end of the
     * class.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModels<GameVM>()
    @get:JvmName("gameIdExtra")
    private val gameId by lazy { intent.getIntExtra("id", 0) }
    @get:JvmName("gameNameExtra")
    private val gameName by lazy { intent.getStringExtra("name") }
    @get:JvmName("gameLogoExtra")
    private val gameLogo by lazy { intent.getStringExtra("logo") }
    /**
     * Mode flag read only through isCx(). It defaults to false when the extra is absent.
     */
    private val cxEnabled by lazy { intent.getBooleanExtra("isCx", false) }
    /**
     * One-based page number. Refresh resets it to 1 and load-more increments it. showList uses
     * page == 1 to choose layout and header and to replace rather than append rows.
     */
    private var page = 1
    private var gridAdapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    private var listAdapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    /**
     * Points at gridAdapter or listAdapter, chosen when page 1 arrives. It stays null until then,
     * so calls through it are skipped.
     */
    private var currentAdapter: BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>? = null
    /**
     * Only assigned by startCountdown in cx mode. It is cancelled on refresh and in onDestroy.
     */
    private var countdownTimer : CountDownTimer? = null
    private lateinit var bind: ListPageBinding6


    /**
     * Parses the JSON object, sets or overwrites its "title" key and serializes it again. For
     * example, {"gameId":5} with "Foo" becomes {"gameId":5,"title":"Foo"}. Input that is not a
     * JSON object makes JSONObject throw.
     */
    private fun buildJsonWithTitle(
        originalJson: String,
        titleToAdd: String
    ): String {
        val jsonObject = JSONObject(originalJson)
        jsonObject.put("title", titleToAdd)
        return jsonObject.toString()
    }

    /**
     * Fires onTick every 1000 ms and writes the remaining time into the layoutCx views. It holds
     * the activity strongly, so it depends on cancelCountdown in onDestroy to stop touching a
     * destroyed screen.
     */
    internal class GameCountdownTimer(
        millisInFuture: Long,
        private val activity: GameBannerTypeActivity
    ) : CountDownTimer(millisInFuture, 1000) { // 每秒触发一次
        override fun onTick(millisUntilFinished: Long) {
            // Each unit is taken modulo the next larger one. For example, 90061000 ms gives 1 day,
            // 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second, shown as "1",
            // "01", "01", "01".
            val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
            val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

            println("剩余时间: $days 天 $hours 时 $minutes 分 $seconds 秒")
            with(activity.bind.layoutCx){
                // The day number and its label are hidden once less than a full day remains.
                tvDay.visibility = if(days>0) View.VISIBLE else View.GONE
                tvDayTip.visibility = if(days>0) View.VISIBLE else View.GONE
                tvDay.text = days.toString()
                // After the modulo, hours, minutes and seconds are at most two digits, so one
                // leading zero pads them to a fixed width.
                tvHour.text = if(hours.toString().length<=1)"0${hours}" else hours.toString()
                tvMinute.text = if(minutes.toString().length<=1)"0${minutes}" else minutes.toString()
                tvSecond.text = if(seconds.toString().length<=1)"0${seconds}" else seconds.toString()
            }

        }

        override fun onFinish() {
            println("时间到!")
            // Reaching zero closes the screen rather than reloading it.
            activity.finish()
        }
    }



    /**
     * Shared binder for both adapters, run for every bound row. Holders are recycled, so each view
     * it changes conditionally is set in every branch. This covers the click target, price block,
     * cover image, name, tag and name chain style.
     */
    fun convertData(viewHolder: BaseViewHolder, data: WrapperGameTypeBean) {
        viewHolder.itemView.run {
            setOnClickListener {
                // Outside cx mode every click opens CommunityActivity. In cx mode only jumpType 1
                // does, and other rows open WebActivity full screen at blindBoxPageUrl.
                if ((data.jumpType == 1 || !isCx())) {
                    startActivity(
                        Intent(
                            this@GameBannerTypeActivity,
                            CommunityActivity::class.java
                        ).run {
                            putExtra("gameId", data.gameId)
                            // communityId is sent as a string, while gameId keeps its own type.
                            putExtra("Community_id", data.communityId.toString())
                            putExtra("position", 0)
                        })
                } else {
                    startActivity(
                        Intent(
                            this@GameBannerTypeActivity,
                            WebActivity::class.java
                        ).run {
                            putExtra("url", data.blindBoxPageUrl)
                            putExtra("fullscreen", true)
                        })
                }

                // Runs after navigation starts. The row bean is serialized with JsonParser, and
                // the game name is added as "title".
                BiTrackReporter.trackWithExtra(
                    BITrackItem.GAME,
                    BITrackPage.ZYX_JH,
                    BITrackEvent.CLICK,
                    buildJsonWithTitle(JsonParser.getInstance().toJsonString(data),gameName ?:"")
                )
            }
            // The strike-through flag is OR-ed into the existing paint flags, so repeated binds
            // leave it set once.
            findViewById<TextView>(R.id.tv_price_origin).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
            val consPrice = findViewById<ConstraintLayout>(R.id.cons_price)
            // The price block is hidden only when showPrice is 0 outside cx mode; cx mode always
            // shows it.
            consPrice.visibility =
                if (data.showPrice == 0 && !isCx()) View.GONE else View.VISIBLE
            // The price cases are checked in order: free first, then a missing current price, then
            // a single plain price, then a discounted display. For example, unit "¥", current
            // "30", original "60" and discount "50" show "¥30", a struck "¥60" and "-50%".
            if (data.free == 1) {
                findViewById<TextView>(R.id.tvGamePriceNow).text = "免费开玩"
                findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
                findViewById<TextView>(R.id.tv_price_discount).visibility = View.GONE
            } else {
                if (TextUtils.isEmpty(data.currentPrice)) {
                    findViewById<TextView>(R.id.tvGamePriceNow).text = "暂无价格"
                    findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_price_discount).visibility = View.GONE
                } else {
                    // Any one of these conditions collapses the display to the current price
                    // alone: equal prices, an empty or "0" discount, or jumpType 2.
                    if (TextUtils.equals(
                            data.currentPrice,
                            data.originalPrice
                        ) || TextUtils.isEmpty(
                            data.discount
                        ) || TextUtils.equals(data.discount, "0") || data.jumpType == 2
                    ) {
                        findViewById<TextView>(R.id.tvGamePriceNow).text =
                            data.priceUnit + data.currentPrice
                        findViewById<TextView>(R.id.tv_price_origin).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_price_discount).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvGamePriceNow).text =
                            data.priceUnit + data.currentPrice

                        with(findViewById<TextView>(R.id.tv_price_origin)) {
                            // The original price is hidden when empty, though its text is still
                            // set to the unit alone.
                            visibility = if (TextUtils.isEmpty(data.originalPrice)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            text = data.priceUnit + data.originalPrice
                        }
                        with(findViewById<TextView>(R.id.tv_price_discount)) {
                            visibility = if (TextUtils.isEmpty(data.discount)) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                            text = "-" + data.discount + "%"
                        }
                    }
                }
            }

            // jumpType 1 covers use CutTransform and all others use CenterCropTransform. Both are
            // drawn with 8 dp corners and the placeholder and error shapes.
            val transform = if (data.jumpType == 1) {
                CutTransform()
            } else {
                CenterCropTransform()
            }
            ImageLoader.getInstance().loadWithTransform(
                data.faceUrl,
                R.drawable.shape_placeholder, R.drawable.shape_load_error, findViewById(R.id.image),
                DensityUtils.dp(8), transform = transform
            )

            with(findViewById<TextView>(R.id.tvGameName)) {
                text = data.cname
            }
            with(findViewById<ShapeTextView>(R.id.tag)) {
                // The tag shows when lowest is 1 or gameLabel is positive, with a null label
                // counted as 0. Label 2 shows "新品", label 3 shows "特惠", and any other value,
                // including a lowest-only row, shows "史低".
                visibility =
                    if (data.lowest == 1 || (data.gameLabel ?: 0) > 0) View.VISIBLE else View.GONE
                when (data.gameLabel ?: 0) {
                    2 -> {
                        text = "新品"
                        setTextColor(Color.BLACK)
                        shapeDelegate.setBackColor(Color.parseColor("#FFE005")).update()
                    }

                    3 -> {
                        text = "特惠"
                        setTextColor(Color.WHITE)
                        shapeDelegate.setBackColor(Color.parseColor("#F86120")).update()
                    }

                    else -> {
                        text = "史低"
                        setTextColor(Color.WHITE)
                        shapeDelegate.setBackColor(Color.parseColor("#44BF59")).update()
                    }
                }
            }

            // This reads the discount label's visibility set above, so it must stay after the
            // price block. A hidden discount packs the name chain; a visible one spreads it
            // inside.
            if (bind.recyclerView.layoutManager is LinearLayoutManager) {
                if (findViewById<TextView>(R.id.tv_price_discount).visibility == View.GONE) {
                    (findViewById<TextView>(R.id.tvGameName).layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                        ConstraintLayout.LayoutParams.CHAIN_PACKED
                } else {
                    (findViewById<TextView>(R.id.tvGameName).layoutParams as ConstraintLayout.LayoutParams).horizontalChainStyle =
                        ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE
                }
            }


        }
    }

    private fun cancelCountdown(){
        // Does nothing when no timer has been started.
        countdownTimer?.cancel()
    }

    private fun loadData() {
        // cx mode requests one response without a page. Otherwise the current page is sent.
        // Results come back through the LiveData observed in initListener.
        if (isCx()) {
            viewModel.loadBottomFromType(getGameId())
        } else {
            viewModel.loadBottomFromTypeList(getGameId(), page)
        }
    }


    private fun bindHeader(data: GameBottomFromTypeBean?) {
        // The dark header (light status-bar icons off, white title, cover image shown) is used in
        // cx mode or when both backgroundUrl and headUrl are non-empty. Otherwise the light header
        // with a divider line is used.
        if (isCx() || (data?.backgroundUrl?.isNotEmpty() == true
                    && data.headUrl?.isNotEmpty() == true)
        ) {
            setLightStatusBars(window.decorView, false)
            if (isCx()) {
                bind.ivCover.setImageResource(R.drawable.shape_game_banner)
                bind.ivTop.gone()
                bind.layoutCx.consCx.visible()
                // Requires non-null data with an endTime. It runs on each first-page result in cx
                // mode and replaces the countdownTimer reference.
                startCountdown(data!!.endTime)
            } else {
                bind.ivTop.visible()
                ImageLoader.getInstance().loadPlain(data?.backgroundUrl, bind.ivCover)
                ImageLoader.getInstance().loadRoundedWithBorder(
                    data?.headUrl,
                    bind.ivTop,
                    DensityUtils.dp(16),
                    Color.parseColor("#CCFFFFFF"),
                    2f,
                )
                // The negative 34 dp top margin pulls the list up over the cover. The light branch
                // sets it back to 0 so a later plain header undoes it.
                UiUtils.setTopMargin(bind.recyclerView, DensityUtils.dp(-34))
            }
            bind.ivCover.visible()
            bind.vLine.gone()
            bind.titleText.setTextColor(Color.WHITE)
            bind.imageTop.setImageResource(R.drawable.shape_game_banner_hand)

        } else {
            setLightStatusBars(window.decorView, true)
            UiUtils.setTopMargin(bind.recyclerView, DensityUtils.dp(0))
            bind.titleText.setTextColor(Color.BLACK)
            bind.imageTop.setImageResource(R.drawable.shape_game_detail_top_bg)
            bind.ivCover.gone()
            bind.ivTop.gone()
            bind.vLine.visible()
        }
        // Title and logo are set the same way in both branches.
        bind.titleText.text = gameName
        ImageLoader.getInstance().loadPlain(getGameLogo(), bind.imageRight)
    }

    @SuppressLint("CommitTransaction")
    override fun initListener() {
        bind.imageTop.setOnClickListener { finish() }


        // Pull-to-refresh and load-more are disabled in cx mode.
        bind.refreshLayout.setEnableRefresh(!isCx())
        bind.refreshLayout.setEnableLoadMore(!isCx())

        // A refresh restarts from page 1 and stops any running countdown. bindHeader starts a new
        // one when the first page arrives again.
        bind.refreshLayout.setOnRefreshListener {
            page = 1
            cancelCountdown()
            loadData()
        }
        // page is incremented before the request and is not decremented if that page fails or
        // comes back empty.
        bind.refreshLayout.setOnLoadMoreListener {
            page += 1
            loadData()
        }

        gridAdapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(
            R.layout.item_game_vertic_type, null
        ) {
            override fun convert(viewHolder: BaseViewHolder, data: WrapperGameTypeBean) {
                convertData(viewHolder, data)
            }
        }
        listAdapter = object : BaseQuickAdapter<WrapperGameTypeBean, BaseViewHolder>(
            R.layout.item_game_type_list, null
        ) {
            override fun convert(viewHolder: BaseViewHolder, data: WrapperGameTypeBean) {
                convertData(viewHolder, data)
            }
        }

        viewModel.bottomFromTypeList.observe(this@GameBannerTypeActivity) { response ->
            showList(response)
        }

        // The single cx result is wrapped in a one-element list so showList handles both modes. A
        // failed response or null data shows the "数据错误！" toast and the error view.
        viewModel.bottomFromTypeLiveData.observe(this@GameBannerTypeActivity) { response ->
            if (response?.isSuccess == true && response.data != null) {
                showList(listOf(response.data))
            } else {
                ToastUtils2.showDefaultToast("数据错误！")
                showList(null)
            }
        }

        loadData()

    }

    override fun initView() {
        // bind is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        bind = ListPageBinding6.inflate(layoutInflater)
        setContentView(bind.root)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks no longer write into this screen's views after destruction.
        cancelCountdown()
    }

    private fun isCx() = cxEnabled


    /**
     * Only the first element of the response is used: its showStyle picks the layout on page 1,
     * and its gameCardInfos are the rows. A null response shows the error view. An empty list
     * shows the empty view only on page 1 and marks no more data in every case.
     */
    private fun showList(response: List<GameBottomFromTypeBean>?) {
        // The refresh indicator is stopped first on every path, including errors.
        bind.refreshLayout.finishRefresh()
        if (response != null) {
            if (response.isNotEmpty()) {
                if (page == 1) {
                    // A "SALES" style or cx mode gets the single-column list. Anything else gets a
                    // two-column grid with the grid item layout.
                    if (TextUtils.equals(
                            response[0].showStyle,
                            "SALES"
                        ) || isCx()
                    ) {
                        currentAdapter = listAdapter
                        bind.recyclerView.layoutManager = LinearLayoutManager(
                            this@GameBannerTypeActivity
                        )
                        bind.recyclerView.adapter = currentAdapter
                    } else {
                        currentAdapter = gridAdapter
                        bind.recyclerView.layoutManager = GridLayoutManager(
                            this@GameBannerTypeActivity, 2
                        )
                        bind.recyclerView.adapter = currentAdapter
                    }

                    // The header is rebuilt from the first page only; later pages leave it
                    // unchanged.
                    bindHeader(response[0])
                }

                bind.progress.showContent()
                bind.refreshLayout.finishLoadMore()
                // Page 1 replaces the rows, and later pages append theirs.
                if (page == 1) {
                    currentAdapter?.setList(response[0].gameCardInfos)
                } else {
                    currentAdapter?.addData(response[0].gameCardInfos)
                }
            } else {
                if (page == 1) {
                    bind.progress.showEmpty()
                }
                bind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            bind.progress.showError()
            bind.refreshLayout.finishLoadMoreWithNoMoreData()

        }
    }

    /**
     * endTime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone, and the
     * current time is subtracted. For example, an end of 10:00:00 at 09:59:00 leaves 60000 ms,
     * which is about 60 ticks. A time not in the future closes the screen at once. A string in
     * another format makes parse throw ParseException.
     */
    private fun startCountdown(endTime: String) {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val targetDateTime = sdf.parse(endTime)
        val currentTime = Date().time
        val remainingTime = targetDateTime.time - currentTime

        if (remainingTime > 0) {
            countdownTimer = GameCountdownTimer(remainingTime, this@GameBannerTypeActivity)
            countdownTimer?.start()
            // 开始倒计时
        } else {
            finish()

        }
    }

    /**
     * These public getters expose the private lazy properties; loadData and bindHeader read the id
     * and logo through them.
     */
    fun getViewModel(): GameVM {
        return viewModel
    }

    fun getGameId(): Int {
        return gameId
    }

    fun getGameName(): String? {
        return gameName
    }
    fun getGameLogo(): String? {
        return gameLogo
    }
}

/*
 * Shows a paged, pull-to-refresh list of game cards for the game whose id comes in the "gameId"
 * intent extra, and opens CommunityActivity when a card is tapped. initListener reads bind, so
 * initView must have run first. initListener then builds the adapter and refresh listeners,
 * registers the LiveData observer and requests page 1, in that order. The mutable page field is
 * shared: refresh resets it, load-more increments it, and the observer reads it to choose between
 * replacing and appending rows. convertData fills each row's price, discount, image, name and
 * label.
 */
package com.evsazo.game.ui.fragment.game

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.init.BaseActivity2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameCardInfoBean
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.ui.activity.CommunityActivity
import com.evsazo.game.ui.fragment.game.vm.GameVM
import app.ui.binding.TitledListBinding2
import app.util2.ImageLoader
import util.DensityUtils

class DlcActivity : BaseActivity2() {

    private lateinit var bind: TitledListBinding2

    private val gameViewModel by viewModels<GameVM>()

    private var adapter: BaseQuickAdapter<GameCardInfoBean, BaseViewHolder>? = null
    /**
     * The extra is read once, on first access; if it is absent gameId stays null and loadData
     * sends no request.
     */
    private val gameIdLazy = lazy { intent.getStringExtra("gameId") }
    private val gameId by gameIdLazy
    /**
     * One-based page number, set by the refresh listeners and read by loadData and the observer.
     */
    private var page = 1

    override fun initView() {
        bind = TitledListBinding2.inflate(layoutInflater)
        setContentView(bind.root)
    }
    private fun loadData(){
        gameId?.let {
            gameViewModel.loadUserCollectByGame(it, page)
        }
    }

    @SuppressLint("SetTextI18n")
    fun convertData(viewHolder:BaseViewHolder,data: GameCardInfoBean) {
        viewHolder.itemView.run {
            //跳转 DLC事项
            setOnClickListener {
                val intent = Intent(this@DlcActivity, CommunityActivity::class.java)
                intent.putExtra("gameId", data.gameId)
                // communityId is sent as a string, and position is always 0.
                intent.putExtra("Community_id", data.communityId.toString())
                intent.putExtra("position", 0)
                startActivity(intent)
            }
            val oldPriceTv = findViewById<TextView>(R.id.tv_price_origin)
            //设置删除线
            oldPriceTv.paint.flags= oldPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            //价格
            if (data.free == 1){//1 免费
                findViewById<TextView>(R.id.search_item_new_price).text = "免费开玩"
                findViewById<View>(R.id.tv_price_origin).visibility = GONE
                findViewById<View>(R.id.tv_price_discount).visibility = GONE
            }else{
                if(TextUtils.isEmpty(data.currentPrice)){
                    findViewById<TextView>(R.id.search_item_new_price).text = "暂无价格"
                    findViewById<View>(R.id.tv_price_origin).visibility = GONE
                    findViewById<View>(R.id.tv_price_discount).visibility = GONE
                }else{
                    // Equal prices or a "0" discount fall through to the plain-price branch, which
                    // hides both the original price and the discount.
                    if (!TextUtils.equals(data.currentPrice,data.originalPrice) && !TextUtils.isEmpty(data.discount)&&!TextUtils.equals(data.discount,"0")){
                        findViewById<TextView>(R.id.search_item_new_price).text = data.priceUnit + data.currentPrice
                        findViewById<TextView>(R.id.tv_price_origin).run {
                            // An empty originalPrice still hides the struck-through price inside
                            // the discounted branch.
                            visibility = if (TextUtils.isEmpty(data.originalPrice)) GONE else VISIBLE
                            text = data.priceUnit + data.originalPrice
                        }
                        findViewById<TextView>(R.id.tv_price_discount).run {
                            visibility = if (TextUtils.isEmpty(data.discount)) GONE else VISIBLE
                            text = "-${data.discount}%"
                        }
                    }else{
                        findViewById<TextView>(R.id.search_item_new_price).run {
                            text = data.priceUnit +data.currentPrice
                        }
                        findViewById<View>(R.id.tv_price_origin).visibility = GONE
                        findViewById<View>(R.id.tv_price_discount).visibility = GONE
                    }
                }
            }
            ImageLoader.getInstance().loadWithTransform(
                data.faceUrl,
                R.mipmap.ic_image_loading,
                R.mipmap.ic_image_error,
                findViewById<ImageView>(R.id.home_game_icon),
                DensityUtils.dp(8),
            )
            findViewById<TextView>(R.id.home_game_name).text = data.cname
            //显示状态 0.正常类型 1.史低 2.新品 3.特惠
            findViewById<ShapeTextView>(R.id.tv_type).run{
                // A null gameLabel counts as 0, so the label shows only when lowest is 1 or
                // gameLabel is positive.
                visibility = when {
                    data.lowest == 1 -> VISIBLE
                    (data.gameLabel ?: 0) > 0 -> VISIBLE
                    else -> View.GONE
                }
                // Only 2 and 3 get their own style; any other value, including 0 when lowest is 1,
                // gets the green 史低 style.
                when(data.gameLabel ?: 0){
                    2 ->{//新品
                        text = "新品"
                        setTextColor(Color.BLACK)
                        shapeDelegate
                            .setBackColor(Color.parseColor("#FFE005"))
                            .update()
                    }
                    3 ->{//特惠
                        text = "特惠"
                        setTextColor(Color.WHITE)
                        shapeDelegate
                            .setBackColor(Color.parseColor("#F86120"))
                            .update()
                    }
                    else ->{
                        text = "史低"
                        setTextColor(Color.WHITE)
                        shapeDelegate
                            .setBackColor(Color.parseColor("#44BF59"))
                            .update()
                    }
                }
            }
        }
    }

    private fun observeData(){
        gameViewModel.userCollectLiveData.observe(this) {
            // Both finish calls run for every result, so whichever gesture is pending is ended.
            bind.refreshLayout.finishRefresh()
            bind.refreshLayout.finishLoadMore()
            if (it != null) {
                bind.progress.showContent()
                if (!it.content.isNullOrEmpty()) {
                    // Page 1 replaces the list, so a refresh drops the old rows, and later pages
                    // are appended.
                    if (page == 1) {
                        adapter?.setList(it.content)
                    } else {
                        // content was checked to be non-empty just above.
                        adapter?.addData(it.content!!)
                    }
                } else {
                    // An empty later page keeps the rows already shown and only turns off
                    // load-more.
                    if (page == 1) {
                        bind.progress.showEmpty()
                    }
                    bind.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A null result shows the content view rather than the empty state, and stops
                // further loading.
                bind.progress.showContent()
                bind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }
    @SuppressLint("CommitTransaction")
    override fun initListener() {
        bind.titleView.text = "DLCs"
        bind.imageView40.setOnClickListener {
            finish()
        }
        // The adapter and observer are set up before the first request.
        initAdapter()
        observeData()
        loadData()
    }

    private fun initAdapter() {
        bind.run {
            refreshLayout.run {
                // 设置下拉刷新的监听
                setOnRefreshListener {
                    page = 1
                    loadData()
                }
                // 设置上拉加载更多监听
                setOnLoadMoreListener {
                    page++
                    loadData()
                }
            }
            // Rows use item_home_dlc, and each bind is handed to convertData.
            adapter = object :BaseQuickAdapter<GameCardInfoBean, BaseViewHolder>(R.layout.item_home_dlc){
                override fun convert(viewHolder: BaseViewHolder, data: GameCardInfoBean) {
                    convertData(viewHolder,data)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@DlcActivity)
            recyclerView.adapter = adapter
        }

    }


}

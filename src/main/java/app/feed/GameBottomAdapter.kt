/*
 * Binds a two-layout game list: rows whose itemType is 0 become a section header with a title,
 * logo and a "more" link, and rows whose itemType is 1 become a game card with price, cover, name
 * and a label badge. The constructor flags decide header visibility and whether a card's price
 * area is forced on. Clicks go to the optional listener; cards also pass this adapter's own title
 * and itemLayoutType. Every branch sets all the views it touches, because recycled rows keep
 * whatever the last bind left.
 */
package app.feed

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import util.DensityUtils
import app.util2.ImageLoader
import cn.smssdk.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.api.beans.game.WrapperGameTypeBean
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.listener.view.GameBottomTypeListener

class GameBottomAdapter(private val listener:GameBottomTypeListener?,private val showTitle:Boolean?,private val showMore:Boolean?,private val showPrice:Boolean=false,private val title:String="",private val itemLayoutType:Int?):
	BaseMultiItemQuickAdapter<WrapperGameTypeBean, BaseViewHolder>() {
	/**
	 * Only types 0 and 1 have layouts, so any item whose itemType is neither has no view to
	 * inflate.
	 */
	init{
		addItemType(0, R.layout.item_buy_game_top)
		addItemType(1, R.layout.item_buy_game)
	}

	/**
	 * The item supplies its view type directly, so the data alone decides header versus card.
	 */
	override fun getItemViewType(position: Int): Int {
		return this.getItem(position).itemType
	}

	override fun convert(holder: BaseViewHolder, item: WrapperGameTypeBean) {
		when (holder.itemViewType) {
			0 -> {
				with(holder.itemView) {
					findViewById<TextView>(R.id.title).text = item.title
					ImageLoader.getInstance().loadPlain(item.logo,findViewById(R.id.iv_bottom_arrow))
					// A null showTitle counts as false, so the group is hidden unless the flag is
					// exactly true.
					findViewById<View>(R.id.group).visibility=if(showTitle==true)View.VISIBLE else View.GONE
					with(findViewById<TextView>(R.id.more)){
						setOnClickListener {
							listener?.clickMore(item)
						}
						// INVISIBLE rather than GONE keeps the link's space in the header, so the
						// layout does not shift.
						visibility=if(showMore==true) View.VISIBLE else View.INVISIBLE
					}

				}
			}
			1 -> {
				with(holder.itemView) {

					setOnClickListener {
						listener?.clickGame(item,title,itemLayoutType)
					}

					// OR-ing the flag leaves other paint flags intact and makes repeated binds
					// harmless.
					findViewById<TextView>(R.id.tv_price_origin).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }

					with(findViewById<View>(R.id.cons_price)) {
						// The price area hides only when both the item and the adapter opt out;
						// either one alone keeps it visible.
						visibility = if(item.showPrice==0&&!showPrice) View.GONE else View.VISIBLE
					}

					when {
						item.free == 1 -> {
							findViewById<TextView>(R.id.tv_price_now).text="免费开玩"
							findViewById<TextView>(R.id.tv_price_origin).visibility=View.GONE
							findViewById<TextView>(R.id.tv_price_discount).visibility=View.GONE
						}
						TextUtils.isEmpty(item.currentPrice)-> {
							findViewById<TextView>(R.id.tv_price_now).text="暂无价格"
							findViewById<TextView>(R.id.tv_price_origin).visibility=View.GONE
							findViewById<TextView>(R.id.tv_price_discount).visibility=View.GONE
						}
						// Example: current "30", original "60", discount "50" with unit "¥" shows
						// "¥30", a struck-through "¥60" and "-50%".
						!TextUtils.equals(item.currentPrice,item.originalPrice)&&!TextUtils.isEmpty(item.discount)&&!TextUtils.equals(item.discount,"0")->{
							findViewById<TextView>(R.id.tv_price_now).text=item.priceUnit+item.currentPrice

							findViewById<TextView>(R.id.tv_price_origin).apply {
								this.visibility=if(!TextUtils.isEmpty(item.originalPrice)){
									View.VISIBLE
								}else{
									View.GONE
								}
								text=item.priceUnit+item.originalPrice
							}
							findViewById<TextView>(R.id.tv_price_discount).apply {
								// This branch is only reached with a non-empty discount, so this
								// check always yields VISIBLE.
								this.visibility=if(!TextUtils.isEmpty(item.discount)){
									View.VISIBLE
								}else{
									View.GONE
								}
								text="-"+item.discount+"%"
							}
						}
						else->{
							findViewById<TextView>(R.id.tv_price_now).text=item.priceUnit+item.currentPrice
							findViewById<TextView>(R.id.tv_price_origin).visibility=View.GONE
							findViewById<TextView>(R.id.tv_price_discount).visibility=View.GONE
						}
					}


					ImageLoader.getInstance().loadWithTransform(item.faceUrl,R.drawable.place_holder2,R.drawable.error_holder2,
						findViewById(R.id.iv_icon),DensityUtils.dp2px(8))
					findViewById<TextView>(R.id.tv_name).text = item.cname
					with(findViewById<ShapeTextView>(R.id.mark)){
						// A null gameLabel counts as 0. The badge appears for lowest==1 even when
						// the label is 0.
						visibility=if(item.lowest==1||((item.gameLabel?:0)>0)) View.VISIBLE else View.GONE
						when(item.gameLabel){
							2 -> {
								text="新品"
								setTextColor(Color.BLACK)
								shapeDelegate.setBackColor(Color.parseColor("#FFE005")).update()
							}
							3 -> {
								text="特惠"
								setTextColor(Color.WHITE)
								shapeDelegate.setBackColor(Color.parseColor("#F86120")).update()
							}
							else -> {
								text="史低"
								setTextColor(Color.WHITE)
								shapeDelegate.setBackColor(Color.parseColor("#44BF59")).update()
							}
						}
					}
				}
			}
		}

	}
}

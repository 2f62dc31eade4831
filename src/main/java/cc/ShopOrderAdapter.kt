/*
 * Binds each ShopGameOrder of an order to an item_shop_order row, with its name and spec, and
 * loads the cover through ImageLoader.
 */
package cc

import android.widget.ImageView
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.shop.ShopGameOrder

/** The goods of an order: cover, name, spec, count and price. */
class ShopOrderAdapter(private val type: Int) : BaseQuickAdapter<ShopGameOrder, BaseViewHolder>(R.layout.item_shop_order, null) {
    override fun convert(holder: BaseViewHolder, item: ShopGameOrder) {
        holder.setText(R.id.shop_order_name, item.goods_name)
        holder.setText(R.id.shop_order_spec, item.buynum_name)
        // The count and price are appended as they stand; for example total_nums 2 shows as "x2"
        // and total_price 9.9 as "￥9.9".
        holder.setText(R.id.shop_order_num, "x" + item.total_nums)
        holder.setText(R.id.shop_order_price, "￥" + item.total_price)
        ImageLoader.getInstance().loadImage(item.litpic, holder.getView<ImageView>(R.id.shop_order_cover))
    }
}

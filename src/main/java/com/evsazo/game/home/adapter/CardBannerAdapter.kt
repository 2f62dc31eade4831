/*
 * Shows banner cards in two layouts: an item whose productId is 0 becomes a picture card, and any
 * other becomes a product card. getItemViewType picks the layout from the item at the real
 * position, onCreateHolder inflates the matching layout, and onBindView fills the view by holder
 * class. Both card types load picUrl with Glide; product cards also get a styled price and a tag
 * that can be hidden. The title is set on either layout whenever it has a title view.
 */
package com.evsazo.game.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evsazo.game.R

import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.evsazo.game.api.beans.splash.HomeFindTopBean.CardBanner
import com.youth.banner.adapter.BannerAdapter

class CardBannerAdapter :
    BannerAdapter<CardBanner, RecyclerView.ViewHolder>(null) {

    enum class CardType {
        Picture, Product
    }


    /**
     * getRealPosition turns the banner position into an index into mDatas. The returned number is
     * a CardType ordinal, so reordering the enum changes the values onCreateHolder compares
     * against.
     */
    override fun getItemViewType(position: Int): Int {
        val itemData: CardBanner = mDatas[getRealPosition(position)]
        return if (itemData.productId == 0) {
            CardType.Picture.ordinal
        } else {
            CardType.Product.ordinal
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // Only the two CardType ordinals produce a holder.
        return if (viewType == CardType.Picture.ordinal) {
            PictureViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_banner_card_picture, parent, false)
            )
        } else if (viewType == CardType.Product.ordinal) {
            ProductViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_banner_card_product, parent, false)
            )
        } else {
            null
        }
    }


    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: CardBanner,
        position: Int,
        size: Int
    ) {
        if (holder is PictureViewHolder) {
            val ivPic: ImageView = holder.itemView.findViewById(R.id.ivPic)
            Glide.with(holder.itemView).load(data.picUrl).into(ivPic)
        } else if (holder is ProductViewHolder) {
            val ivProductPic: ImageView = holder.itemView.findViewById(R.id.ivProductPic)
            Glide.with(holder.itemView).load(data.picUrl).into(ivProductPic)
            val tvPrice: TextView = holder.itemView.findViewById(R.id.tvPrice)
            // The price is built as a "¥" sign at size 9 followed by currentPrice at size 12, both
            // in the same red, so a price of 99 reads "¥99".
            SpanUtils.with(tvPrice)
                .append("¥").setFontSize(9, true).setForegroundColor(Color.parseColor("#FF3F4E"))
                .append(data.currentPrice).setFontSize(12, true).setForegroundColor(Color.parseColor("#FF3F4E"))
                .create()

            val tvProductTag: TextView = holder.itemView.findViewById(R.id.tvProductTag)
            // Both branches set visibility, so a recycled view never keeps the tag state of an
            // earlier item.
            if (data.productTag.isNullOrEmpty()) {
                tvProductTag.visibility = View.GONE
            } else {
                tvProductTag.text = data.productTag
                tvProductTag.visibility = View.VISIBLE
            }
        }
        // This runs for both holder types, and a layout without a title view is skipped.
        val title = holder?.itemView?.findViewById<TextView>(R.id.title);
        if(title!=null) {
            title.text = data.title
        }
    }


    class PictureViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    class ProductViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

}

/*
 * Shows the promotions of an unpaid shop order as two-text rows, each a discount type name and a
 * negative amount; setData replaces the held list and redraws it.
 */
package com.evsazo.game.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding
import com.evsazo.game.api.beans.shop.ShopOrderUnPayDetailBean

class PromotionAdapter :
    RecyclerView.Adapter<PromotionAdapter.PromotionViewHolder>() {

    private val promotions = mutableListOf<ShopOrderUnPayDetailBean.PayInfo.Promotion>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding =
            TwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val promotion = promotions[position]
        holder.binding.textSecond.text = promotion.typeName
        holder.binding.textFirst.text = "-\uFFE5${promotion.amount}"
    }

    override fun getItemCount(): Int {
        return promotions.size
    }

    override fun getItemId(position: Int): Long {
        // The id is the promotion's hashCode widened to Long.
        return promotions[position].hashCode().toLong()
    }

    fun setData(data: List<ShopOrderUnPayDetailBean.PayInfo.Promotion>) {
        promotions.clear()
        // An empty list clears the rows.
        if (!data.isNullOrEmpty()) {
            promotions.addAll(data)
        }
        // Redraws the whole list, not just the rows that changed.
        notifyDataSetChanged()
    }

    inner class PromotionViewHolder(val binding: TwoTextBinding) :
        RecyclerView.ViewHolder(binding.root)

}

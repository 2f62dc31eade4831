/*
 * Declares a game-list adapter and its view holder. The adapter passes layout id 0 to
 * BaseQuickAdapter and its convert does nothing, so items get no views filled in. The holder looks
 * up its image, text, progress, download-button and row views once, when it is built.
 */
package com.evsazo.game.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperSyGameTypeBean
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.ui.custom.FlowLayout

/**
 * The layout id of 0 is passed to BaseQuickAdapter as the item layout resource.
 */
class SyTypeItemAdapter protected constructor() : BaseQuickAdapter<WrapperSyGameTypeBean, SyTypeItemAdapter.GameViewHolder>(
    0
) {

    // This adapter does not bind item data.
    override fun convert(holder: GameViewHolder, item: WrapperSyGameTypeBean) {
    }

    /**
     * Each lookup runs during construction, and each property is declared non-null. If the
     * inflated view lacks one of these ids, building the holder throws a NullPointerException.
     */
    inner class GameViewHolder(view: View) : BaseViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.iv_img)
        val gameName: TextView = itemView.findViewById(R.id.tv_game)
        val intro: TextView = itemView.findViewById(R.id.tv_intr)
        val score: TextView = itemView.findViewById(R.id.tv_score)
        val size: TextView = itemView.findViewById(R.id.tv_size)
        val labelLayout: FlowLayout = itemView.findViewById(R.id.fl_label)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val downloadText: ShapeTextView = itemView.findViewById(R.id.tv_download)
        val centerLayout: ConstraintLayout = itemView.findViewById(R.id.cons_center)
        val bottomLayout: ConstraintLayout = itemView.findViewById(R.id.cons_bottom)
    }
}

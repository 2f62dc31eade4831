/*
 * Binds game entries to rows inflated from vv_item_game. convert hands each item to its holder's
 * bind, which fills the icon, name and either a short description or up to three labels. It then
 * shows score and size and hides any row whose fields are all empty. Every row gets the same
 * orange "查看" button.
 */
package com.evsazo.game.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.WrapperSyGameTypeBean
import com.evsazo.game.busibase.view.ShapeTextView
import com.evsazo.game.busibase.view.ext.toSafeLong
import com.evsazo.game.busibase.view.ext.visible
import com.evsazo.game.busibase.view.ext.gone
import com.evsazo.game.ui.custom.FlowLayout
import com.evsazo.game.ui.custom.GameSystemView2

import app.util2.FileSizes
import app.util2.ImageLoader
import util.dp

class SyTypeItemVivoAdapter : BaseQuickAdapter<WrapperSyGameTypeBean, SyTypeItemVivoAdapter.GameViewHolder>(
    R.layout.vv_item_game
) {

    public override fun convert(holder: GameViewHolder, item: WrapperSyGameTypeBean) {
        holder.bind(item)
    }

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
        /**
         * bind sets this field each time it runs, so reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var game: WrapperSyGameTypeBean

        fun bind(game: WrapperSyGameTypeBean) {
            this.game = game
            ImageLoader.getInstance()
                .loadWithRadius(game.smallUrl ?: "", image, 12.dp)

            gameName.text = game.cname

            // A non-empty description takes priority, and the label row is hidden. Labels appear
            // only when there is no description.
            if ((game.shortDescription?.length ?: 0) > 0) {
                intro.visible()
                intro.text = game.shortDescription
                labelLayout.gone()
            } else {
                intro.gone()
                if (!game.gameLabels.isNullOrEmpty()) {
                    labelLayout.visible()
                    // Holders are recycled, so this clears the previous game's labels first.
                    // Without it, label views would pile up on each rebind.
                    labelLayout.removeAllViews()
                    labelLayout.maxLines = 1
                    // Together with maxLines = 1, this keeps at most three labels on a single
                    // line. For example, five labels show only the first three.
                    game.gameLabels?.take(3)?.forEach {
                        labelLayout.addView(GameSystemView2(labelLayout.context, null).apply {
                            layoutParams =
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightMargin = 6.dp
                                    // LayoutParams has no findViewById, so this call resolves to
                                    // the enclosing label view. It sets that label's inner text to
                                    // 12sp.
                                    findViewById<TextView>(R.id.text).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                                }
                            setText(it.name)
                        })
                    }
                } else {
                    labelLayout.gone()
                }
            }

            score.text = game.score
            score.visibility = if ((game.score?.length ?: 0) > 0) View.VISIBLE else View.GONE
            // A null apkSizeByte is formatted as 0L. The next line hides that text whenever the
            // string is null or empty.
            size.text =
                FileSizes.formatSize((game.apkSizeByte?.toSafeLong() ?: 0L))
            size.visibility = if ((game.apkSizeByte?.length ?: 0) > 0) View.VISIBLE else View.GONE

            val scoreExist = (game.score?.length ?: 0) > 0
            val sizeExist = (game.apkSizeByte?.length ?: 0) > 0

            // If both score and size are missing, the bottom row is hidden instead of left empty.
            bottomLayout.visibility = if (scoreExist || sizeExist) View.VISIBLE else View.GONE
            // With an empty description and a null or empty label list, the middle row is hidden.
            centerLayout.visibility =
                if ((game.shortDescription?.length ?: 0) > 0 || (game.gameLabels?.isNotEmpty() == true)) View.VISIBLE else View.GONE

            downloadText.text = "查看"
            // update() applies the new background color to the shape.
            downloadText.shapeDelegate.setBackColor(Color.parseColor("#FF8C1F")).update()
        }
    }
}

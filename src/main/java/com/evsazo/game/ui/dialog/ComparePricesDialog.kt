/*
 * Shows a price-comparison panel for one game, anchored to the bottom of a full-screen,
 * transparent dialog window. newInstance packs a GameDetailNewBean and its GameDetailsExtensions
 * into the arguments. onCreateView reads them back lazily, dismisses if either is missing, and
 * otherwise builds a Compose tree with the game's cover, name and reference price, one row per
 * entry of priceComparisonList, and a buy button. The buy label splits the current price into a
 * larger integer part and smaller decimals. onStart then strips the window background and padding
 * and stretches the window so the panel can sit at the bottom edge, and the buy button calls the
 * listener registered with setBuyProductListener, if any, before dismissing.
 */
package com.evsazo.game.ui.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.evsazo.game.R
import com.evsazo.game.api.beans.game.GameDetailNewBean

/**
 * Arguments must come from newInstance, because both lazy properties call requireArguments, which
 * throws when no arguments are set.
 */
class ComparePricesDialog : DialogFragment() {

    @Keep
    interface BuyProduct {
        /**
         * Invoked once per buy tap, before the dialog dismisses itself.
         */
        fun openBuy()
    }

    /**
     * Read on first access from the "gameDetail" key written by newInstance; BundleCompat returns
     * null when the key is absent or holds another type, and lazy caches that null.
     */
    private val gameDetail: GameDetailNewBean? by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            "gameDetail",
            GameDetailNewBean::class.java
        )
    }
    /**
     * Same pattern for the "gameDetailExtension" key; this bean supplies priceComparisonList for
     * the price rows.
     */
    private val gameDetailExtensions: GameDetailNewBean.GameDetailsExtensions? by lazy {
        BundleCompat.getParcelable(
            requireArguments(),
            "gameDetailExtension",
            GameDetailNewBean.GameDetailsExtensions::class.java
        )
    }

    /**
     * Set only through setBuyProductListener; while null, the buy button just closes the dialog.
     */
    private var buyListener: BuyProduct? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both beans are required, so the dialog dismisses itself and returns no view rather than
        // building a UI over missing data.
        if (gameDetail == null || gameDetailExtensions == null) {
            dismissAllowingStateLoss()
            return null
        }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down when the view is destroyed rather than when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Fills the whole window sized in onStart, giving the inner panel room to align to
                // the bottom.
                Box(modifier = Modifier.fillMaxSize()) {
                    // White panel with only its top corners rounded, pinned to BottomCenter so it
                    // reads as a sheet rising from the bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                            )
                            .align(Alignment.BottomCenter)
                    ) {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Header row: cover image, a title block that takes the remaining
                            // width through weight, and the close button.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(70.dp)
                                    .padding(13.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                // The cover is a classic ImageView so Glide can load into it;
                                // update loads faceUrl after the view is created, showing the
                                // placeholder drawable while loading.
                                AndroidView(
                                    factory = { context ->
                                        ImageView(context).apply {
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                        }
                                    },
                                    modifier = Modifier
                                        .width(93.dp)
                                        .height(43.dp)
                                        .clipToBounds()
                                        .clip(RoundedCornerShape(5.dp)),
                                    update = { imageView ->
                                        Glide.with(imageView.context)
                                            .load(gameDetail?.faceUrl)
                                            .placeholder(R.drawable.example_slide)
                                            .error(2131689857)
                                            .into(imageView)
                                    }
                                )

                                // Fixed 43dp height matches the image, and SpaceBetween pushes the
                                // name to the top and the reference price to the bottom.
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(43.dp),
                                    verticalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text(
                                        text = gameDetail?.chineseName ?: "",
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    // originalPrice follows the label and currency sign; a null
                                    // steamPrice or originalPrice leaves the text ending at the
                                    // sign.
                                    Text(
                                        text = "Steam指导价: ￥${gameDetail?.steamPrice?.originalPrice ?: ""}",
                                        color = Color(0xFF868686),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }

                                // Close button aligned to the top of the header row;
                                // dismissAllowingStateLoss lets it close even after the fragment's
                                // state has been saved.
                                IconButton(
                                    onClick = {
                                        dismissAllowingStateLoss()
                                    },
                                    modifier = Modifier
                                        .align(Alignment.Top)
                                        .size(24.dp)
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.pay_close_dialog),
                                        contentDescription = ""
                                    )
                                }
                            }

                            // Grey section listing the price from each platform in the comparison
                            // list.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(Color(0xFFF7F8F9))
                                    .padding(horizontal = 11.dp, vertical = 13.dp),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // A 3dp by 11dp image drawn as a thin vertical marker before
                                    // the section title.
                                    Image(
                                        painterResource(id = R.drawable.pay_dialog_ssl),
                                        contentDescription = "",
                                        modifier = Modifier.size(3.dp, 11.dp)
                                    )
                                    Spacer(modifier = Modifier.size(4.dp))
                                    Text(
                                        text = "全部实时价格",
                                        color = Color(0xFF141414),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }

                                Spacer(modifier = Modifier.size(8.dp))

                                // Rows are spaced 21dp apart; a null or empty priceComparisonList
                                // leaves an empty column with only its padding.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(21.dp),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp, vertical = 9.dp)
                                ) {

                                    // One row per comparison entry, in list order: the platform
                                    // name on the left takes the spare width, and the price group
                                    // sits on the right.
                                    gameDetailExtensions?.priceComparisonList?.forEach {
                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Text(
                                                modifier = Modifier.weight(1f),
                                                text = it.platformName,
                                                fontSize = 13.sp,
                                                color = Color(0xFF343434),
                                                fontWeight = FontWeight.Normal
                                            )

                                            Row(
                                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {

                                                // Only entries whose platformSource equals "3dm" get
                                                // the green badge with saveAmountText; a null
                                                // saveAmountText gives an empty badge.
                                                if (it.platformSource == "3dm") {
                                                    Text(
                                                        text = it.saveAmountText ?: "",
                                                        color = Color.White,
                                                        fontSize = 9.sp,
                                                        fontWeight = FontWeight.Medium,
                                                        textAlign = TextAlign.Center,
                                                        modifier = Modifier
                                                            .background(
                                                                color = Color(0xFF44BF59),
                                                                shape = RoundedCornerShape(
                                                                    topStart = 3.dp,
                                                                    bottomEnd = 3.dp
                                                                )
                                                            )
                                                            .padding(horizontal = 5.dp, vertical = 1.dp)
                                                    )
                                                }
                                                // The same "3dm" test colours the price red instead
                                                // of dark grey; priceText is inserted unchanged
                                                // after the currency sign.
                                                Text(
                                                    "￥${it.priceText}", color =
                                                        if (it.platformSource == "3dm") {
                                                            Color(0xFFFE5766)
                                                        } else {
                                                            Color(0xFF343434)
                                                        },
                                                    fontSize = 12.sp,
                                                    fontWeight = FontWeight.Medium,
                                                    textAlign = TextAlign.Center
                                                )
                                            }

                                        }
                                    }

                                }

                                Spacer(modifier = Modifier.size(8.dp))
                            }

                            // Buy label: the fixed text, a 12sp currency sign, then currentPrice
                            // with its integer part at 17sp and any decimals at 12sp.
                            val buyText = buildAnnotatedString {
                                append("立即购买")
                                withStyle(
                                    style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
                                ) {
                                    append("￥")
                                }

                                // The integer part of the price is drawn larger than the decimals
                                if (gameDetail?.steamPrice?.currentPrice?.contains(".") == true) {
                                    withStyle(
                                        style = SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
                                    ) {
                                        append("${gameDetail?.steamPrice?.currentPrice?.substringBefore(".")}.")
                                    }
                                    withStyle(
                                        style = SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
                                    ) {
                                        append(
                                            gameDetail?.steamPrice?.currentPrice?.substringAfter(
                                                "."
                                            )
                                        )
                                    }
                                } else {
                                    // Reached when there is no dot or currentPrice is null, since
                                    // contains then yields null rather than true: "60" stays whole
                                    // at 17sp, while null appends nothing.
                                    withStyle(
                                        style = SpanStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
                                    ) {
                                        append(gameDetail?.steamPrice?.currentPrice ?: "")
                                    }
                                }

                            }
                            // The listener runs first and the dialog dismisses after it;
                            // CircleShape gives the button its pill outline.
                            Button(
                                onClick = {
                                    buyListener?.openBuy()
                                    dismissAllowingStateLoss()
                                },
                                modifier = Modifier
                                    .padding(horizontal = 23.dp, vertical = 12.dp)
                                    .fillMaxWidth()
                                    .height(42.dp),
                                shape = CircleShape,
                                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFE5766)),
                            ) {
                                Text(
                                    text = buyText,
                                    color = Color.White
                                )
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Runs on every start of the fragment, so the window settings below are reapplied each time
     * the dialog becomes visible again.
     */
    override fun onStart() {
        super.onStart()

        // A transparent background and zero decor padding remove the default dialog frame and
        // margins, and MATCH_PARENT lets the Compose Box span the screen.
        dialog!!.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

    }

    /**
     * Must be called on this instance before the user taps buy; a later call replaces the earlier
     * listener.
     */
    fun setBuyProductListener(listener: BuyProduct) {
        buyListener = listener
    }

    companion object {
        /**
         * The keys written here must match those read by the two lazy properties, otherwise
         * onCreateView sees null and dismisses at once.
         */
        fun newInstance(
            gameDetailNewBean: GameDetailNewBean,
            gameDetailsExtensions: GameDetailNewBean.GameDetailsExtensions
        ): ComparePricesDialog {
            return ComparePricesDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("gameDetail", gameDetailNewBean)
                    putParcelable("gameDetailExtension", gameDetailsExtensions)
                }
            }
        }
    }
}

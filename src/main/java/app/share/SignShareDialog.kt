/*
 * Shows a sign-in card filled from signData, with a share bar whose choices come back through the
 * ShareListener overrides. Each handled channel snapshots the card into shareBitmap on first use
 * and builds a report body that it hands to saveShare. It then gives ImageSharer a bitmap made
 * from the snapshot and dismisses. Every dismissal calls dismissListener. copyLink,
 * reportArticlePage and shareFriends do nothing.
 */
package app.share

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.binding.SignShareDialogBinding
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils
import com.evsazo.game.api.beans.JsonReqBuilder
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.listener.view.ShareListener
import com.evsazo.game.ui.adapter.ShareType
import okhttp3.RequestBody

/**
 * dismissListener is called with a null view on every dismissal, so it must not use its argument;
 * saveShare receives each built report body.
 */
class SignShareDialog(
    private val context: Context,
    private val signData: AppSignInBean.Data,
    private val saveShare: (RequestBody) -> Unit,
    private val dismissListener: View.OnClickListener?
) : Dialog(context, 2132018256), ShareListener {

    private lateinit var binding: SignShareDialogBinding
    /**
     * Filled at most once per dialog by captureBitmap, so every later share reuses this first
     * snapshot.
     */
    private var shareBitmap: Bitmap? = null

    // Reports the chosen share channel for the sign-in card
    private fun reportShareType(shareType: Int) {
        // Only shareType changes between calls; contentId and contentType are fixed strings.
        val builder = JsonReqBuilder()
        builder.withParam("shareType", shareType)
        builder.withParam("contentId", "0")
        builder.withParam("contentType", "5")
        val body = builder.build()
        saveShare.invoke(body)
    }

    // Renders the card view into a bitmap via its drawing cache
    private fun captureBitmap() {
        // Enabling and building the cache first makes drawingCache hold the card's current
        // rendering; the cache is switched off again once the bitmap is made.
        binding.signCard.isDrawingCacheEnabled = true
        binding.signCard.buildDrawingCache()
        shareBitmap = Bitmap.createBitmap(binding.signCard.drawingCache)
        binding.signCard.isDrawingCacheEnabled = false
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Does nothing, but registering it makes the card clickable, so taps on the card are handled
     * there instead of reaching views behind it.
     */
    private fun onEmptyClick(view: View) {
    }

    private fun onDialogDismiss(di: DialogInterface) {
        dismissListener?.onClick(null)
    }

    /**
     * No action for this channel, and the dialog stays open.
     */
    override fun copyLink() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignShareDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.signGame.text = signData.gameName
        binding.signAuthor.text = "- " + signData.author
        binding.signContent.text = signData.signContent
        binding.signDay.text = TimeUtils.getCurrentDay()
        binding.signWeekDay.text = TimeUtils.getChineseDayOfWeek()
        binding.signYearMonth.text = TimeUtils.getCurrentYearMonth()
        binding.signTotal.text = "我在3DM已累计签到${signData.totalSignedDayNum}天"
        ImageLoader.getInstance().loadWithRadius(
            signData.signBackgroundImg,
            binding.signBackground,
            DisplayUtils.dpToPx(context, 12f).toInt()
        )
        // Registers this dialog as the share bar's listener for the save-local share types.
        binding.consShare.setShareTypes(ShareType.getSaveLocalShareTypes()).setListener(this)

        binding.signClose.setOnClickListener { view -> onCloseClick(view) }
        binding.signCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.signCard.setOnClickListener { view -> onEmptyClick(view) }
        // Set here so every dismissal path reaches dismissListener, including the dismiss at the
        // end of each share method.
        setOnDismissListener { di -> onDialogDismiss(di) }
    }

    /**
     * Closes the whole dialog when the share bar asks to be dismissed.
     */
    override fun onShareDismiss() {
        dismiss()
    }

    /**
     * Reapplied on each start: a transparent background and a full-width window as tall as its
     * content.
     */
    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun reportArticlePage() {

    }

    /**
     * The report goes to saveShare before the save, so it is made even when no bitmap is
     * available.
     */
    override fun saveLocal() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        reportShareType(ShareType.SAVE_LOCAL.id)

        shareBitmap?.let {
            val imageSharer = ImageSharer(context)
            // A new bitmap made from the cached one is passed on, and shareBitmap stays in place
            // for later shares.
            imageSharer.saveBitmapWithPermission(Bitmap.createBitmap(it))
        }
        dismiss()
    }

    override fun shareFriends() {

    }

    override fun shareToQQ() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        // Unlike the other channels, QQ is reported only when a bitmap exists, inside this let
        // block.
        shareBitmap?.let {
            val imageSharer = ImageSharer(context)
            imageSharer.shareImageToQq(Bitmap.createBitmap(it))
            reportShareType(ShareType.SHARE_QQ.id)
        }
        dismiss()
    }

    /**
     * Reports first, then shares if a bitmap exists, then dismisses in every case.
     */
    override fun shareToQQZone() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        reportShareType(ShareType.SHARE_QQZONE.id)
        shareBitmap?.let {
            val imageSharer = ImageSharer(context)
            imageSharer.shareImageToQzone(Bitmap.createBitmap(it))
        }
        dismiss()
    }

    /**
     * Same order as the QQ Zone path: capture if needed, report, share the bitmap, dismiss.
     */
    override fun shareToWechat() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        reportShareType(ShareType.SHARE_WX.id)
        shareBitmap?.let {
            val imageSharer = ImageSharer(context)
            imageSharer.shareToWeChatFriend(Bitmap.createBitmap(it))
        }
        dismiss()
    }

    /**
     * Reports the channel whose id is ShareType.SHARE_COMMENT, then shares to the WeChat timeline.
     */
    override fun shareToWechatMoment() {
        if (shareBitmap == null) {
            captureBitmap()
        }
        reportShareType(ShareType.SHARE_COMMENT.id)
        shareBitmap?.let {
            val imageSharer = ImageSharer(context)
            imageSharer.shareToWeChatTimeline(Bitmap.createBitmap(it))
        }
        dismiss()
    }
}

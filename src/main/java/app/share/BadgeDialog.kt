/*
 * Bottom-sheet dialog that shows one badge: its name, its image and, in some cases, the date it
 * was earned. The fromSignActivity flag picks between two modes. Opened from the sign-in screen,
 * it shows or hides the got background and earned date based on badgeStatus, and an image tap does
 * nothing. Opened elsewhere, it shows a congratulation line, and an image tap opens SignActivity.
 * Closing, cancelling and that tap all end in dismiss, which also notifies the listener.
 */
package app.share

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evsazo.game.R
import com.evsazo.game.api.beans.splash.AppSignInBean
import com.evsazo.game.busibase.view.ext.visibleOrInvisible
import com.evsazo.game.home.ui.SignActivity
import com.evsazo.game.listener.view.SignInDialogListener
import com.evsazo.game.utils.UiUtils
import app.ui.binding.PopupBinding
import app.util2.DisplayUtils
import app.util2.ImageLoader
import app.util2.TimeUtils

class BadgeDialog(
    private var fromSignActivity: Boolean,
    private var badgeName: String?,
    private var badgeBean: AppSignInBean.Data.BadgeTypeInfo.MyBadge,
    private val listener: SignInDialogListener?
) : BottomSheetDialogFragment() {

    private lateinit var bind: PopupBinding

    /**
     * The close icon, the cancel listener and the sign-in tap all route through here, so the
     * listener hears about each of those closes.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = PopupBinding.inflate(layoutInflater)
        return bind.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.iconClose.setOnClickListener(::onCloseClicked)
        // Back presses or outside taps that cancel the dialog are sent to dismiss so the listener
        // fires. If dialog is null, no cancel listener is set.
        dialog?.setOnCancelListener(::onCancelled)
        bind.tvSignDays.text = badgeBean.name
        ImageLoader.getInstance().loadPlain(badgeBean.badgeUrl, bind.iconFirst)
        bind.labelFirst.text = if (fromSignActivity) badgeName else "恭喜你获得${badgeName}"
        // The earned date shows only when opened from the sign-in screen and the badge is held.
        // Its text is set either way.
        bind.tvGetTime.visibility = if (fromSignActivity && badgeBean.badgeStatus) View.VISIBLE else View.GONE
        bind.tvGetTime.text = "${TimeUtils.formatChineseDate(badgeBean.badgeDate)}获得"
        // From elsewhere, the not-got image always shows. From the sign-in screen, the got image
        // keeps its space but stays invisible unless badgeStatus is true.
        bind.ivBadgeBg.setImageResource(if (fromSignActivity) R.mipmap.ic_badge_got else R.mipmap.ic_badge_not_got)
        if (fromSignActivity) {
            bind.ivBadgeBg.visibleOrInvisible(badgeBean.badgeStatus)
        }
        // The title's top margin is 40dp from the sign-in screen and 20dp otherwise. At density
        // 2.0 that gives 80 or 40 pixels, truncated by toInt.
        UiUtils.setTopMargin(
            bind.tvSignDays,
            (if (fromSignActivity) DisplayUtils.dpToPx(view.context, 40f) else DisplayUtils.dpToPx(view.context, 20f)).toInt()
        )
        bind.iconFirst.setOnClickListener(::onSignInClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onCancelled(di: DialogInterface) {
        dismiss()
    }

    private fun onSignInClicked(view: View) {
        if (!fromSignActivity) {
            startActivity(Intent(context, SignActivity::class.java))
            dismiss()
        }
    }
}

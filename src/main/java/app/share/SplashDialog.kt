/*
 * Centered popup that shows the cover image of one ContentItem and reports an exposure event when
 * it is created. Tapping the cover reports a click, opens the item through ContentItemRouter and
 * closes the popup. The close button, the back key and opening the item all end in dismiss, whose
 * listener notifies the optional caller listener.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.init.BaseDialog
import app.ui.binding.CloseDialogBinding
import app.util.JsonParser
import app.util2.ImageLoader
import com.umeng.analytics.MobclickAgent
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.helper.BiTrackReporter
import content.action.ContentItemRouter

class SplashDialog(
    private val ctx: Context,
    private val data: ContentItem,
    private val listener: View.OnClickListener?
    ) : BaseDialog(ctx) {
    private lateinit var bind: CloseDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps do not close the popup, but the back key still does because it is
        // cancelable.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        window!!.setGravity(Gravity.CENTER)
        bind = CloseDialogBinding.inflate(layoutInflater)
        setContentView(bind.root)
        bind.closeImage.setOnClickListener(this::onCloseClick)
        bind.coverImage.setOnClickListener(this::onDetailClick)
        ImageLoader.getInstance().loadPlain(data.picUrl, bind.coverImage)

        // Exposure is reported from onCreate, with the whole item serialised to JSON as the extra
        // data.
        BiTrackReporter.trackWithExtra(
            BITrackItem.POPUP,
            BITrackPage.SY,
            BITrackEvent.EXPOSURE,
            JsonParser.getInstance().toJson(data)
        )

        setOnDismissListener(this::onDismissed)
    }


    override fun onStart() {
        super.onStart()
        // 设置 dialog 显示动画
        window?.setWindowAnimations(0)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onDetailClick(view: View) {
        // A named analytics event is sent first, then the tracker click event carrying the same
        // JSON as the exposure.
        MobclickAgent.onEvent(view.context, "syrdtc_jrpage")
        BiTrackReporter.trackWithExtra(
            BITrackItem.POPUP,
            BITrackPage.SY,
            BITrackEvent.CLICK,
            JsonParser.getInstance().toJson(data)
        )
        // ctx must be an Activity here, because the cast fails for any other Context.
        ContentItemRouter.openContentItem(ctx as Activity, data)
        dismiss()
    }

    private fun onDismissed(dialog: DialogInterface?) {
        // Null is passed as the view, so the caller's listener cannot rely on its argument.
        listener?.onClick(null)
    }

}

/*
 * A bottom sheet that loads the badge from BadgeApi.getLatestBadgeInfo once its view exists and
 * fills in the icon, title and holder count. The request is tied to the view's lifetime: it starts
 * in onViewCreated and is disposed in onDestroyView. Any recreation by the framework closes the
 * sheet, because the constructor arguments are not saved.
 */
package app.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.BadgeApi
import app.service.ServiceFactory
import app.ui.binding.ItemDescBinding2
import app.util2.ImageLoader
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.helper.BiTrackReporter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The badge a user wears, tapped on a post or comment: its icon, name and how many users hold it. */
class BadgeDialog2(
    private val badgeId: Int? = null,
    private val uid: String? = null,
    private val pageId: BITrackPage = BITrackPage.UGC_CARD
) : BottomSheetDialogFragment() {

    private lateinit var binding: ItemDescBinding2
    /**
     * Holds the in-flight request so that onDestroyView can cancel it.
     */
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore) the sheet has lost its badge, so it
        // closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemDescBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exposure is reported on every showing, even when there is no badgeId and nothing is
        // loaded.
        BiTrackReporter.track(BITrackItem.BADGE, pageId, BITrackEvent.EXPOSURE)
        // Without a badgeId no request is made, and the sheet stays as inflated.
        val id = badgeId ?: return
        // uid.toString() turns a null uid into the text "null". On an error, the empty handler
        // leaves the views unchanged.
        request = ServiceFactory.create(BadgeApi::class.java).getLatestBadgeInfo(uid.toString(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.data?.let {
                    ImageLoader.getInstance().loadPlain(it.badgeIcon, binding.imageIcon)
                    binding.textTitle.text = it.badgeName
                    // A null userNum sets null text, which shows as empty.
                    binding.textDesc.text = it.userNum?.toString()
                }
            }, { })
    }

    override fun onDestroyView() {
        // Disposing here stops a late response from writing into binding after the views are gone.
        request?.dispose()
        super.onDestroyView()
    }
}

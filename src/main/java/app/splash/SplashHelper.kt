/*
 * Drives the content popups and the sign-in lottery dialog on the splash screen. loadContentItems
 * fetches items, and each one is either shown through showItem, which records it by id and date,
 * or passed over to loadSignLottery. loadSignLottery also runs after a failed or empty fetch and
 * when a picture dialog closes. refresh only reloads the items.
 */
package app.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import com.evsazo.game.busibase.pop.http.body.resp.ContentItem
import com.evsazo.game.greendao.CommonDialogRecord
import com.evsazo.game.greendao.CommonDialogRecordManager
import com.evsazo.game.ui.viewmodel.SplashViewModel
import com.evsazo.game.utils.AppUtils
import content.action.ContentItemRouter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.share.LotteryRewardDialog
import app.share.SplashDialog
import app.util2.TimeUtils

class SplashHelper {

    companion object SplashActions {

        @SuppressLint("CheckResult")
        fun loadContentItems(viewModel: SplashViewModel, activity: Activity) {
            // If getContentItems returns null, nothing is subscribed and no lottery check runs.
            viewModel.getContentItems()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { bean ->
                        if (bean.isSuccess && !bean.data.isNullOrEmpty()) {
                            // Items without a picture come first
                            bean.data
                                ?.sortedBy { !TextUtils.isEmpty(it.picUrl) }
                                ?.forEachIndexed { index, it ->
                                    val timeStamp = ((System.currentTimeMillis() / 1000).toString())
                                    // Epoch seconds, as a string, are formatted into the date key
                                    // stored with each record.
                                    val date = TimeUtils.formatUnixTimestamp(timeStamp)
                                    // An item never shown before is always shown. A shown item
                                    // with popupsType 1 goes to the lottery. Any other shown item
                                    // is shown again only when no record exists for the current
                                    // date key.
                                    if (!CommonDialogRecordManager.getInstance().selectIdIsExit(it.id.toString())) {
                                        // hasMultiple is false only for the last item; with three
                                        // items, indexes 0 and 1 pass true and index 2 passes
                                        // false.
                                        showItem(viewModel, activity, it, date, index < bean.data.size - 1)
                                    } else if (it.popupsType == 1) {
                                        loadSignLottery(viewModel, activity)
                                    } else if (!CommonDialogRecordManager.getInstance().selectDateIsExit(date)) {
                                        showItem(viewModel, activity, it, date, index < bean.data.size - 1)
                                    } else {
                                        loadSignLottery(viewModel, activity)
                                    }
                                }
                        } else {
                            loadSignLottery(viewModel, activity)
                        }
                    },
                    { error ->
                        loadSignLottery(viewModel, activity)
                        error.printStackTrace()
                    }
                )
        }

        private fun showItem(
            model: SplashViewModel,
            activity: Activity,
            item: ContentItem,
            date: String,
            hasMultiple: Boolean
        ) {
            // An item without a picture opens directly, and the lottery follows at once only for
            // the last item. A picture item defers the lottery to its dialog's callback.
            if (TextUtils.isEmpty(item.picUrl)) {
                ContentItemRouter.openContentItem(activity, item)
                if (!hasMultiple) {
                    loadSignLottery(model, activity)
                }
            } else {
                SplashDialog(activity, item) { loadSignLottery(model, activity) }.show()
            }
            // The record is saved on both branches, and the save's result is not observed.
            model.saveDialogRecord(CommonDialogRecord(null, date, item.id.toString())).subscribe()
        }

        @SuppressLint("CheckResult")
        fun loadSignLottery(viewModel: SplashViewModel, activity: Activity) {
            // A user who is not logged in triggers no lottery request.
            if (!AppUtils.isLoggedIn(activity)) return
            viewModel.getLotteryInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { bean ->
                        if (bean.isSuccess && bean.data != null && bean.data?.todayFirstSign == true) {
                            // The dialog appears only when todayFirstSign is true, and its
                            // callback does nothing.
                            LotteryRewardDialog(activity, bean.data) { }.show()
                        }
                    },
                    { error -> error.printStackTrace() }
                )
        }

        fun refresh(viewModel: SplashViewModel, activity: Activity) {
            loadContentItems(viewModel, activity)
        }
    }
}

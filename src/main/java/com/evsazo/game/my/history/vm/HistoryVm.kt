/*
 * Loads a page of browse history for a given type on the IO scheduler and publishes the result on
 * the main thread through the collects LiveData, which callers observe via collectsData.
 */
package com.evsazo.game.my.history.vm

import androidx.lifecycle.MutableLiveData
import com.evsazo.game.api.beans.my.BrowsHistoryBean
import com.evsazo.game.api.beans.my.CommunityMyCollectBean
import com.evsazo.game.base.BaseViewModel
import com.evsazo.game.utils.AppUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.util2.ToastUtils2
import io.reactivex.rxjava3.schedulers.Schedulers

class HistoryVm : BaseViewModel() {
    private val browseHistory = MutableLiveData<BrowsHistoryBean>()
    private val collects = MutableLiveData<CommunityMyCollectBean>()

    fun loadCollects(page: Int, type: Int) {
        // If communityApi is null, no request is made and collects is not updated.
        repository.communityApi?.getBrowseHistory(page, type)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ response ->
                if (response.isSuccess)
                    collects.setValue(response.data)
                else
                    collects.setValue(null)
            }, {
                // Errors post null too, so observers see null for any failed load, and a toast
                // shows the error message.
                collects.setValue(null)
                ToastUtils2.showDefaultToast(AppUtils.getErrorMessage(it))
            })
            ?.let { addDisposable(it) }
    }

    fun collectsData(): MutableLiveData<CommunityMyCollectBean> = collects
}

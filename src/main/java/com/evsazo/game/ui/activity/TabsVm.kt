/*
 * Holds two LiveData events, a tab added and a tab removed, which TabsActivity observes. It also
 * builds the background call that saves a tab list for a token.
 */
package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.base.BaseViewModel

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.core.Observable
import requests.SaveTabsSource
import io.reactivex.rxjava3.schedulers.Schedulers

@NBSInstrumented
class TabsVm : BaseViewModel() {

    /**
     * LiveData keeps its last value and hands it to each new observer. This is why TabsActivity
     * skips the first, replayed delivery.
     */
    val addedTab = MutableLiveData<NewTopTabsBean.Data.TopTab>()
    val removedTab = MutableLiveData<NewTopTabsBean.Data.TopTab>()

    /***
     * 保存tab
     */
    fun saveTabs(
        token: String?,
        tabs: MutableList<NewTopTabsBean.Data.TopTab>?
    ): Observable<BaseBean> {
        // Each call builds a new source from the given list and token, subscribed on
        // Schedulers.io().
        return ObservableCreate<BaseBean>(SaveTabsSource(tabs, this, token)).subscribeOn(Schedulers.io())
    }
}

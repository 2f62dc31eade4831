package com.evsazo.game.ui.activity

import androidx.lifecycle.MutableLiveData
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.TopTabsBean
import com.evsazo.game.base.BaseViewModel

import observable.SourceObservable
import reactive.ApiObservable
import requests.SaveTabsSource
import io.reactivex.rxjava3.schedulers.Schedulers

@NBSInstrumented
class TabsVm : BaseViewModel() {

    /**
     * Setting either value makes the activity update its list and save it.
     */
    val addedTab = MutableLiveData<TopTabsBean.Data.TopTab>()
    val removedTab = MutableLiveData<TopTabsBean.Data.TopTab>()

    /***
     * 保存tab
     */
    fun saveTabs(
        token: String?,
        tabs: MutableList<TopTabsBean.Data.TopTab>?
    ): ApiObservable<BaseBean> {
        // Each call builds a new source from the given list and token, subscribed on
        // IoScheduler.io.
        return SourceObservable<BaseBean>(SaveTabsSource(tabs, this, token)).subscribeOn(Schedulers.io())
    }
}

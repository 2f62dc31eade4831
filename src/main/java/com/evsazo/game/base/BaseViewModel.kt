package com.evsazo.game.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.utils.AppRepository
import kg.a_2
import kg.b_2

open class BaseViewModel  : ViewModel(), DefaultLifecycleObserver {

    var beanData = MutableLiveData<BaseBean>()
    private val disposables = a_2()

    /**
     * Registers the receiver in this ViewModel's own container, so it is handled with the rest in
     * onCleared.
     */
    fun b_2.addDisposable() {
        disposables.e(this)
    }

    // 仓库
    val repository: AppRepository by lazy {
        AppRepository.getInstance()
    }

    /**
     * Runs once, when the owning store discards this ViewModel. Disposables live until then, not
     * until onDestroy.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
        disposables.f()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}

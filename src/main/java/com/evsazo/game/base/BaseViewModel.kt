/*
 * Keeps every Rx subscription of a ViewModel in one CompositeDisposable and disposes them together
 * when the ViewModel is cleared. Subclasses register subscriptions through either addDisposable
 * form and share the AppRepository singleton, which is fetched on first access.
 */
package com.evsazo.game.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel  : ViewModel(), DefaultLifecycleObserver {

    var beanData = MutableLiveData<BaseBean>()
    private val disposables = CompositeDisposable()

    @JvmName("addReceiverDisposable")
    fun Disposable.addDisposable() {
        disposables.add(this)
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // 仓库
    val repository: AppRepository by lazy {
        AppRepository.getInstance()
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose, the composite is finished, so any subscription added later is disposed at
        // once instead of being kept.
        disposables.dispose()
        disposables.clear()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }
}

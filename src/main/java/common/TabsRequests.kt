package common

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.ui.activity.TabsActivity
import com.evsazo.game.ui.activity.TabsVm
import com.evsazo.game.utils.AppRepository
import fc.LoadingDialog
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

// The tab editor's load: the user's tabs, shown in TabsActivity's grid.

/** Loads the user's tabs of the given type. */
class FetchTabsSource(private val vm: TabsVm, private val token: String?, private val type: Int) : ObservableOnSubscribe<NewTopTabsBean> {
    override fun subscribe(emitter: ObservableEmitter<NewTopTabsBean>) {
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).getTabs(token, type), emitter)
    }
}

/** Puts the loaded tabs in the grid and closes the loading dialog. */
class LoadTabsObserver(private val loadingDialog: LoadingDialog, private val activity: TabsActivity) : Observer<NewTopTabsBean> {
    override fun onSubscribe(d: Disposable) {
        activity.addDisposable(d)
    }

    override fun onNext(bean: NewTopTabsBean) {
        activity.adapter?.apply {
            tabs.clear()
            tabs.addAll(bean.data.list)
            notifyDataSetChanged()
        }
    }

    override fun onError(e: Throwable) {
        loadingDialog.dismiss()
    }

    override fun onComplete() {
        loadingDialog.dismiss()
    }
}

/*
 * Sends the tab order to TopicApi.saveTabs when subscribed, and the result reaches the emitter
 * through AppRepository.subscribeWith.
 */
package requests

import app.api.TopicApi
import app.service.ServiceFactory
import com.evsazo.game.api.beans.BaseBean
import com.evsazo.game.api.beans.splash.NewTopTabsBean
import com.evsazo.game.ui.activity.TabsVm
import com.evsazo.game.utils.AppRepository
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** Saves the tabs in their current order (their aids, comma separated). */
class SaveTabsSource(
    private val tabs: List<NewTopTabsBean.Data.TopTab>?, private val vm: TabsVm, private val token: String?
) : ObservableOnSubscribe<BaseBean> {
    override fun subscribe(emitter: ObservableEmitter<BaseBean>) {
        // List order is kept: tabs with aids 5, 12 and 3 give "5,12,3". A null list is treated as
        // no tabs.
        val aids = tabs.orEmpty().joinToString(",") { it.aid.toString() }
        AppRepository.subscribeWith(ServiceFactory.create(TopicApi::class.java).saveTabs(token, aids), emitter)
    }
}

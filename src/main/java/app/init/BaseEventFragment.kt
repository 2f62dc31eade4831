/*
 * Fragment base that refreshes itself when MainActivity posts a sticky "DoubleClickRefresh"
 * EventMessage, but only while the fragment is not hidden.
 */
package app.init

import com.evsazo.game.constant.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Desc：Event消息基类<br></br>
 */
abstract class BaseEventFragment : BaseFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(eventMessage: EventMessage) {
        super.onMessageEvent(eventMessage)
        when {
            eventMessage.event == "MainActivity" && eventMessage.action == "DoubleClickRefresh" -> {
                //双击刷新
                if (!isHidden) {
                    refreshPage()
                    // The sticky event is removed only after a shown fragment handles it, so a
                    // hidden fragment gets it again on its next registration.
                    EventBus.getDefault().removeStickyEvent(eventMessage)
                }
            }
        }
    }

    abstract fun refreshPage()
}

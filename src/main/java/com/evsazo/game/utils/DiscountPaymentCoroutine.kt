/*
 * Reads a game id from a JSON string, posts a DiscountPaymentEvent with it on the default
 * EventBus, then opens CommunityActivity with that id as "gameId".
 */
package com.evsazo.game.utils

import com.blankj.utilcode.util.LogUtils
import com.evsazo.game.busibase.view.ext.startActivityEx
import com.evsazo.game.ui.activity.CommunityActivity
import event.DiscountPaymentEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DiscountPaymentCoroutine(
    private val s: String,
    private val obj: JavascriptInterfaceObject
) {

    fun run() {
        // The JSONObject constructor throws on malformed JSON; optInt yields 0 when "id" is
        // missing or not numeric.
        val idInt = JSONObject(s).optInt("id")
        LogUtils.e(idInt)
        EventBus.getDefault().post(DiscountPaymentEvent(idInt))
        // The event is posted first, so it still goes out when the activity reference yields null
        // and no screen opens.
        obj.activity
            .get()?.startActivityEx(CommunityActivity::class.java, Pair("gameId", idInt))
    }
}

/*
 * Reports analytics events. Each event gets a fresh TrackBean filled with device, app and user
 * fields, then item, page, event type and optional extra info are added, and the bean is uploaded
 * through TrackApi. Callers can use track or trackWithExtra with typed enums, sendEvent with raw
 * strings, or the EventBuilder for stepwise setup. All three paths end in the same upload chain.
 */
package com.evsazo.game.helper

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.bean.track.DeviceBean
import com.evsazo.game.busibase.bean.track.TrackBean
import com.evsazo.game.utils.MultiChannel
import app.util2.DisplayUtils
import app.util2.GsonHolder
import app.util2.UserManager
import app.util.DeviceInfo
import app.util.UserAgent
import app.net.TrackApi
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object BiTrackReporter {
    /**
     * Builds a new bean on every call, so timestamp, network state and user fields reflect the
     * moment the event is sent.
     */
    private fun buildBaseBean(): TrackBean {
        return TrackBean().apply {
            package_name = MyApplication.application.packageName
            // A connected network maps to "0" and no connection maps to "1".
            network = if (NetworkUtils.isConnected()) "0" else "1"
            isp = ""
            brand = Build.BRAND
            this.model = Build.MODEL
            os_version = Build.VERSION.RELEASE
            // Height comes first, so a 1080 by 2340 portrait screen gives "2340 X 1080".
            resolution =
                "${DisplayUtils.getScreenHeight(MyApplication.application)} X ${DisplayUtils.getScreenWidth(MyApplication.application)}"

            user_agent = UserAgent.getUserAgent()
            client_timestamp = System.currentTimeMillis().toString()
            platform = "ANDROID"
            app_version = "3.6.7"
            channel = MultiChannel.getInstance().channelId
            env = "prod"
            // Reads the current user on each event, so a login or logout changes the reported uid
            // and nickname straight away.
            user_id = UserManager.getInstance().userInfo.uid.toString()
            user_name = UserManager.getInstance().userInfo.nickname
            deviceid = DeviceInfo.getDeviceId()
            // The device field holds the JSON of a DeviceBean built from three empty strings.
            device = GsonHolder.gson.toJson(
                DeviceBean(
                    "",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * A null extra leaves ext_info as TrackBean sets it by default.
     */
    private fun createEvent(item: String?, page: String?, eventType: String?, extra: String?):TrackBean
    {
       return buildBaseBean().apply {
            this.item = item
            page_id = page
            this.event_type = eventType
           if (extra != null) {
               ext_info = extra
           }
        }
    }
    //普通埋点 - 分区域 - 分事件
    fun track(item: BITrackItem, page: BITrackPage, event: BITrackEvent){
        // Same as trackWithExtra with no extra info.
        trackWithExtra(item, page, event, null)
    }
    //普通埋点 - 分区域 - 分事件
    fun trackWithExtra(item: BITrackItem,page: BITrackPage,event: BITrackEvent,extra: String?)
    {
        sendEvent(
            item = item.item,
            page = page.page,
            eventType = event.event,
            extra = extra
        )
    }

    /**
     * Each call makes one upload, and failures are not retried.
     */
    fun sendEvent(item:String,page:String,eventType:String,extra:String?)
    {
        // The upload runs on the io scheduler. The subscriber only logs success or failure.
        TrackApi.holder.get().uploadTrack(createEvent(item, page, eventType, extra))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Log.d("devlog", "track event uploaded") }, { Log.e("devlog", "track event upload failed", it) })
    }

    //复杂埋点、多条件 - 构建器
    class EventBuilder()
    {
        /**
         * The three lateinit fields must all be set before send(), or it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var item:BITrackItem
        lateinit var page:BITrackPage
        lateinit var event:BITrackEvent
        /**
         * Extra is optional and stays null unless withExtra sets it.
         */
        private var extra:String?=null

        fun withItem(item: BITrackItem):EventBuilder
        {
            this.item = item
            return this
        }
        fun withPage(page:BITrackPage):EventBuilder
        {
            this.page = page
            return this
        }
        fun withEvent(event:BITrackEvent):EventBuilder
        {
            this.event = event
            return this
        }
        fun withExtra(extra:String?):EventBuilder
        {
            this.extra = extra
            return this
        }

        /**
         * Fields keep their values after sending, so one builder can send the same event again or
         * change one part first.
         */
        fun send()
        {
            TrackApi.holder.get().uploadTrack(createEvent(item.item, page.page, event.event, extra))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d("devlog", "track event uploaded") }, { Log.e("devlog", "track event upload failed", it) })
        }
    }
}

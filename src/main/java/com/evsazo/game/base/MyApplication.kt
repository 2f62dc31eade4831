/*
 * Application entry point that sets up process-wide libraries once in onCreate: refresh-view
 * styles, screen auto-sizing, toasts, MMKV storage, image loading, chat bridges, network host
 * configs and video caching. The greenDAO session is built on an IO coroutine, so the companion
 * daoSession stays null until that work finishes, and callers must handle null. The companion
 * application reference is assigned first in onCreate and is unset before that. Returns to the
 * foreground are sent to analytics only after privacy consent.
 */
package com.evsazo.game.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import app.bridge.AppFacade
import app.chat2.ChatExportImpl
import app.chat2.ChatNavigatorImpl
import app.init.AppInitializer
import app.net.LcHostConfig
import app.net.ProdHostConfig
import app.service.ServiceFactory
import app.util2.AutoSizeHelper
import app.util2.ImageLoader
import app.util2.UserManager
import app.video.VideoProxyCache
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.Toaster
import com.netease.yunxin.kit.chatkit.ui.export.ChatExport
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.evsazo.game.R
import com.evsazo.game.api.beans.track.BITrackEvent
import com.evsazo.game.api.beans.track.BITrackItem
import com.evsazo.game.api.beans.track.BITrackPage
import com.evsazo.game.greendao.db.DaoMaster
import com.evsazo.game.greendao.db.DaoSession
import com.evsazo.game.greendao.openHelper.MySqLiteOpenHelper
import com.evsazo.game.helper.BiTrackReporter
import com.evsazo.game.ui.custom.HsWxRefreshHeader
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyApplication : MultiDexApplication() {

    companion object {

        var daoSession: DaoSession? = null
            private set

        lateinit var application: MyApplication

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // 兼容 Android 9+ 多进程 WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            } catch (_: Exception) {
            }
        }
    }

    fun setupDatabase() {
        val helper = MySqLiteOpenHelper(this, "user.db", null)
        // writableDatabase opens or creates user.db on the calling thread, which is why onCreate
        // runs this method off the main thread.
        val db = helper.writableDatabase
        daoSession = DaoMaster(db).newSession()
    }

    fun initRxErrorHandler() {
        // A global handler stops RxJava errors that have no subscriber to receive them from
        // crashing the app; they are only printed.
        RxJavaPlugins.setErrorHandler { e -> e.printStackTrace() }
    }

    fun initActivityTracking() {
        val tracker = ActivityTracker.getInstance()
        tracker.setApplication(this)
        tracker.addListener(object : ActivityTracker.ForegroundListener {
            override fun onBackground(activity: Activity) {
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                if (pm.isInteractive) return
            }

            override fun onForeground(activity: Activity, iterator: Iterator<ActivityTracker.ForegroundListener?>) {
                // The consent flag defaults to false when it was never saved, so nothing is
                // reported before the user agrees.
                if (SPUtils.getInstance().getBoolean("isPrivacyAgree", false)) {
                    BiTrackReporter.trackWithExtra(
                        BITrackItem.ALE, BITrackPage.SY_FX, BITrackEvent.EXPOSURE,
                        "{\"aleType\":\"back\"}"
                    )
                }
            }
        })
        registerActivityLifecycleCallbacks(tracker)
    }

    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()

        application = this

        // A load failure is swallowed, so startup continues on devices where the native library is
        // missing.
        try { System.loadLibrary("msaoaidsec") } catch (_: Throwable) {}

        // 设置刷新视图样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            HsWxRefreshHeader(context)
        }
        // The footer texts are static fields, so every footer creation sets them again for all
        // ClassicsFooter instances.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter.REFRESH_FOOTER_LOADING = "努力加载中..."
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底了~"
            ClassicsFooter(context).setFinishDuration(0).setTextSizeTitle(12.0f)
                .setAccentColor(context.resources.getColor(R.color.blue_dark))
        }

        AutoSizeHelper.init(this)

        // 自定义Toast样式
        Toaster.init(this) { context ->
            val inflater = LayoutInflater.from(context)
            inflater.inflate(com.netease.yunxin.kit.chatkit.ui.R.layout.view_custom_toast, null, false)
        }

        MMKV.initialize(this)

        AppInitializer.getInstance().preInit(this)

        CoroutineScope(Dispatchers.IO).launch {
            setupDatabase()
        }

        ImageLoader.getInstance().attach(this)

        initActivityTracking()

        UserManager.getInstance().getUserInfo()
        initRxErrorHandler()

        Utils.init(this)

        AppFacade.setAppContext(this)
        AppFacade.setService(ChatNavigatorImpl)
        ChatExport.iChatExport = ChatExportImpl

        ServiceFactory.init(arrayListOf(ProdHostConfig(), LcHostConfig()))
        VideoProxyCache.instance.init(this, "3dm_agent")

        // These writes run on every launch, so muteVideo is reset to true and live_bena is
        // cleared, whatever the previous session stored.
        MMKV.defaultMMKV().encode("muteVideo", true)
        MMKV.defaultMMKV().encode("live_bena", "")
    }

    override fun onTerminate() {
        super.onTerminate()
        println("LifecycleCallBacks---应用被杀死")
    }
}

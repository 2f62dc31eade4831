package com.evsazo.game.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import android.webkit.WebView
import com.blankj.utilcode.util.SPUtils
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import r2.b_2

class MyApplication : b_2() {

    companion object {

        /**
         * Only setupDatabase assigns this.
         */
        var daoSession: DaoSession? = null
            private set

        lateinit var application: MyApplication

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // 兼容 Android 9+ 多进程 WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Must run before any WebView exists in this process; a later call throws. Each
                // process gets its own data directory, and failures are ignored.
                WebView.setDataDirectorySuffix(Application.getProcessName())
            } catch (_: Exception) {
            }
        }
    }

    fun setupDatabase() {
        val helper = MySqLiteOpenHelper(this, "user.db", null)
        val db = helper.writableDatabase
        daoSession = DaoMaster(db).newSession()
    }

    fun initRxErrorHandler() {
        tg.a_2.v { e -> e.printStackTrace() }
    }

    fun initActivityTracking() {
        val tracker = ActivityTracker.getInstance()
        tracker.setApplication(this)
        tracker.addListener(object : ActivityTracker.ForegroundListener {
            override fun onBackground(activity: Activity) {
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                if (pm.isInteractive) return
            }

            override fun onForeground(activity: Activity, list: Iterator<ActivityTracker.ForegroundListener?>) {
                // Reports only after privacy consent has been stored; the default false skips it.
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

        // Set first. Reading application before onCreate throws, because it is lateinit.
        application = this

        try { System.loadLibrary("msaoaidsec") } catch (_: Exception) {}

        // 设置刷新视图样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            HsWxRefreshHeader(context)
        }
        // The footer texts are static and are set again just before each footer is built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter.D = "努力加载中..."
            ClassicsFooter.H = "已经到底了~"
            ClassicsFooter(context).m(0).o(12.0f)
                .l(context.resources.getColor(R.color.blue_dark))
        }

        of.g_2.e(this)

        // 自定义Toast样式
        ua.o_2.c(this) { context ->
            val inflater = LayoutInflater.from(context)
            inflater.inflate(com.netease.yunxin.kit.chatkit.ui.R.layout.view_custom_toast, null, false)
        }

        // Must precede every MMKV access below.
        MMKV.initialize(this)

        od.f_2.a().d(this)

        // The database opens off the main thread, so daoSession stays null until this finishes.
        // Early readers must handle null.
        CoroutineScope(Dispatchers.IO).launch {
            setupDatabase()
        }

        of.u_2.b.a().n(this)

        initActivityTracking()

        of.z0_2.i().t()
        initRxErrorHandler()

        ce.e_2.e(this)

        td.a_2.q(this)
        td.a_2.r(ne.a_2)
        ChatExport.setIChatExport(ne.c_2)

        yd.d_2.e(arrayListOf(xd.d_2(), xd.g_2()))
        ef.c_2.d.a().k(this, "3dm_agent")

        // Rewritten on each launch, so video starts muted and "live_bena" is emptied every start.
        MMKV.defaultMMKV().encode("muteVideo", true)
        MMKV.defaultMMKV().encode("live_bena", "")
    }

    override fun onTerminate() {
        super.onTerminate()
        println("LifecycleCallBacks---应用被杀死")
    }
}

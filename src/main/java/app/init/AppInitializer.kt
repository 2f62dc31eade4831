package app.init

import android.app.Application
import com.evsazo.game.utils.MultiChannel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

/**
 * Start-up of the third-party SDKs. preInit runs in Application.onCreate and does only what is
 * allowed before the user has agreed to the privacy policy; init runs once the agreement is stored.
 */
class AppInitializer private constructor() {
    private lateinit var application: Application
    private var initialized = false

    fun preInit(app: Application) {
        application = app
        UMConfigure.preInit(app, UMENG_APP_KEY, MultiChannel.getInstance().channelId)
    }

    fun init() {
        UMConfigure.submitPolicyGrantResult(application, true)
        UMConfigure.init(
            application, UMENG_APP_KEY, MultiChannel.getInstance().channelId,
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        initialized = true
    }

    fun initAppIfNot() {
        if (!initialized) {
            init()
        }
    }

    /**
     * Lets the analytics SDK save its session before the process ends.
     */
    fun onAppExit() {
        MobclickAgent.onKillProcess(application)
    }

    companion object {
        private const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"

        @JvmField
        val instance = AppInitializer()

        fun getInstance() = instance
    }
}

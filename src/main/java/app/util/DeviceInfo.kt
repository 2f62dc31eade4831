package app.util

import app.bridge.AppFacade
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils

/**
 * Device and install values the request headers carry (HeaderInterceptor).
 */
object DeviceInfo {
    /** The advertising id (OAID) once the MSA SDK has handed it over; empty until then. */
    @JvmStatic
    var oaid: String = ""

    fun getAndroidId(): String = DeviceUtils.getAndroidID()

    fun getDeviceId(): String = DeviceUtils.getUniqueDeviceId()

    fun getChannelStrId(): String = AppFacade.getChannelId()

    fun getOAID(): String = oaid

    fun getAppVersion(): String = AppUtils.getAppVersionName()
}

/*
 * Supplies fixed device properties for reporting: device id, model, manufacturer, OS release and
 * the platform name, built once and cached.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.Build

import com.netease.yunxin.kit.corekit.XKitDeviceId

object DeviceInfoProvider : EventPropertyProvider {

    private val deviceInfo: Map<String, String> by lazy {
        mapOf(
            "deviceId" to XKitDeviceId.getValue(),
            "model" to Build.MODEL,
            "manufacturer" to Build.MANUFACTURER,
            "osVer" to Build.VERSION.RELEASE,
            "platform" to "Android"
        )
    }

    override fun provideProperties(): Map<String, Any> {
        return deviceInfo;
    }
}

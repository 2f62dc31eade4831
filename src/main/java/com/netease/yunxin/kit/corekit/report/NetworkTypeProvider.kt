/*
 * Maps the platform's current network type to a short label such as "WIFI" or "4G", with "NONE"
 * when there is no network and "UNKNOWN" for any value not listed.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.NetworkUtils

object NetworkTypeProvider : EventPropertyProvider {

    /**
     * Re-queried on every read rather than cached, so two reads can give different labels if
     * connectivity changes in between.
     */
    val networkType: String
        get() = when (NetworkUtils.getNetworkType()) {
            NetworkUtils.NetworkType.NETWORK_ETHERNET -> {
                "ETHERNET"
            }
            NetworkUtils.NetworkType.NETWORK_WIFI -> {
                "WIFI"
            }
            NetworkUtils.NetworkType.NETWORK_5G -> {
                "5G"
            }
            NetworkUtils.NetworkType.NETWORK_4G -> {
                "4G"
            }
            NetworkUtils.NetworkType.NETWORK_3G -> {
                "3G"
            }
            NetworkUtils.NetworkType.NETWORK_2G -> {
                "2G"
            }
            NetworkUtils.NetworkType.NETWORK_VPN -> {
                "VPN"
            }
            NetworkUtils.NetworkType.NETWORK_NO -> {
                "NONE"
            }
            else -> {
                "UNKNOWN"
            }
        }

    override fun provideProperties(): Map<String, Any> {
        return mapOf("networkType" to networkType)
    }
}

/*
 * Supplies the host app's package name, display label and version name as reporting properties,
 * read once from the package manager.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.yunxin.kit.common.utils.XKitUtils

object ApplicationInfoProvider : EventPropertyProvider {

    /**
     * Computed on first access and cached, so the application context must be available by then,
     * and later version changes are not seen.
     */
    private val applicationInfo: Map<String, Any> by lazy {
        val context = XKitUtils.getApplicationContext()
        val packageName = context.packageName
        val manager = context.packageManager
        val info = manager.getPackageInfo(packageName, 0)
        buildMap<String, Any> {
            put("packageId", packageName)
            put("appName", context.applicationInfo.loadLabel(manager).toString())
            put("appVer", info.versionName)
        }
    }

    override fun provideProperties(): Map<String, Any> {
        return applicationInfo
    }
}

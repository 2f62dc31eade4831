// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served):
// gives properties added to every reported event.
package com.netease.yunxin.kit.corekit.report

interface EventPropertyProvider {
    fun provideProperties(): Map<String, Any>
}

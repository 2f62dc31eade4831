// Stand-in for the NetEase IM UIKit report module (com.netease.yunxin.kit.corekit, not served): how
// urgently an event is reported.
package com.netease.yunxin.kit.corekit.report

enum class EventPriority {
    NORMAL
}

/*
 * Carries the parameters of a history message query: start time, page size, query direction and
 * the message types to include.
 */
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

open class NEHistoryMessageSearchOption(
    var startTime: Long,
    var limit: Int,
    var direction: QueryDirectionEnum,
    var typeEnums: Array<MsgTypeEnum>,
) {
    /**
     * Compares only startTime, limit and direction, so two options that differ only in typeEnums
     * count as equal; hashCode uses the same three fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as NEHistoryMessageSearchOption
        if (startTime != other.startTime) return false
        if (limit != other.limit) return false
        if (direction != other.direction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + limit
        result = 31 * result + direction.hashCode()
        return result
    }
}

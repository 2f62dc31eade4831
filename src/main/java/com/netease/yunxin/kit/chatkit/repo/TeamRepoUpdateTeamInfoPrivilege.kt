package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the info privilege update through unchanged.
internal val updateTeamInfoPrivilegeResult: suspend (Void?) -> Void? = { it }

package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the team icon update through unchanged.
internal val updateTeamIconResult: suspend (Void?) -> Void? = { it }

package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the team name update through unchanged.
internal val updateTeamNameResult: suspend (Void?) -> Void? = { it }

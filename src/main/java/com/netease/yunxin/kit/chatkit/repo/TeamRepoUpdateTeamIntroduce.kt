package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the introduction update through unchanged.
internal val updateTeamIntroduceResult: suspend (Void?) -> Void? = { it }

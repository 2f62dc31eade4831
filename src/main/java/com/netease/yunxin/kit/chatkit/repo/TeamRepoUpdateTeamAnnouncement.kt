package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the announcement update through unchanged.
internal val updateTeamAnnouncementResult: suspend (Void?) -> Void? = { it }

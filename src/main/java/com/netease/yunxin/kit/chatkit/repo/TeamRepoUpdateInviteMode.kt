package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the invite mode update through unchanged.
internal val updateInviteModeResult: suspend (Void?) -> Void? = { it }

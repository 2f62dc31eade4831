package com.netease.yunxin.kit.chatkit.repo

// Passes the Void result of the member nick update through unchanged.
internal val updateMemberNickResult: suspend (Void?) -> Void? = { it }

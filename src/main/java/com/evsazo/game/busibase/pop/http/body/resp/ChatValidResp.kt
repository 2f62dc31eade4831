package com.evsazo.game.busibase.pop.http.body.resp

/**
 * Answer of the chat text and image moderation calls; no caller reads a field of it.
 */
class ChatValidResp

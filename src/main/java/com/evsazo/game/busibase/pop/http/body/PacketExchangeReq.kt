/*
 * Holds a single required Long chatUserId and nothing else.
 */
package com.evsazo.game.busibase.pop.http.body

class PacketExchangeReq(val chatUserId:Long)

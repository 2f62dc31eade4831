/*
 * Data class pairing a list of Long order detail ids with one exchangeId.
 */
package com.evsazo.game.busibase.pop.http.body

import java.util.ArrayList

data class PacketPickReq(val orderDetailIds:ArrayList<Long>,val exchangeId:Long)

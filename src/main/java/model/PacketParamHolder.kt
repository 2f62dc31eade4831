/*
 * Wraps a single IMPacketParamEntity in one immutable holder.
 */
package model

import com.evsazo.game.busibase.bean.nim.IMPacketParamEntity

class PacketParamHolder(val entity: IMPacketParamEntity)

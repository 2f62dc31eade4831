/*
 * Empty open base type for message parameter classes; IMPacketParam extends it.
 */
package com.evsazo.game.busibase.bean.nim

open class BaseIMParam {

}

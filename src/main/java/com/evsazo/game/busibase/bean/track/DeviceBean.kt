/*
 * Immutable value holder for three device identifiers, with data-class equality and copy.
 */
package com.evsazo.game.busibase.bean.track

data class DeviceBean(
    val oaid: String,
    val uuid: String,
    val imei: String,
)

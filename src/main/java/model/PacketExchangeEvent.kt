/*
 * Carries one mutable act string with data-class equality.
 */
package model

data class PacketExchangeEvent(
    var act: String,
)

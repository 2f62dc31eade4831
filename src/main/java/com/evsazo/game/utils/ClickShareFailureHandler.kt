/*
 * Reports a failed share-id request to the page by calling the bridge's share with an empty
 * string.
 */
package com.evsazo.game.utils

class ClickShareFailureHandler(
    private val bridge: JavascriptInterfaceObject
) {

    fun handle() {
        bridge.share("")
    }
}

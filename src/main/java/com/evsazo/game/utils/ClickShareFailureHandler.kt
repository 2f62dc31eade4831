package com.evsazo.game.utils

class ClickShareFailureHandler(
    private val obj: JavascriptInterfaceObject
) {

    fun handle() {
        // Sharing still goes ahead, with an empty share code instead of one.
        obj.share("")
    }
}

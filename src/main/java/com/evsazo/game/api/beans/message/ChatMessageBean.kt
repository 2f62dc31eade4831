/*
 * Chat message with text and image strings, tagged by a type code from the companion constants.
 */
package com.evsazo.game.api.beans.message

class ChatMessageBean(private var messageType:Int) {

    var context = ""
    var img = ""

    companion object{
        const val TEXT=0
        const val IMAGE=1
        const val ARTICLE=2
    }
}

package com.evsazo.game.constant

import com.evsazo.game.ui.widgets.NavigateType
import com.evsazo.game.utils.NavigationPlace

/** An EventBus message: [event] names the receiver, [action] what happened (Login, LoginOut, ...). */
class EventMessage(val event: String, val action: String)

/** Asks the main screen to show [tab], and within it the sub-tab [place], for game [gameId] if set. */
class SwitchTabEvent(val tab: NavigateType, place: NavigationPlace?, gameId: String? = null) {
    val subTab: NavigationPlace? = place
    val code: String? = gameId
}

/** A game was followed or unfollowed, from the game page ([isFromGame]) or from its community. */
class GameCollectEvent(val isFromGame: Boolean, val isCollect: Boolean)

class SmallWindowVisibleEvent(val visible: Boolean)

class PopBuyDialogEvent

class PublishGameCommentEvent

class ToCommentEvent

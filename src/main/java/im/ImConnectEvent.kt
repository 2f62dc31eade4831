package im

/** Asks the main screen to fetch a fresh IM token and log in to IM. */
class ImConnectEvent

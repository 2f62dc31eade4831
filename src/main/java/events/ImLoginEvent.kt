package events

/** Asks the main screen to log in to IM again with the stored IM token. */
class ImLoginEvent

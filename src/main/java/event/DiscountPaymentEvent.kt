package event

/** Posted when the web page's discount payment opens a game's community page; gameId is that game. */
class DiscountPaymentEvent(val gameId: Int)

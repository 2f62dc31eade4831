package le

/**
 * Sticky request to open the price comparison of the game with this id once its page shows.
 */
class OpenConfigurationEvent(val gameId: Int)

package app.util2

/**
 * Guards against repeated taps: a check is "fast" when the previous accepted one under the same key
 * was less than the interval ago. Only accepted checks are recorded.
 */
object ClickThrottle {
    private const val DEFAULT_INTERVAL = 500L
    private val lastTimes = HashMap<String, Long>()

    fun isFastClickWithin(key: String, interval: Long): Boolean {
        val now = System.currentTimeMillis()
        val last = lastTimes[key]
        if (last != null && now - last < interval) {
            return true
        }
        lastTimes[key] = now
        return false
    }

    fun isRepeatedClick(): Boolean = isFastClickWithin("repeated", DEFAULT_INTERVAL)

    fun isGlobalFastClick(): Boolean = isFastClickWithin("global", DEFAULT_INTERVAL)

    /**
     * Keyed by the class that calls it, so taps in one class do not throttle another.
     */
    fun isFastClickInClass(): Boolean =
        isFastClickWithin(Throwable().stackTrace[1].className, DEFAULT_INTERVAL)

    /**
     * Forgets the time recorded under the class name of [owner].
     */
    fun clearKey(owner: Any) {
        lastTimes.remove(owner.javaClass.name)
    }
}

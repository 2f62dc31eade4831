package app.viewmodel

/**
 * Container of default information that might be used during the construction
 * See [ViewModelProvider.Factory.create].
 */
abstract class CreationExtras internal constructor() {

    /**
     * Key for accessing elements in [CreationExtras]
     *
     * @param T Type of the element associated with this Key
     */
    interface Key<T>

    /**
     * Internal so MutableCreationExtras can copy another instance's entries in its constructor.
     */
    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Returns the element associated with the given [key]
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Empty [CreationExtras] which do no contain any extras
     */
    object Empty : CreationExtras() {
        /**
         * Always null for any key, so callers reading from Empty need their own fallback.
         */
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}

/*
 * Copies the starting entries into its own map, then set and get work on it. get returns null both
 * for absent keys and for keys set to null.
 */
package app.viewmodel

class MutableCreationExtras
constructor(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        extras.putAll(initialExtras.extras)
    }

    /**
     * Associates the given [key] with the given [t].
     */
    operator fun <T> set(key: Key<T>, t: T?) {
        extras[key] = t
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T
    }
}

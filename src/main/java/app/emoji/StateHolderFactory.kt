/*
 * Returns a new MutableStateHolder instance on every call.
 */
package app.emoji

object StateHolderFactory {
    fun createStateHolder(): MutableStateHolder = MutableStateHolder()
}

package bc

/** Handles a failed request's error: logs it. */
object ErrorHandler {
    fun handle(error: Throwable) {
        error.printStackTrace()
    }
}

package app.util

/**
 * The system's HTTP user agent, sent as User-Agent by HeaderInterceptor.
 */
object UserAgent {
    fun getUserAgent(): String = System.getProperty("http.agent") ?: ""
}

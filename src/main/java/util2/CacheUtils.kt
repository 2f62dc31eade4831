package util2

import android.content.Context
import android.text.format.Formatter

/** Size and clearing of the app's cache folders (the internal and the external cache). */
object CacheUtils {

    private fun cacheDirs(context: Context) = listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getTotalCacheSize(context: Context): String =
        Formatter.formatFileSize(context, cacheDirs(context).sumOf { dir -> dir.walkBottomUp().filter { it.isFile }.sumOf { it.length() } })

    fun clearCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }
}

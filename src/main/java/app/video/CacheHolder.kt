/*
 * Holds one ExoPlayer SimpleCache per process, created on first access under the app cache
 * directory. It is capped at 100 MB with least-recently-used eviction.
 */
package app.video

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.evsazo.game.base.MyApplication
import files.FileUtils

object CacheHolder {
    @JvmField
    val lazyCache = lazy {
        val videoCacheFile =
            FileUtils.getChildFile(MyApplication.application!!.cacheDir, "tiktok_cache_file/Video")
        SimpleCache(
            videoCacheFile,
            // 100 MB
            LeastRecentlyUsedCacheEvictor(104857600L),
            StandaloneDatabaseProvider(MyApplication.application!!)
        )
    }

    @JvmStatic
    val cache: SimpleCache
        get() = CacheHolder.lazyCache.value
}

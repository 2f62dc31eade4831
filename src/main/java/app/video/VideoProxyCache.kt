/*
 * Runs video urls through a local HttpProxyCacheServer so that playback and preloading fill a disk
 * cache capped at 512 MB and 20 files. init must run first: until then getProxyUrl returns null
 * and preload tasks exit early. createMediaSource2 hands the proxy url to an ExoPlayer progressive
 * source. VideoPreloader runs one worker thread fed by a priority queue; each task opens a proxy
 * url and reads its first bytes so the proxy starts downloading into the cache. Both classes are
 * used as process-wide singletons.
 */
package app.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import com.evsazo.game.base.MyApplication
import com.evsazo.game.busibase.pop.http.body.resp.VideoDetailsBean
import files.FileUtils
import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileNameGenerator
import java.io.File
import java.net.URL
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class VideoProxyCache {
    @Volatile
    private var proxyServer: HttpProxyCacheServer? = null

    /**
     * Url 的规则生成器，可自定义
     */
    private val fileNameGenerator = FileNameGenerator { url ->
        // Uses the last path segment of the url as the file name
        val pathSegments = Uri.parse(url).pathSegments
        if (pathSegments != null && pathSegments.size > 0) {
            pathSegments[pathSegments.size - 1]
        } else {
            url
        }
    }
    private var userAgent: String = VideoProxyCache::class.java.simpleName

    /**
     * Uses the same directory and name generator as getCacheFile and getTempFile, so those methods
     * point at the files this proxy writes.
     */
    private fun buildProxy(context: Context): HttpProxyCacheServer =
        HttpProxyCacheServer.Builder(context)
            .cacheDirectory(cacheDirectory) //设置指定的缓存路径
            .maxCacheSize(536870912L) //设置缓存大小512M
            .fileNameGenerator(fileNameGenerator) //设置文件命名方式
            .maxCacheFilesCount(20)
            .build()

    /**
     * The media id keeps the original url while the uri is the proxy url, so the player reads
     * through the proxy and fills its cache.
     */
    fun createMediaSource2(context: Context, uri: String): ProgressiveMediaSource {
        val mediaItem: MediaItem = MediaItem.Builder()
            .setUri(getProxyUrl(uri))
            .setMediaId(uri)
            .build()
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context)).createMediaSource(
            mediaItem
        )
    }


    /**
     * Only drops preload tasks that have not started. The proxy server keeps running.
     */
    fun release() {
        VideoPreloader.instance.clearAll()
    }

    fun getCacheFile(url: String): File {
        return File(cacheDirectory, fileNameGenerator.generate(url))
    }

    /**
     * Rebuilt on every read from the application's cache directory.
     */
    val cacheDirectory: File
        get() {
            val videoCacheFile =
                FileUtils.getChildFile(MyApplication.application!!.cacheDir, "3dm_video_cache_file/Video")
            return videoCacheFile
        }

    fun getProxyUrl(url: String): String? {
        return proxyServer?.getProxyUrl(url)
    }

    /**
     * The cache file name plus a .download suffix, the name of a file still being downloaded.
     */
    fun getTempFile(url: String): File {
        return File(cacheDirectory, "${fileNameGenerator.generate(url)}.download")
    }

    /**
     * Replaces any earlier proxy server. The userAgent argument only feeds Util.getUserAgent.
     */
    fun init(context: Context, userAgent: String) {
        proxyServer = buildProxy(context)
        this.userAgent = Util.getUserAgent(context, userAgent)
    }

    fun preload(url: String, priority: Int) {
        VideoPreloader.instance.addTask(url, priority)
    }

    /**
     * Filtering happens before indexing, so each bean's priority is its position among beans with
     * a non-empty path. Example: paths [a, "", b] give a→0 and b→1.
     */
    fun preload(mList: ArrayList<VideoDetailsBean>) {
        mList.filter { bean -> !bean.file?.filePath.isNullOrEmpty() }
            .forEachIndexed { index, bean -> VideoPreloader.instance.addTask(bean.file?.filePath, index) }
    }

    companion object {
        @Volatile
        private var cachedInstance: VideoProxyCache? = null

        val instance: VideoProxyCache
            get() {
                // Double-checked locking on the volatile field, so concurrent first calls still
                // create only one instance.
                return cachedInstance ?: synchronized(this) {
                    cachedInstance ?: VideoProxyCache().also { cachedInstance = it }
                }
            }
    }
}

/**
 * Warms the video cache one url at a time, lowest priority number first: opening a url through the
 * cache proxy starts its download into the cache. Urls already cached are skipped.
 */
class VideoPreloader {
    private class Task(val url: String, val priority: Int) : Runnable, Comparable<Task> {
        override fun run() {
            // Null when init has not run yet, in which case the task does nothing.
            val proxyUrl = VideoProxyCache.instance.getProxyUrl(url) ?: return
            // A proxy url that is not http, such as a local file for an already cached video,
            // needs no warming.
            if (!proxyUrl.startsWith("http")) return
            // Reads at most 8192 bytes and closes the stream. runCatching swallows network errors
            // so a bad url does not stop the worker.
            runCatching { URL(proxyUrl).openStream().use { it.read(ByteArray(8192)) } }
        }

        /**
         * Lower numbers sort first, so priority 0 runs before 1. The order between equal
         * priorities is unspecified.
         */
        override fun compareTo(other: Task): Int = priority.compareTo(other.priority)
    }

    /**
     * A single thread with an unbounded PriorityBlockingQueue, so execute never rejects a task.
     * Only tasks that wait in the queue are ordered by priority; one submitted while the thread is
     * idle starts at once.
     */
    private val executor =
        ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>())

    fun addTask(url: String?, priority: Int) {
        if (!url.isNullOrEmpty()) executor.execute(Task(url, priority))
    }

    fun clearAll() {
        // A task already running finishes; only queued tasks are removed.
        executor.queue.clear()
    }

    companion object {
        val instance: VideoPreloader by lazy { VideoPreloader() }
    }
}

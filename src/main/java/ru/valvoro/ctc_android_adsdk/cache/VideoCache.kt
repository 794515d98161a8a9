/*
 * Holds one lazily created SimpleCache in a video_cache folder under the app cache directory,
 * shared by every caller. The first call's context builds it.
 */
package ru.valvoro.ctc_android_adsdk.cache

import android.content.Context
import java.io.File

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.ExoDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

@UnstableApi
object VideoCache {

    private var cache: SimpleCache? = null

    fun getCache(context: Context): SimpleCache {
        if (cache == null) {
            val standaloneDatabaseProvider = ExoDatabaseProvider(context)
            // Least recently used content is evicted once the cache exceeds 1024 * 1024 * 32 =
            // 33,554,432 bytes (32 MiB).
            val leastRecentlyUsedCacheEvictor = LeastRecentlyUsedCacheEvictor((1024 * 1024 * 32).toLong())
            cache = SimpleCache(File(context.cacheDir, "video_cache"), leastRecentlyUsedCacheEvictor, standaloneDatabaseProvider)
        }
        return cache!!
    }
}

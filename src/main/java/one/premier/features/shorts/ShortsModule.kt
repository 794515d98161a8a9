package one.premier.features.shorts

import android.app.Application
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory
import org.koin.dsl.module
import java.io.File

internal const val CACHE_INJECT_TAG = "CacheDataSource"

val shortsModule = module {

    // Media3 allows one SimpleCache per directory, hence single; LRU eviction starts above 700 MiB
    // (734,003,200 bytes).
    single<Cache> {
        SimpleCache(
            File(get<Application>().cacheDir, "shortExoMediaCache"),
            LeastRecentlyUsedCacheEvictor(700L * 1024 * 1024),
        )
    }

    single<ShortDataSourceFactory> {
        ShortDataSourceFactory()
    }
}

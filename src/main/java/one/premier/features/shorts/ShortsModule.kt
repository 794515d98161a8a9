/*
 * Declares the Koin definitions for the shorts feature: use cases and providers, the player pool
 * and factory, and a disk-cached media source stack. The disk cache, the upstream
 * ShortDataSourceFactory and the named CacheDataSource.Factory are singles. As a result, every
 * consumer of the named factory shares one SimpleCache. Koin resolves definitions lazily, so the
 * named factory may refer to Cache and ShortDataSourceFactory regardless of declaration order.
 */
package one.premier.features.shorts

import android.app.Application
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import one.premier.features.shorts.businesslayer.player.IPlayerFactory
import one.premier.features.shorts.businesslayer.player.IPlayerPool
import one.premier.features.shorts.businesslayer.player.IShortCacheController
import one.premier.features.shorts.businesslayer.player.ShortDataSourceFactory
import one.premier.features.shorts.businesslayer.player.media3.Media3CacheController
import one.premier.features.shorts.businesslayer.player.media3.Media3PlayerFactory
import one.premier.features.shorts.businesslayer.player.media3.Media3PlayerPool
import one.premier.features.shorts.businesslayer.player.media3.TestPlayerPool
import one.premier.features.shorts.businesslayer.providers.IShortsProvider
import one.premier.features.shorts.businesslayer.providers.ShortsOnboardProvider
import one.premier.features.shorts.businesslayer.providers.ShortsProvider
import one.premier.features.shorts.businesslayer.usecases.GetFavoriteStatusUseCase
import one.premier.features.shorts.businesslayer.usecases.GetMuteUseCase
import one.premier.features.shorts.businesslayer.usecases.GetOnboardingUseCase
import one.premier.features.shorts.businesslayer.usecases.SetMuteUseCase
import one.premier.features.shorts.businesslayer.usecases.SetOnboardingStateUseCase
import one.premier.features.shorts.businesslayer.usecases.ToggleFavoriteUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.io.File

/**
 * Qualifier callers must pass with named(...) to obtain the cache-backed data source factory, not
 * the bare ShortDataSourceFactory.
 */
internal const val CACHE_INJECT_TAG = "CacheDataSource"

val shortsModule = module {

    // Use cases, the onboarding provider, the cache controller and the player factory are
    // factories; the shorts provider and the player pool are singles.
    factory { GetMuteUseCase() }
    factory { SetMuteUseCase() }
    factory { GetOnboardingUseCase() }
    factory { SetOnboardingStateUseCase() }
    factory { ShortsOnboardProvider() }
    factory { ToggleFavoriteUseCase() }
    factory { GetFavoriteStatusUseCase() }
    single<IShortsProvider> { ShortsProvider() }
    single { StandaloneDatabaseProvider(androidContext()) }
    factory<IShortCacheController> { Media3CacheController() }
    factory<IPlayerFactory> { Media3PlayerFactory() }
    // The test pool is chosen when the Koin property is true.
    single<IPlayerPool> {
        // The property is read once, when the pool single is first resolved. Changing it
        // afterwards does not swap the pool.
        if (getProperty<Boolean>("android_test_running")) TestPlayerPool() else Media3PlayerPool()
    }

    single<Cache> {
        // media3 permits only one SimpleCache per folder in a process, which is why this is a
        // single. The evictor cap is 700 × 1024 × 1024 = 734,003,200 bytes, or 700 MiB. Once that
        // is exceeded, least recently used cached spans are evicted first.
        SimpleCache(
            File(get<Application>().cacheDir, "shortExoMediaCache"),
            LeastRecentlyUsedCacheEvictor(700L * 1024 * 1024),
        )
    }

    // Serves as the upstream network source for the cached factory below and is shared with any
    // other consumer.
    single<ShortDataSourceFactory> {
        ShortDataSourceFactory()
    }

    // Only this definition carries the CACHE_INJECT_TAG name. Cache hits are read through
    // FileDataSource, and new data is written through CacheDataSink into the same cache.
    single(named(CACHE_INJECT_TAG)) {
        // The same Cache instance is given to the factory and to the sink, so written data lands
        // where cache reads look.
        val cache = get<Cache>()
        // FLAG_IGNORE_CACHE_ON_ERROR makes a request bypass the cache and continue from upstream
        // after a cache read or write error, instead of failing playback.
        CacheDataSource.Factory().setCache(cache)
            .setUpstreamDataSourceFactory(get<ShortDataSourceFactory>())
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache).setBufferSize(CacheDataSink.DEFAULT_BUFFER_SIZE))
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}

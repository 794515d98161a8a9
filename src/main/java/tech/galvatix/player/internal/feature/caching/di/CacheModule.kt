/*
 * Provides a cache-backed data source factory, the disk cache behind it, and a download provider.
 * provideCacheDataSourceFactory chains two upstream factories over one configured with the user
 * agent. It gets the cache from provideDownloadCache and sets cache, flags and upstream on a new
 * factory. The cache lives in the companion object, so the first module instance to build it fixes
 * its folder and size, and later modules with other arguments still get that same cache.
 */
package tech.galvatix.player.internal.feature.caching.di

import android.content.Context
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import valvovia.Q2.p
import valvovia.Q2.q
import valvovia.R2.c
import valvovia.R2.o
import valvovia.R2.s
import tech.galvatix.player.internal.core.di.UndefinedContext
import tech.galvatix.player.internal.feature.downloading.video.UmaDownloadProvider
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.pub.provider.model.Content

@Module
internal class CacheModule(
    private val maxCacheSize: Long,
    private val cacheFolder: File
) {
    companion object {
        /**
         * Shared by all CacheModule instances; provideDownloadCache fills it on the first call and
         * returns it afterwards.
         */
        var simpleCache: s? = null
        val cachedContents: MutableList<Content> = mutableListOf()
    }

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        @UndefinedContext context: Context,
        exoDbProvider: valvovia.P2.c,
        userAgent: String
    ): c.b {
        val dataSourceFactory: q.a = q.a()
        dataSourceFactory.h(userAgent)
        val upstreamFactory = p(
                context,
                p(context, dataSourceFactory)
        )

        // This calls the provider method directly instead of through Dagger, so it depends on the
        // companion field to hand back the same cache that Dagger would inject.
        val downloadCache = provideDownloadCache(exoDbProvider)
        downloadCache.n()
        return c.b().apply {
            h(downloadCache) // cache
            j(2) // flags
            k(upstreamFactory) // upstreamFactory
        }
    }

    @Provides
    @Singleton
    @Synchronized
    fun provideDownloadCache(exoDbProvider: valvovia.P2.c): s = synchronized(CacheModule) {
        val currentSimpleCache = simpleCache
        if (currentSimpleCache == null) {
            val newSimpleCache = s(
                    cacheFolder,
                    o(maxCacheSize),
                    exoDbProvider,
            )
            simpleCache = newSimpleCache
            newSimpleCache
        } else {
            currentSimpleCache
        }
    }

    @Provides
    @Singleton
    fun provideUmaProvider(umaInteractor: UmaInteractorInput): UmaDownloadProvider = UmaDownloadProvider(umaInteractor)
}

/*
 * Supplies the cache-layer objects for Dagger: a CacheDataSource.Factory that reads media through
 * an on-disk SimpleCache capped by a least-recently-used evictor and goes to HTTP with the
 * injected user agent on a miss, and a UmaDownloadProvider built on its own OkHttp network stack.
 * The SimpleCache is held in the companion object, so every component built from this module
 * shares it.
 */
package tech.galvatix.player.cache.di

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton
import okhttp3.OkHttpClient
import tech.galvatix.player.components.statistic.utils.StatUtils
import tech.galvatix.player.downloader.video.UmaDownloadProvider
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.provider.model.Content
import tech.galvatix.player.uma.data.repository.impl.NetworkClientImpl
import tech.galvatix.player.uma.data.repository.impl.RepositoryNetworkImpl
import tech.galvatix.player.uma.domain.interactor.impl.UmaInteractorImpl

/**
 * Module for cache
 */
@Module
class CacheModule(private val maxCacheSize: Long, private val cacheFolder: File) {

    @Provides
    @Singleton
    fun provideCacheDataSourceFactory(
        context: Context,
        exoDbProvider: ExoDatabaseProvider,
        userAgent: String,
    ): CacheDataSource.Factory {
        //TODO deal with deprecation
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
        val upstreamFactory =
            DefaultDataSourceFactory(context, httpDataSourceFactory)
        val defaultDataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            context,
            upstreamFactory
        )
        // SimpleCache allows only one instance per folder, so it is created once under a lock on
        // the companion and then reused; the size and folder of the first module to reach this
        // line win.
        val cache: SimpleCache = synchronized(CacheModule) {
            simpleCache ?: SimpleCache(
                cacheFolder,
                LeastRecentlyUsedCacheEvictor(maxCacheSize),
                exoDbProvider,
            ).also { simpleCache = it }
        }
        // Throws if the cache failed to initialise, so that failure surfaces when the factory is
        // provided.
        cache.checkInitialization()
        // With FLAG_IGNORE_CACHE_ON_ERROR, a cache read error makes the data source bypass the
        // cache and read upstream for the rest of that request.
        return CacheDataSource.Factory()
            .setCache(cache)
            .setFlags(
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            )
            .setUpstreamDataSourceFactory(defaultDataSourceFactory)
    }

    @Provides
    @Singleton
    fun provideUmaProvider(context: Context): UmaDownloadProvider {
        val gson = Gson()
        val okHttpClient = OkHttpClient().newBuilder().build()
        val handler = Handler(Looper.getMainLooper())
        val networkClient = NetworkClientImpl(okHttpClient, handler)
        val repositoryNetwork = RepositoryNetworkImpl(networkClient, gson)
        val interactorImpl =
            UmaInteractorImpl(repositoryNetwork, emptyArray(), StatUtils.getReferer(context), gson)
        // The interactor gets the default provider config after it is constructed and before the
        // provider wraps it.
        interactorImpl.providerConfig = ProviderConfig.default()
        return UmaDownloadProvider(interactorImpl)
    }

    companion object {
        var simpleCache: SimpleCache? = null
        val cachedContents = mutableListOf<Content>()
    }
}

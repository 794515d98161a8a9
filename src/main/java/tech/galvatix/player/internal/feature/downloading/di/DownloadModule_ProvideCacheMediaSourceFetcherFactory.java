/*
 * Builds a CacheMediaSourceFetcher from Gson, the VideoDownloadTracker and the c.b cache data
 * source factory through DownloadModule.provideCacheMediaSourceFetcher. get pulls gson, tracker
 * and data source factory in that order on each call, so resolving the fetcher also resolves the
 * tracker and everything behind it. The static provideCacheMediaSourceFetcher can be used directly
 * with values already in hand, and it throws if the module returns null.
 */
package tech.galvatix.player.internal.feature.downloading.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.R2.c;

import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;
import tech.galvatix.player.internal.feature.downloading.video.VideoDownloadTracker;

public final class DownloadModule_ProvideCacheMediaSourceFetcherFactory implements Factory<CacheMediaSourceFetcher> {
    private final DownloadModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<VideoDownloadTracker> trackerProvider;

    private final Provider<c.b> cacheDataSourceFactoryProvider;

    public DownloadModule_ProvideCacheMediaSourceFetcherFactory(DownloadModule module, Provider<Gson> gsonProvider, Provider<VideoDownloadTracker> trackerProvider, Provider<c.b> cacheDataSourceFactoryProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.trackerProvider = trackerProvider;
        this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
    }

    public static DownloadModule_ProvideCacheMediaSourceFetcherFactory create(DownloadModule module, Provider<Gson> gsonProvider, Provider<VideoDownloadTracker> trackerProvider, Provider<c.b> cacheDataSourceFactoryProvider) {
        return new DownloadModule_ProvideCacheMediaSourceFetcherFactory(module, gsonProvider, trackerProvider, cacheDataSourceFactoryProvider);
    }

    public static CacheMediaSourceFetcher provideCacheMediaSourceFetcher(DownloadModule module, Gson gson, VideoDownloadTracker downloadTracker, c.b cacheDataSourceFactory) {
        CacheMediaSourceFetcher fetcher = module.provideCacheMediaSourceFetcher(gson, downloadTracker, cacheDataSourceFactory);
        Preconditions.checkNotNullFromProvides(fetcher);
        return fetcher;
    }

    @Override
    public CacheMediaSourceFetcher get() {
        // Argument order must match the module signature: the value from trackerProvider goes to
        // the downloadTracker parameter, which is why the field name and the parameter name
        // differ.
        return provideCacheMediaSourceFetcher(this.module, this.gsonProvider.get(), this.trackerProvider.get(), this.cacheDataSourceFactoryProvider.get());
    }
}

/*
 * Supplies a CacheMediaSourceFetcher that DownloadModule builds from four inputs: a Context, Gson,
 * a VideoDownloadTracker and a CacheDataSource.Factory. get() pulls each input from its provider
 * in that order and passes them to the static provideCacheMediaSourceFetcher. The module's result
 * goes through Dagger's null check, so a null fetcher throws a NullPointerException rather than
 * being injected into MediaSourceHelperImpl.
 */
package tech.galvatix.player.downloader.di;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.CacheMediaSourceFetcher;
import tech.galvatix.player.downloader.video.VideoDownloadTracker;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideCacheMediaSourceFetcherFactory implements Factory<CacheMediaSourceFetcher> {
  public final DownloadModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<VideoDownloadTracker> videoDownloadTrackerProvider;

  public final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public DownloadModule_ProvideCacheMediaSourceFetcherFactory(DownloadModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.videoDownloadTrackerProvider = videoDownloadTrackerProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  @Override
  public CacheMediaSourceFetcher get() {
    // If the tracker is not yet built, getting it first also builds its own dependencies,
    // including the cache data source factory requested next. With the component's DoubleCheck
    // wiring, the tracker and the fetcher therefore refer to the same cached factory.
    return provideCacheMediaSourceFetcher(module, contextProvider.get(), gsonProvider.get(), videoDownloadTrackerProvider.get(), cacheDataSourceFactoryProvider.get());
  }

  public static DownloadModule_ProvideCacheMediaSourceFetcherFactory create(DownloadModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<VideoDownloadTracker> videoDownloadTrackerProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new DownloadModule_ProvideCacheMediaSourceFetcherFactory(module, contextProvider, gsonProvider, videoDownloadTrackerProvider, cacheDataSourceFactoryProvider);
  }

  public static CacheMediaSourceFetcher provideCacheMediaSourceFetcher(DownloadModule instance,
      Context context, Gson gson, VideoDownloadTracker videoDownloadTracker,
      CacheDataSource.Factory cacheDataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheMediaSourceFetcher(context, gson, videoDownloadTracker, cacheDataSourceFactory));
  }
}

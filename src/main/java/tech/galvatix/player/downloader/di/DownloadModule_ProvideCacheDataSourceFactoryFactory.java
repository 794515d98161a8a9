/*
 * Supplies the CacheDataSource.Factory by handing DownloadModule an HttpDataSource.Factory and a
 * SimpleCache. get() pulls both inputs from their providers, HTTP factory first, then calls the
 * static provideCacheDataSourceFactory. That method wraps the module's result in Dagger's null
 * check, so a null return throws a NullPointerException. In DaggerDownloadComponent both input
 * providers are DoubleCheck-wrapped, so repeated get() calls pass the same two objects.
 */
package tech.galvatix.player.downloader.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadModule_ProvideCacheDataSourceFactoryFactory implements Factory<CacheDataSource.Factory> {
  public final DownloadModule module;

  public final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  public final Provider<SimpleCache> cacheProvider;

  public DownloadModule_ProvideCacheDataSourceFactoryFactory(DownloadModule module,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    this.module = module;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // With the component's wiring, pulling the cache provider here may build the SimpleCache, and
    // through it the ExoDatabaseProvider, on first use.
    return provideCacheDataSourceFactory(module, httpDataSourceFactoryProvider.get(), cacheProvider.get());
  }

  public static DownloadModule_ProvideCacheDataSourceFactoryFactory create(
      DownloadModule module, Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<SimpleCache> cacheProvider) {
    return new DownloadModule_ProvideCacheDataSourceFactoryFactory(module, httpDataSourceFactoryProvider, cacheProvider);
  }

  public static CacheDataSource.Factory provideCacheDataSourceFactory(
      DownloadModule instance, HttpDataSource.Factory httpDataSourceFactory,
      SimpleCache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheDataSourceFactory(httpDataSourceFactory, cache));
  }
}

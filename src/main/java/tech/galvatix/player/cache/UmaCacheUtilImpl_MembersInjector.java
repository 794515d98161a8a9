/*
 * Injects a UmaCacheUtilImpl's two dependencies through its setters: a UmaDownloadProvider and a
 * CacheDataSource.Factory, each taken from a Provider held by this injector. The static create
 * method builds an injector from the two providers. injectMembers calls get on each provider and
 * passes the result to the matching static setter helper. The helpers are public and static, so
 * DaggerCacheComponent calls them directly with its own cached values instead of going through an
 * injector object.
 */
package tech.galvatix.player.cache;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.UmaDownloadProvider;

@DaggerGenerated
public final class UmaCacheUtilImpl_MembersInjector implements MembersInjector<UmaCacheUtilImpl> {
  public final Provider<UmaDownloadProvider> umaProviderProvider;

  public final Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider;

  public UmaCacheUtilImpl_MembersInjector(Provider<UmaDownloadProvider> umaProviderProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    this.umaProviderProvider = umaProviderProvider;
    this.cacheDataSourceFactoryProvider = cacheDataSourceFactoryProvider;
  }

  public static MembersInjector<UmaCacheUtilImpl> create(
      Provider<UmaDownloadProvider> umaProviderProvider,
      Provider<CacheDataSource.Factory> cacheDataSourceFactoryProvider) {
    return new UmaCacheUtilImpl_MembersInjector(umaProviderProvider, cacheDataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(UmaCacheUtilImpl instance) {
    // The download provider is set before the cache data source factory, and each value comes from
    // its provider's get at the moment of injection.
    injectSetUmaProvider(instance, umaProviderProvider.get());
    injectSetCacheDataSourceFactory(instance, cacheDataSourceFactoryProvider.get());
  }

  public static void injectSetUmaProvider(UmaCacheUtilImpl instance, UmaDownloadProvider umaProvider) {
    instance.setUmaProvider(umaProvider);
  }

  public static void injectSetCacheDataSourceFactory(UmaCacheUtilImpl instance,
      CacheDataSource.Factory cacheDataSourceFactory) {
    instance.setCacheDataSourceFactory(cacheDataSourceFactory);
  }
}

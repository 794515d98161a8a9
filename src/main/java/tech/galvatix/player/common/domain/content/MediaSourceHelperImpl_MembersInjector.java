/*
 * Sets the CacheMediaSourceFetcher on a MediaSourceHelperImpl through its setter, taking the value
 * from the provider held by this injector. create wraps a provider in a new injector, and
 * injectMembers calls get on that provider at injection time. The static
 * injectSetCacheMediaSourceFetcher can also be called directly with a fetcher that is already
 * resolved.
 */
package tech.galvatix.player.common.domain.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import tech.galvatix.player.downloader.video.CacheMediaSourceFetcher;

@DaggerGenerated
public final class MediaSourceHelperImpl_MembersInjector implements MembersInjector<MediaSourceHelperImpl> {
  public final Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider;

  public MediaSourceHelperImpl_MembersInjector(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    this.cacheMediaSourceFetcherProvider = cacheMediaSourceFetcherProvider;
  }

  public static MembersInjector<MediaSourceHelperImpl> create(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    return new MediaSourceHelperImpl_MembersInjector(cacheMediaSourceFetcherProvider);
  }

  @Override
  public void injectMembers(MediaSourceHelperImpl instance) {
    injectSetCacheMediaSourceFetcher(instance, cacheMediaSourceFetcherProvider.get());
  }

  public static void injectSetCacheMediaSourceFetcher(MediaSourceHelperImpl instance,
      CacheMediaSourceFetcher cacheMediaSourceFetcher) {
    instance.setCacheMediaSourceFetcher(cacheMediaSourceFetcher);
  }
}

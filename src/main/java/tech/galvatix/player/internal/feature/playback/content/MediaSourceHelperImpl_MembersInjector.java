/*
 * Supplies a CacheMediaSourceFetcher to an already constructed MediaSourceHelperImpl through its
 * setter, fetching the fetcher from a provider each time members are injected.
 */
package tech.galvatix.player.internal.feature.playback.content;

import javax.inject.Provider;

import valvovia.Pg.b;

import tech.galvatix.player.internal.feature.downloading.video.CacheMediaSourceFetcher;

public final class MediaSourceHelperImpl_MembersInjector implements b<MediaSourceHelperImpl> {
  private final Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider;

  public MediaSourceHelperImpl_MembersInjector(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    this.cacheMediaSourceFetcherProvider = cacheMediaSourceFetcherProvider;
  }

  public static b<MediaSourceHelperImpl> create(
      Provider<CacheMediaSourceFetcher> cacheMediaSourceFetcherProvider) {
    return new MediaSourceHelperImpl_MembersInjector(cacheMediaSourceFetcherProvider);
  }

  /**
   * Resolves the provider on every call, so instances injected through the same injector receive
   * whatever that provider returns each time, which may be distinct fetchers.
   */
  @Override
  public void injectMembers(MediaSourceHelperImpl instance) {
    injectSetCacheMediaSourceFetcher(instance, cacheMediaSourceFetcherProvider.get());
  }

  /**
   * Usable without a provider when the fetcher is already in hand.
   */
  public static void injectSetCacheMediaSourceFetcher(MediaSourceHelperImpl instance,
      CacheMediaSourceFetcher setCacheMediaSourceFetcher) {
    instance.setCacheMediaSourceFetcher(setCacheMediaSourceFetcher);
  }
}

/*
 * Produces a VastErrorRepository by handing an OkHttpClient from its provider to the module's
 * provideVastErrorRepository. The constructor and create only store references. Each get() fetches
 * the client and calls the module, and a null result raises a NullPointerException.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.components.advert.data.repository.VastErrorRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideVastErrorRepositoryFactory implements Factory<VastErrorRepository> {
  public final AdvertisementModule module;

  public final Provider<OkHttpClient> httpClientProvider;

  public AdvertisementModule_ProvideVastErrorRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public VastErrorRepository get() {
    // Nothing is cached, so repeated calls yield whatever the module returns each time.
    return provideVastErrorRepository(module, httpClientProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorRepositoryFactory create(
      AdvertisementModule module, Provider<OkHttpClient> httpClientProvider) {
    return new AdvertisementModule_ProvideVastErrorRepositoryFactory(module, httpClientProvider);
  }

  public static VastErrorRepository provideVastErrorRepository(AdvertisementModule instance,
      OkHttpClient httpClient) {
    // Callers holding a client already can use this static method directly; the same null check
    // applies.
    return Preconditions.checkNotNullFromProvides(instance.provideVastErrorRepository(httpClient));
  }
}

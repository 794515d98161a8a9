/*
 * Builds an AdvertRepository by taking an OkHttpClient from its provider and passing it to the
 * module's provideAdvertRepository. The constructor and create only store the module and provider,
 * so nothing is built until get() is called. No result is cached here, which means each get()
 * calls the module again, and a null result fails with a NullPointerException.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.components.advert.data.repository.AdvertRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideAdvertRepositoryFactory implements Factory<AdvertRepository> {
  public final AdvertisementModule module;

  public final Provider<OkHttpClient> httpClientProvider;

  public AdvertisementModule_ProvideAdvertRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AdvertRepository get() {
    // The client is fetched at this point rather than at construction, so whatever scope the
    // provider has decides whether calls share one client.
    return provideAdvertRepository(module, httpClientProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertRepositoryFactory create(AdvertisementModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new AdvertisementModule_ProvideAdvertRepositoryFactory(module, httpClientProvider);
  }

  public static AdvertRepository provideAdvertRepository(AdvertisementModule instance,
      OkHttpClient httpClient) {
    // The static form lets the same checked call run with a client supplied directly.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertRepository(httpClient));
  }
}

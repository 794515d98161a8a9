/*
 * Provides an AdvertRepository built by the module from an OkHttpClient. Each get() fetches the
 * client from its provider and calls provideAdvertRepository again, and nothing is cached here.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository;

public final class AdvertisementModule_ProvideAdvertRepositoryFactory implements Factory<AdvertRepository> {
  private final AdvertisementModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AdvertisementModule_ProvideAdvertRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AdvertRepository get() {
    // The client is obtained per get(), so callers share one instance only if the client provider
    // returns the same one.
    return provideAdvertRepository(module, clientProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertRepositoryFactory create(
      AdvertisementModule module, Provider<OkHttpClient> clientProvider) {
    return new AdvertisementModule_ProvideAdvertRepositoryFactory(module, clientProvider);
  }

  public static AdvertRepository provideAdvertRepository(AdvertisementModule instance,
      OkHttpClient client) {
    // A null repository from the module is turned into a NullPointerException here rather than
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertRepository(client));
  }
}

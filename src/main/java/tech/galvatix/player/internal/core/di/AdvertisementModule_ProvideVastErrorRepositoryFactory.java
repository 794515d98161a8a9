/*
 * Supplies a VastErrorRepository built by the module from an OkHttpClient. The steps match the
 * AdvertRepository factory: resolve the client, call the module and reject null.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository;

public final class AdvertisementModule_ProvideVastErrorRepositoryFactory implements Factory<VastErrorRepository> {
  private final AdvertisementModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AdvertisementModule_ProvideVastErrorRepositoryFactory(AdvertisementModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public VastErrorRepository get() {
    // The client is requested anew on each get(), and whether it is shared with other repositories
    // depends only on how its provider is bound.
    return provideVastErrorRepository(module, clientProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorRepositoryFactory create(
      AdvertisementModule module, Provider<OkHttpClient> clientProvider) {
    return new AdvertisementModule_ProvideVastErrorRepositoryFactory(module, clientProvider);
  }

  public static VastErrorRepository provideVastErrorRepository(AdvertisementModule instance,
      OkHttpClient client) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideVastErrorRepository(client));
  }
}

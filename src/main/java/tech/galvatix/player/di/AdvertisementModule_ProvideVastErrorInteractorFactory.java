/*
 * Builds a VastErrorInteractor from a VastErrorRepository taken from its provider, through the
 * module's provideVastErrorInteractor. The constructor and create only keep the module and
 * provider. Each get() fetches the repository anew from the provider and calls the module. A null
 * result is turned into a NullPointerException, and nothing is cached here.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.advert.data.repository.VastErrorRepository;
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideVastErrorInteractorFactory implements Factory<VastErrorInteractor> {
  public final AdvertisementModule module;

  public final Provider<VastErrorRepository> errorRepositoryProvider;

  public AdvertisementModule_ProvideVastErrorInteractorFactory(AdvertisementModule module,
      Provider<VastErrorRepository> errorRepositoryProvider) {
    this.module = module;
    this.errorRepositoryProvider = errorRepositoryProvider;
  }

  @Override
  public VastErrorInteractor get() {
    // The repository is resolved at call time, so a provider that builds new instances gives each
    // interactor its own repository.
    return provideVastErrorInteractor(module, errorRepositoryProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorInteractorFactory create(
      AdvertisementModule module, Provider<VastErrorRepository> errorRepositoryProvider) {
    return new AdvertisementModule_ProvideVastErrorInteractorFactory(module, errorRepositoryProvider);
  }

  public static VastErrorInteractor provideVastErrorInteractor(AdvertisementModule instance,
      VastErrorRepository errorRepository) {
    // The static form takes an already built repository, so it bypasses the provider entirely.
    return Preconditions.checkNotNullFromProvides(instance.provideVastErrorInteractor(errorRepository));
  }
}

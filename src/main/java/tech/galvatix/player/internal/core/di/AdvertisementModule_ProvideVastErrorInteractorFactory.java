/*
 * Wraps a VastErrorRepository into a VastErrorInteractor via the module's
 * provideVastErrorInteractor. The repository comes from its provider on every get(), and no
 * instance is kept here.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;

public final class AdvertisementModule_ProvideVastErrorInteractorFactory implements Factory<VastErrorInteractor> {
  private final AdvertisementModule module;

  private final Provider<VastErrorRepository> repositoryProvider;

  public AdvertisementModule_ProvideVastErrorInteractorFactory(AdvertisementModule module,
      Provider<VastErrorRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VastErrorInteractor get() {
    // The repository is fetched before the module method runs, so any failure while building it
    // surfaces from this get() before the interactor exists.
    return provideVastErrorInteractor(module, repositoryProvider.get());
  }

  public static AdvertisementModule_ProvideVastErrorInteractorFactory create(
      AdvertisementModule module, Provider<VastErrorRepository> repositoryProvider) {
    return new AdvertisementModule_ProvideVastErrorInteractorFactory(module, repositoryProvider);
  }

  public static VastErrorInteractor provideVastErrorInteractor(AdvertisementModule instance,
      VastErrorRepository repository) {
    // Guarantees that callers never get a null interactor, because a null from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVastErrorInteractor(repository));
  }
}

/*
 * Produces the VastInteractor from an AdvertRepository and a TemplateParamsHolder by handing both
 * to the module's provideVastInteractor. Both providers are resolved on each get(), repository
 * first, and nothing is cached in this class.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor;
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder;

public final class AdvertisementModule_ProvideVastInteractorFactory implements Factory<VastInteractor> {
  private final AdvertisementModule module;

  private final Provider<AdvertRepository> repositoryProvider;

  private final Provider<TemplateParamsHolder> holderProvider;

  public AdvertisementModule_ProvideVastInteractorFactory(AdvertisementModule module,
      Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> holderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public VastInteractor get() {
    // If the repository provider throws, the holder provider is never called, because Java
    // evaluates arguments left to right.
    return provideVastInteractor(module, repositoryProvider.get(), holderProvider.get());
  }

  public static AdvertisementModule_ProvideVastInteractorFactory create(
      AdvertisementModule module, Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> holderProvider) {
    return new AdvertisementModule_ProvideVastInteractorFactory(module, repositoryProvider, holderProvider);
  }

  public static VastInteractor provideVastInteractor(AdvertisementModule instance,
      AdvertRepository repository, TemplateParamsHolder holder) {
    // A null interactor from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVastInteractor(repository, holder));
  }
}

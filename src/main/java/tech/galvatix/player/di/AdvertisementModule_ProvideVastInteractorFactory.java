/*
 * Builds a VastInteractor from an AdvertRepository and a TemplateParamsHolder, taking each from
 * its own provider, through the module's provideVastInteractor. The constructor and create only
 * record the module and both providers. Each get() asks the repository provider first and the
 * holder provider second, then passes both to the module. A null result is rejected with a
 * NullPointerException, and no instance is retained by this factory.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.advert.data.repository.AdvertRepository;
import tech.galvatix.player.components.advert.domain.interactor.VastInteractor;
import tech.galvatix.player.components.templateparam.TemplateParamsHolder;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideVastInteractorFactory implements Factory<VastInteractor> {
  public final AdvertisementModule module;

  public final Provider<AdvertRepository> repositoryProvider;

  public final Provider<TemplateParamsHolder> templateParamsHolderProvider;

  public AdvertisementModule_ProvideVastInteractorFactory(AdvertisementModule module,
      Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.templateParamsHolderProvider = templateParamsHolderProvider;
  }

  @Override
  public VastInteractor get() {
    // If the repository provider throws, the holder provider is never asked, because arguments are
    // evaluated left to right.
    return provideVastInteractor(module, repositoryProvider.get(), templateParamsHolderProvider.get());
  }

  public static AdvertisementModule_ProvideVastInteractorFactory create(AdvertisementModule module,
      Provider<AdvertRepository> repositoryProvider,
      Provider<TemplateParamsHolder> templateParamsHolderProvider) {
    // Creation is cheap and side-effect free, since only references are stored.
    return new AdvertisementModule_ProvideVastInteractorFactory(module, repositoryProvider, templateParamsHolderProvider);
  }

  public static VastInteractor provideVastInteractor(AdvertisementModule instance,
      AdvertRepository repository, TemplateParamsHolder templateParamsHolder) {
    // The static entry point takes ready-made values and applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideVastInteractor(repository, templateParamsHolder));
  }
}

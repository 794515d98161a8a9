/*
 * Assembles the AdvertisementManager from five collaborators: the VAST, creative and VAST-error
 * interactors, the ComponentEventManager and the VisualPlaybackHandler. Each get() resolves all
 * five providers and passes them to the module's provideAdvertisementManager, whose non-null
 * result is returned. The interactor factories in this package build the VastInteractor from an
 * AdvertRepository and a TemplateParamsHolder and the VastErrorInteractor from a
 * VastErrorRepository. They build each repository from an OkHttpClient and the CreativeInteractor
 * from no inputs.
 */
package tech.galvatix.player.internal.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.CreativeInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.internal.feature.ads.core.domain.interactor.VastInteractor;
import tech.galvatix.player.internal.feature.controls.VisualPlaybackHandler;

public final class AdvertisementModule_ProvideAdvertisementManagerFactory implements Factory<AdvertisementManager> {
  private final AdvertisementModule module;

  /**
   * One provider field is kept per parameter of the module method, and each provider is resolved
   * again on every get().
   */
  private final Provider<VastInteractor> vastInteractorProvider;

  private final Provider<CreativeInteractor> creativeInteractorProvider;

  private final Provider<VastErrorInteractor> vastErrorInteractorProvider;

  private final Provider<ComponentEventManager> componentEventManagerProvider;

  private final Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider;

  public AdvertisementModule_ProvideAdvertisementManagerFactory(AdvertisementModule module,
      Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> vastErrorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    this.module = module;
    this.vastInteractorProvider = vastInteractorProvider;
    this.creativeInteractorProvider = creativeInteractorProvider;
    this.vastErrorInteractorProvider = vastErrorInteractorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Arguments are evaluated left to right before the module runs. If any provider throws,
    // creation stops and the providers after it are never asked.
    return provideAdvertisementManager(module, vastInteractorProvider.get(), creativeInteractorProvider.get(), vastErrorInteractorProvider.get(), componentEventManagerProvider.get(), visualPlaybackHandlerProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertisementManagerFactory create(
      AdvertisementModule module, Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> vastErrorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    // create and the public constructor are interchangeable; the static method only wraps the
    // constructor with the same argument order.
    return new AdvertisementModule_ProvideAdvertisementManagerFactory(module, vastInteractorProvider, creativeInteractorProvider, vastErrorInteractorProvider, componentEventManagerProvider, visualPlaybackHandlerProvider);
  }

  public static AdvertisementManager provideAdvertisementManager(AdvertisementModule instance,
      VastInteractor vastInteractor, CreativeInteractor creativeInteractor,
      VastErrorInteractor vastErrorInteractor, ComponentEventManager componentEventManager,
      VisualPlaybackHandler visualPlaybackHandler) {
    // The five parameter types are all distinct, so a reordered call fails to compile instead of
    // silently swapping collaborators. A null manager from the module throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementManager(vastInteractor, creativeInteractor, vastErrorInteractor, componentEventManager, visualPlaybackHandler));
  }
}

/*
 * Assembles an AdvertisementManager from five dependencies: the VAST, creative and VAST-error
 * interactors, a ComponentEventManager and a VisualPlaybackHandler. Each comes from its own
 * Provider, and the constructor and create only store those providers. Each get() pulls a value
 * from all five and passes them in that order to the module's provideAdvertisementManager. The
 * result is checked for null but not cached, so whether callers share a manager depends on how
 * this factory is wrapped by its users.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.advert.AdvertisementManager;
import tech.galvatix.player.components.advert.domain.interactor.CreativeInteractor;
import tech.galvatix.player.components.advert.domain.interactor.VastErrorInteractor;
import tech.galvatix.player.components.advert.domain.interactor.VastInteractor;
import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.components.controlpanel.VisualPlaybackHandler;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementModule_ProvideAdvertisementManagerFactory implements Factory<AdvertisementManager> {
  // The module instance that owns provideAdvertisementManager; the factory calls it and adds no
  // logic of its own.
  public final AdvertisementModule module;

  // These providers are read only inside get(), so they may be supplied before their own bindings
  // can build values.
  public final Provider<VastInteractor> vastInteractorProvider;

  public final Provider<CreativeInteractor> creativeInteractorProvider;

  public final Provider<VastErrorInteractor> errorInteractorProvider;

  public final Provider<ComponentEventManager> componentEventManagerProvider;

  public final Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider;

  public AdvertisementModule_ProvideAdvertisementManagerFactory(AdvertisementModule module,
      Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    this.module = module;
    this.vastInteractorProvider = vastInteractorProvider;
    this.creativeInteractorProvider = creativeInteractorProvider;
    this.errorInteractorProvider = errorInteractorProvider;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.visualPlaybackHandlerProvider = visualPlaybackHandlerProvider;
  }

  @Override
  public AdvertisementManager get() {
    // Arguments are evaluated left to right, so the providers are asked in this order: VAST,
    // creative, error, event manager, playback handler; an exception from an earlier one stops the
    // later ones from being asked.
    return provideAdvertisementManager(module, vastInteractorProvider.get(), creativeInteractorProvider.get(), errorInteractorProvider.get(), componentEventManagerProvider.get(), visualPlaybackHandlerProvider.get());
  }

  public static AdvertisementModule_ProvideAdvertisementManagerFactory create(
      AdvertisementModule module, Provider<VastInteractor> vastInteractorProvider,
      Provider<CreativeInteractor> creativeInteractorProvider,
      Provider<VastErrorInteractor> errorInteractorProvider,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<VisualPlaybackHandler> visualPlaybackHandlerProvider) {
    // Only stores references; no provider is invoked here.
    return new AdvertisementModule_ProvideAdvertisementManagerFactory(module, vastInteractorProvider, creativeInteractorProvider, errorInteractorProvider, componentEventManagerProvider, visualPlaybackHandlerProvider);
  }

  public static AdvertisementManager provideAdvertisementManager(AdvertisementModule instance,
      VastInteractor vastInteractor, CreativeInteractor creativeInteractor,
      VastErrorInteractor errorInteractor, ComponentEventManager componentEventManager,
      VisualPlaybackHandler visualPlaybackHandler) {
    // A null return from the module becomes a NullPointerException here instead of flowing into
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisementManager(vastInteractor, creativeInteractor, errorInteractor, componentEventManager, visualPlaybackHandler));
  }
}

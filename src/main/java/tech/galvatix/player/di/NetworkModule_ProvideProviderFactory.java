/*
 * Builds the UmaProvider for the graph by combining a ComponentEventManager, an
 * UmaInteractorInput, an UmaPlayerVisitorInput and a Gson instance in
 * NetworkModule.provideProvider. get() resolves the four providers and routes them through the
 * static provideProvider, which rejects a null result. The factory holds only the module and
 * providers, never a built UmaProvider, so each get() runs the module method again and, through
 * the interactor and visitor providers, whatever those bindings build.
 */
package tech.galvatix.player.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.components.controller.ComponentEventManager;
import tech.galvatix.player.uma.UmaProvider;
import tech.galvatix.player.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.uma.model.visitor.UmaPlayerVisitorInput;

@DaggerGenerated
public final class NetworkModule_ProvideProviderFactory implements Factory<UmaProvider> {
  public final NetworkModule module;

  /**
   * Resolved first in get(); the same event manager type also feeds the advert, controller and PiP
   * factories in this package, so whether they share one object depends on how its provider is
   * scoped.
   */
  public final Provider<ComponentEventManager> componentEventManagerProvider;

  public final Provider<UmaInteractorInput> interactorInputProvider;

  public final Provider<UmaPlayerVisitorInput> visitorInputProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideProviderFactory(NetworkModule module,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaInteractorInput> interactorInputProvider,
      Provider<UmaPlayerVisitorInput> visitorInputProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.componentEventManagerProvider = componentEventManagerProvider;
    this.interactorInputProvider = interactorInputProvider;
    this.visitorInputProvider = visitorInputProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UmaProvider get() {
    // Arguments are evaluated left to right, so the event manager is obtained before the
    // interactor input, then the visitor input, then Gson; an exception in one skips the rest.
    return provideProvider(module, componentEventManagerProvider.get(), interactorInputProvider.get(), visitorInputProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideProviderFactory create(NetworkModule module,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaInteractorInput> interactorInputProvider,
      Provider<UmaPlayerVisitorInput> visitorInputProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideProviderFactory(module, componentEventManagerProvider, interactorInputProvider, visitorInputProvider, gsonProvider);
  }

  public static UmaProvider provideProvider(NetworkModule instance,
      ComponentEventManager componentEventManager, UmaInteractorInput interactorInput,
      UmaPlayerVisitorInput visitorInput, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException on a null return, so get() always
    // yields a non-null UmaProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideProvider(componentEventManager, interactorInput, visitorInput, gson));
  }
}

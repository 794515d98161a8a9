/*
 * Assembles a UmaProvider through NetworkModule from a ComponentEventManager, a
 * UmaInteractorInput, a UmaPlayerVisitorInput and a Gson. By type, it sits at the end of the chain
 * traced by the other network factories shown: OkHttpClient feeds NetworkClient, NetworkClient
 * feeds RepositoryNetwork, RepositoryNetwork feeds UmaInteractorInput, and that feeds this
 * factory. The four providers are resolved only inside get(), in parameter order. A null result
 * from the module is rejected.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.core.component.controller.ComponentEventManager;
import tech.galvatix.player.internal.feature.content.uma.UmaProvider;
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput;
import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerVisitorInput;

public final class NetworkModule_ProvideProviderFactory implements Factory<UmaProvider> {
  private final NetworkModule module;

  /**
   * Supplies the ComponentEventManager passed first to the module.
   */
  private final Provider<ComponentEventManager> componentEventManagerProvider;

  /**
   * Supplies the value of the type NetworkModule_ProvideInteractorInputFactory returns; it is
   * resolved lazily on each get().
   */
  private final Provider<UmaInteractorInput> interactorInputProvider;

  /**
   * Supplies the visitor input passed third to the module.
   */
  private final Provider<UmaPlayerVisitorInput> visitorInputProvider;

  /**
   * Supplies the Gson instance handed to the module as its last argument.
   */
  private final Provider<Gson> gsonProvider;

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

  /**
   * Static equivalent of the constructor; no argument checks.
   */
  public static NetworkModule_ProvideProviderFactory create(NetworkModule module,
      Provider<ComponentEventManager> componentEventManagerProvider,
      Provider<UmaInteractorInput> interactorInputProvider,
      Provider<UmaPlayerVisitorInput> visitorInputProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideProviderFactory(module, componentEventManagerProvider, interactorInputProvider, visitorInputProvider, gsonProvider);
  }

  /**
   * Callers holding all four values can use this directly without creating a factory; the values
   * reach the module in the same order.
   */
  public static UmaProvider provideProvider(NetworkModule module,
      ComponentEventManager componentEventManager, UmaInteractorInput interactorInput,
      UmaPlayerVisitorInput visitorInput, Gson gson) {
    UmaProvider provider = module.provideProvider(componentEventManager, interactorInput, visitorInput, gson);
    // Throws NullPointerException if the module returned null, so a UmaProvider binding never
    // yields null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }

  @Override
  public UmaProvider get() {
    // Provider order matters only for failures: an exception from an earlier provider prevents the
    // later ones and the module call.
    return provideProvider(module, componentEventManagerProvider.get(), interactorInputProvider.get(), visitorInputProvider.get(), gsonProvider.get());
  }
}

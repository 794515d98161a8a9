/*
 * Builds a RepositoryNetwork through NetworkModule from a NetworkClient and a Gson, resolving both
 * from providers on each get() and rejecting a null result.
 * NetworkModule_ProvideInteractorInputFactory consumes the same RepositoryNetwork type.
 */
package tech.galvatix.player.internal.core.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;
import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork;

public final class NetworkModule_ProvideRepositoryFactory implements Factory<RepositoryNetwork> {
  private final NetworkModule module;

  /**
   * Supplies the NetworkClient; read only when get() runs.
   */
  private final Provider<NetworkClient> networkClientProvider;

  /**
   * Supplies the Gson passed as the module's second argument.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module,
      Provider<NetworkClient> networkClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to the constructor; stores both providers unchecked.
   */
  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module,
      Provider<NetworkClient> networkClientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, networkClientProvider, gsonProvider);
  }

  public static RepositoryNetwork provideRepository(NetworkModule module,
      NetworkClient networkClient, Gson gson) {
    RepositoryNetwork repository = module.provideRepository(networkClient, gson);
    // Only the returned repository is null-checked, not its inputs.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public RepositoryNetwork get() {
    // The network client is resolved before Gson; each call builds anew through the module.
    return provideRepository(module, networkClientProvider.get(), gsonProvider.get());
  }
}

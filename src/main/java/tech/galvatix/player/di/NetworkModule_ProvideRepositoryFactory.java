/*
 * Supplies the RepositoryNetwork binding by passing a NetworkClient and a Gson instance from its
 * providers to NetworkModule.provideRepository. The static provideRepository gives the component a
 * direct path with already-resolved values, and both paths reject a null repository. Nothing is
 * cached here, so repeated get() calls rebuild the repository unless the component wraps the
 * factory.
 */
package tech.galvatix.player.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tech.galvatix.player.uma.data.repository.NetworkClient;
import tech.galvatix.player.uma.data.repository.RepositoryNetwork;

@DaggerGenerated
public final class NetworkModule_ProvideRepositoryFactory implements Factory<RepositoryNetwork> {
  public final NetworkModule module;

  public final Provider<NetworkClient> clientProvider;

  public final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module,
      Provider<NetworkClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RepositoryNetwork get() {
    // The client is resolved before Gson, in argument order, and both are requested again on every
    // call.
    return provideRepository(module, clientProvider.get(), gsonProvider.get());
  }

  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module,
      Provider<NetworkClient> clientProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRepositoryFactory(module, clientProvider, gsonProvider);
  }

  public static RepositoryNetwork provideRepository(NetworkModule instance, NetworkClient client,
      Gson gson) {
    // A null repository from the module triggers a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(client, gson));
  }
}

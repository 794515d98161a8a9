/*
 * Builds a value of type E for the dependency graph from NetworkModule and an OkHttpClient taken
 * from a provider. The instance get method pulls the client and hands it to the static
 * provideRetrofit, which calls the module and rejects a null result; create is the static way to
 * construct the factory.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import valvovia.zA.E;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<E> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public E get() {
    // Runs the module method again on every call; nothing is cached in this class.
    return provideRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  public static E provideRetrofit(NetworkModule instance, OkHttpClient client) {
    E retrofit = instance.provideRetrofit(client);
    // null check on the instance returned by the module
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}

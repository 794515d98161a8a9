/*
 * Builds a NetworkClient through NetworkModule from a Context and an OkHttpClient. Both are pulled
 * from providers inside get(), context first. The result is rejected if null, and
 * NetworkModule_ProvideRepositoryFactory consumes the same NetworkClient type.
 */
package tech.galvatix.player.internal.core.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.content.uma.data.repository.NetworkClient;

public final class NetworkModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the OkHttpClient handed to the module; resolved per call, never at construction.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvideNetworkClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Equivalent to the constructor; arguments are not validated.
   */
  public static NetworkModule_ProvideNetworkClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvideNetworkClientFactory(module, contextProvider, httpClientProvider);
  }

  public static NetworkClient provideNetworkClient(NetworkModule module, Context context,
      OkHttpClient httpClient) {
    NetworkClient networkClient = module.provideNetworkClient(context, httpClient);
    // Guards dependents against a null NetworkClient by throwing NullPointerException.
    Preconditions.checkNotNullFromProvides(networkClient);
    return networkClient;
  }

  @Override
  public NetworkClient get() {
    // The context provider is queried before the HTTP client provider.
    return provideNetworkClient(module, contextProvider.get(), httpClientProvider.get());
  }
}

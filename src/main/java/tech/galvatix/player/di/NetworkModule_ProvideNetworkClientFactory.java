/*
 * Supplies the NetworkClient binding by combining a Context and an OkHttpClient from its providers
 * in NetworkModule.provideNetworkClient. The static provideNetworkClient lets the component pass
 * already-resolved values directly, and both paths reject a null client. No client is cached here,
 * so each get() builds anew unless the component wraps the factory.
 */
package tech.galvatix.player.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.uma.data.repository.NetworkClient;

@DaggerGenerated
public final class NetworkModule_ProvideNetworkClientFactory implements Factory<NetworkClient> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNetworkClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkClient get() {
    // The context is resolved before the HTTP client, following argument order, and both are
    // fetched again on each call.
    return provideNetworkClient(module, contextProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNetworkClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNetworkClientFactory(module, contextProvider, okHttpClientProvider);
  }

  public static NetworkClient provideNetworkClient(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null NetworkClient from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClient(context, okHttpClient));
  }
}

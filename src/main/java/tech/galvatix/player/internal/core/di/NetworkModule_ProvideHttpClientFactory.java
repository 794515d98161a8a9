/*
 * Exposes NetworkModule.provideHttpClient as a Dagger Factory of OkHttpClient, built from a
 * UmaPlayerProfileVisitor. NetworkModule_ProvideNetworkClientFactory consumes this same type.
 */
package tech.galvatix.player.internal.core.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import tech.galvatix.player.internal.feature.content.uma.model.visitor.UmaPlayerProfileVisitor;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved once per get() and passed directly to the module.
   */
  private final Provider<UmaPlayerProfileVisitor> visitorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, visitorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule module,
      UmaPlayerProfileVisitor visitor) {
    OkHttpClient client = module.provideHttpClient(visitor);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // Every call yields whatever client the module builds then; this class keeps no instance.
    return provideHttpClient(module, visitorProvider.get());
  }
}

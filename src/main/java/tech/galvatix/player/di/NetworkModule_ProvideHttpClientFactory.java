/*
 * Supplies the OkHttpClient binding by handing an UmaPlayerProfileVisitor from its provider to
 * NetworkModule.provideHttpClient and rejecting a null client with a NullPointerException.
 */
package tech.galvatix.player.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tech.galvatix.player.uma.model.visitor.UmaPlayerProfileVisitor;

@DaggerGenerated
public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule module;

  public final Provider<UmaPlayerProfileVisitor> visitorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    this.module = module;
    this.visitorProvider = visitorProvider;
  }

  @Override
  public OkHttpClient get() {
    // This class keeps no client and calls the module on every get(); since an OkHttpClient
    // carries its own connection pool, sharing one pool across consumers depends on how the
    // component wraps this factory.
    return provideHttpClient(module, visitorProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module,
      Provider<UmaPlayerProfileVisitor> visitorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, visitorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance,
      UmaPlayerProfileVisitor visitor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(visitor));
  }
}

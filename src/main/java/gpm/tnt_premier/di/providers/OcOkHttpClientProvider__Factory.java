/*
 * Lets Toothpick build an OcOkHttpClientProvider from three scope dependencies: the unnamed Gson,
 * the Interceptor bound under the OcHostSettingsInterceptor name and the unnamed
 * MetricaInterceptor.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class OcOkHttpClientProvider__Factory implements Factory<OcOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public OcOkHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    // Interceptor is a general type, so the name is what picks the binding here.
    gpm.tnt_premier.di.providers.OcOkHttpClientProvider provider_ = new gpm.tnt_premier.di.providers.OcOkHttpClientProvider(targetScope.getInstance(com.google.gson.Gson.class), targetScope.getInstance(okhttp3.Interceptor.class, "gpm.tnt_premier.di.OcHostSettingsInterceptor"), targetScope.getInstance(gpm.tnt_premier.di.interceptors.MetricaInterceptor.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Uncached, so every lookup creates a new provider.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Lets Toothpick build an OcRetrofitProvider from the requesting scope. It takes the OkHttpClient
 * bound under the OcOkHttpClient name, the unnamed Gson and the unnamed ApiUrlProvider.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class OcRetrofitProvider__Factory implements Factory<OcRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public OcRetrofitProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    gpm.tnt_premier.di.providers.OcRetrofitProvider provider_ = new gpm.tnt_premier.di.providers.OcRetrofitProvider(targetScope.getInstance(okhttp3.OkHttpClient.class, "gpm.tnt_premier.common.di.OcOkHttpClient"), targetScope.getInstance(com.google.gson.Gson.class), targetScope.getInstance(gpm.tnt_premier.domain.entity.ApiUrlProvider.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here and in hasScopeAnnotation means no caching and no fixed scope, so each request
    // builds a new provider.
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

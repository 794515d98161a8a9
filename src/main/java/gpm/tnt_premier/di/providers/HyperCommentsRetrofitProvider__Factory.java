/*
 * Lets Toothpick build a HyperCommentsRetrofitProvider from the requesting scope. It uses the
 * OkHttpClient and Gson bound under the HyperCommentsOkHttpClient and HyperCommentsGson names,
 * plus the unnamed ApiUrlProvider.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class HyperCommentsRetrofitProvider__Factory implements Factory<HyperCommentsRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public HyperCommentsRetrofitProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    // Argument order must match the provider's constructor: client, then Gson, then URL provider.
    gpm.tnt_premier.di.providers.HyperCommentsRetrofitProvider provider_ = new gpm.tnt_premier.di.providers.HyperCommentsRetrofitProvider(targetScope.getInstance(okhttp3.OkHttpClient.class, "gpm.tnt_premier.common.di.HyperCommentsOkHttpClient"), targetScope.getInstance(com.google.gson.Gson.class, "gpm.tnt_premier.common.di.HyperCommentsGson"), targetScope.getInstance(gpm.tnt_premier.domain.entity.ApiUrlProvider.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // With no scope annotation, getTargetScope keeps the caller's scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

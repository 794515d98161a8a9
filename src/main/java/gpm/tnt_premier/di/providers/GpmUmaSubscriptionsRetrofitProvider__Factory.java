/*
 * Lets Toothpick build a GpmUmaSubscriptionsRetrofitProvider. Its OkHttpClient and Gson come from
 * the GpmUmaAuthClient and GpmUmaGson names, and its ApiUrlProvider is unnamed; all three are
 * taken from the scope that asks for it.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmUmaSubscriptionsRetrofitProvider__Factory implements Factory<GpmUmaSubscriptionsRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public GpmUmaSubscriptionsRetrofitProvider createInstance(Scope scope) {
    // getTargetScope below returns its argument unchanged, so targetScope is the caller's own
    // scope.
    Scope targetScope = (scope);
    gpm.tnt_premier.di.providers.GpmUmaSubscriptionsRetrofitProvider provider_ = new gpm.tnt_premier.di.providers.GpmUmaSubscriptionsRetrofitProvider(targetScope.getInstance(okhttp3.OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient"), targetScope.getInstance(com.google.gson.Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson"), targetScope.getInstance(gpm.tnt_premier.domain.entity.ApiUrlProvider.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Returning false here and in hasScopeAnnotation means Toothpick neither caches the provider
    // nor ties it to one scope, so each lookup creates a new instance.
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

/*
 * Lets Toothpick build a ProfileRetrofitProvider from three dependencies: the OkHttpClient bound
 * under the ProfileOkHttp name, the Gson bound under the GpmUmaGson name and the unnamed
 * ApiUrlProvider.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileRetrofitProvider__Factory implements Factory<ProfileRetrofitProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ProfileRetrofitProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    // The Gson is the same GpmUmaGson binding that the subscriptions Retrofit provider factory
    // requests.
    gpm.tnt_premier.di.providers.ProfileRetrofitProvider provider_ = new gpm.tnt_premier.di.providers.ProfileRetrofitProvider(targetScope.getInstance(okhttp3.OkHttpClient.class, "gpm.tnt_premier.common.di.ProfileOkHttp"), targetScope.getInstance(com.google.gson.Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson"), targetScope.getInstance(gpm.tnt_premier.domain.entity.ApiUrlProvider.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // getTargetScope therefore keeps the caller's scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

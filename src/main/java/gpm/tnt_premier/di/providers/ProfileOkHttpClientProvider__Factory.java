/*
 * Lets Toothpick build a ProfileOkHttpClientProvider from three unnamed bindings in the requesting
 * scope: DeviceData, CredentialHolder and UmaCookieExpiredController.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileOkHttpClientProvider__Factory implements Factory<ProfileOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public ProfileOkHttpClientProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    // Arguments are passed in constructor order; none is named, so each is resolved by type alone.
    gpm.tnt_premier.di.providers.ProfileOkHttpClientProvider provider_ = new gpm.tnt_premier.di.providers.ProfileOkHttpClientProvider(targetScope.getInstance(one.premier.systemdata.DeviceData.class), targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class), targetScope.getInstance(gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController.class));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Uncached and unscoped, so each request yields a new provider.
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

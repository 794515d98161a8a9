/*
 * Lets Toothpick build a PremierOneFeedsCookieProvider around the CookiePersistor bound under the
 * GpmUmaAuthClient name in the requesting scope, so it shares whatever persistor that name is
 * bound to.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class PremierOneFeedsCookieProvider__Factory implements Factory<PremierOneFeedsCookieProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public PremierOneFeedsCookieProvider createInstance(Scope scope) {
    Scope targetScope = (scope);
    gpm.tnt_premier.di.providers.PremierOneFeedsCookieProvider provider_ = new gpm.tnt_premier.di.providers.PremierOneFeedsCookieProvider(targetScope.getInstance(com.franmontiel.persistentcookiejar.persistence.CookiePersistor.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient"));
    return provider_;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False here and in hasScopeAnnotation keeps the provider uncached and unscoped, so each
    // lookup creates a new instance.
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

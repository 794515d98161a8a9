/*
 * Toothpick factory that builds a CookieProvider around the CookiePersistor found in the
 * requesting scope.
 */
package gpm.tnt_premier.di.providers;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import toothpick.Factory;
import toothpick.Scope;

public final class CookieProvider__Factory implements Factory<CookieProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public CookieProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both annotation checks return false, so the provider is unscoped and a fresh CookieProvider
    // is built per request, though the persistor it wraps may be shared if its binding is.
    CookieProvider target = new CookieProvider(targetScope.getInstance(CookiePersistor.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

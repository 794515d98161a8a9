/*
 * Toothpick factory for CookieUpdaterOkHttpClientProvider, which has no constructor dependencies,
 * so createInstance ignores the scope and calls the no-argument constructor.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class CookieUpdaterOkHttpClientProvider__Factory implements Factory<CookieUpdaterOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public CookieUpdaterOkHttpClientProvider createInstance(Scope scope) {
    // getTargetScope is not consulted here because nothing is resolved, and each call yields a new
    // provider.
    CookieUpdaterOkHttpClientProvider target = new CookieUpdaterOkHttpClientProvider();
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

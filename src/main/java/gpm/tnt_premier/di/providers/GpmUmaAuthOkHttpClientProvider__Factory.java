/*
 * Creates a GpmUmaAuthOkHttpClientProvider with its no-argument constructor; the scope argument
 * goes unused because there is nothing to resolve.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmUmaAuthOkHttpClientProvider__Factory implements Factory<GpmUmaAuthOkHttpClientProvider> {
  @Override
  @SuppressWarnings("unchecked")
  public GpmUmaAuthOkHttpClientProvider createInstance(Scope scope) {
    GpmUmaAuthOkHttpClientProvider target = new GpmUmaAuthOkHttpClientProvider();
    return target;
  }

  /**
   * The provider is unscoped, so Toothpick does not keep the result and each request builds a new
   * provider object.
   */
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

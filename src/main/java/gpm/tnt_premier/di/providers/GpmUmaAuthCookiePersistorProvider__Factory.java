/*
 * Creates a GpmUmaAuthCookiePersistorProvider for Toothpick by fetching the Android Context
 * visible from the requesting scope and passing it to the constructor. A new object is returned on
 * each call.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class GpmUmaAuthCookiePersistorProvider__Factory implements Factory<gpm.tnt_premier.di.providers.GpmUmaAuthCookiePersistorProvider> {
  @Override
  public gpm.tnt_premier.di.providers.GpmUmaAuthCookiePersistorProvider createInstance(Scope scope) {
    // The Context must be bound in this scope or in one of its parent scopes for the lookup to
    // succeed.
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new gpm.tnt_premier.di.providers.GpmUmaAuthCookiePersistorProvider(context);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}

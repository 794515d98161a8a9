/*
 * Supplies Toothpick with a fresh UmaDownloaderProvider on each request, built from the Android
 * Context that the current scope resolves.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class UmaDownloaderProvider__Factory implements Factory<gpm.tnt_premier.di.providers.UmaDownloaderProvider> {
  @Override
  public gpm.tnt_premier.di.providers.UmaDownloaderProvider createInstance(Scope scope) {
    // getTargetScope returns the scope it is given, so the Context comes from the requesting scope
    // or from a parent scope that binds it.
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new gpm.tnt_premier.di.providers.UmaDownloaderProvider(context);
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

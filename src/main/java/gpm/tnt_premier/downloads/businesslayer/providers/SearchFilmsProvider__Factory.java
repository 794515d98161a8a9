/*
 * Toothpick factory that builds a SearchFilmsProvider from three instances looked up in the scope:
 * a ConfigInteractor, a CredentialHolder and an IUmaProfileOnlineAccessor.
 */
package gpm.tnt_premier.downloads.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SearchFilmsProvider__Factory implements Factory<SearchFilmsProvider> {

  @Override
  public SearchFilmsProvider createInstance(Scope scope) {
    // getTargetScope returns its argument here, so all three lookups run against the caller's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.usecase.ConfigInteractor param1 = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.auth.CredentialHolder param2 = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor param3 = targetScope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor.class);
    // Argument order must match the constructor: config, then credentials, then the profile
    // accessor.
    return new SearchFilmsProvider(param1, param2, param3);
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

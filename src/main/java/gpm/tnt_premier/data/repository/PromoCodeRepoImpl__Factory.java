/*
 * Builds a PromoCodeRepoImpl for the Toothpick injector. createInstance resolves an
 * IUmaProfileOnlineAccessor and then a CredentialHolder from the scope it is given, and passes
 * them in that order to the constructor. The remaining methods tell the injector that the class
 * carries no scope or singleton annotation.
 */
package gpm.tnt_premier.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoCodeRepoImpl__Factory implements Factory<gpm.tnt_premier.data.repository.PromoCodeRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public gpm.tnt_premier.data.repository.PromoCodeRepoImpl createInstance(Scope scope) {
    Scope targetScope = (Scope) getTargetScope(scope);
    gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor iUmaProfileOnlineAccessor = (gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor) targetScope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = (gpm.tnt_premier.auth.CredentialHolder) targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    return new gpm.tnt_premier.data.repository.PromoCodeRepoImpl(iUmaProfileOnlineAccessor, credentialHolder);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False here and below keeps the class unscoped, so the injector is not told to keep what
    // createInstance returns.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

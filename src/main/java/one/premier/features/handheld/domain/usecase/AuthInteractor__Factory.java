/*
 * Builds an AuthInteractor for the Toothpick injector from an AuthRepo and a CredentialHolder.
 * Both are looked up from the root of whichever scope makes the request.
 */
package one.premier.features.handheld.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.features.handheld.domain.repository.AuthRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthInteractor__Factory implements Factory<AuthInteractor> {

  @Override 
  public Scope getTargetScope(Scope registry) {
    // Going to the root means both dependencies must be reachable from the root scope; a binding
    // installed only in a child scope is not seen here.
    return registry.getRootScope();
  }

  @Override 
  public AuthInteractor createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    AuthRepo localAuthRepo = scope.getInstance(AuthRepo.class);
    CredentialHolder localCredentialHolder = scope.getInstance(CredentialHolder.class);
    return new AuthInteractor(
        localAuthRepo
        , localCredentialHolder
    );
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True tells Toothpick that the class carries a scope annotation; the target scope above is
    // the root.
    return true;
  }

}

/*
 * Builds an AuthStateInteractor for Toothpick from an AuthRepo resolved in the root scope, not in
 * the scope that asked for it.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthStateInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.AuthStateInteractor> {
  @Override public gpm.tnt_premier.domain.usecase.AuthStateInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Object paramAuthRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.AuthRepo.class);
    gpm.tnt_premier.domain.usecase.AuthStateInteractor authStateInteractor = new gpm.tnt_premier.domain.usecase.AuthStateInteractor((gpm.tnt_premier.domain.repository.AuthRepo) paramAuthRepo);
    return authStateInteractor;
  }

  @Override public Scope getTargetScope(Scope scope) {
    // Because this returns the root, the AuthRepo lookup in createInstance sees only root-scope
    // bindings. A child scope's own AuthRepo binding is therefore ignored here.
    return scope.getRootScope();
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    // True reports that the class carries a scope annotation, which goes with the root-scope
    // redirect above.
    return true;
  }
}

/*
 * Builds an AuthByCodeInteractor for Toothpick. createInstance resolves the AuthRepo binding in
 * the target scope, which is the requesting scope itself, and hands it to the interactor's
 * constructor.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthByCodeInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.AuthByCodeInteractor> {
  @Override public gpm.tnt_premier.domain.usecase.AuthByCodeInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookup can also reach bindings in parent scopes. The result is held as Object, so the
    // next line casts it back to AuthRepo before the constructor call.
    Object paramAuthRepository = targetScope.getInstance(gpm.tnt_premier.domain.repository.AuthRepo.class);
    gpm.tnt_premier.domain.usecase.AuthByCodeInteractor authByCodeInteractor = new gpm.tnt_premier.domain.usecase.AuthByCodeInteractor((gpm.tnt_premier.domain.repository.AuthRepo) paramAuthRepository);
    return authByCodeInteractor;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

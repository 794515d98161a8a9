/*
 * Provides a SocialsInteractor to Toothpick, resolving its AuthRepo, CredentialHolder,
 * UserSessionHolder and OcResponseMapper from the root scope instead of from the scope that made
 * the request.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class SocialsInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.SocialsInteractor> {
  /**
   * Returning the root scope means bindings made only in child scopes are never seen here, and the
   * interactor is attached to the root scope.
   */
  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope.getRootScope();
  }

  @Override
  public gpm.tnt_premier.domain.usecase.SocialsInteractor createInstance(Scope scope) {
    // Because getTargetScope is defined above, all four lookups below run against the root scope,
    // whatever scope was passed in.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.AuthRepo authRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.AuthRepo.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.entity.auth.UserSessionHolder userSessionHolder = targetScope.getInstance(gpm.tnt_premier.domain.entity.auth.UserSessionHolder.class);
    // OcResponseMapper has its own factory in this document, which pulls a ConfigInteractor from
    // the same root scope when the mapper is built.
    gpm.tnt_premier.domain.ocResponse.OcResponseMapper ocResponseMapper = targetScope.getInstance(gpm.tnt_premier.domain.ocResponse.OcResponseMapper.class);
    // Arguments follow the constructor's order: auth repository, credential holder, session
    // holder, then the response mapper.
    return new gpm.tnt_premier.domain.usecase.SocialsInteractor(authRepo, credentialHolder, userSessionHolder, ocResponseMapper);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True tells Toothpick the class carries a scope annotation, which agrees with the root-scope
    // target above.
    return true;
  }
}

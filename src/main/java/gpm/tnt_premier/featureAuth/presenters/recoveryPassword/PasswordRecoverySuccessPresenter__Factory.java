/*
 * Supplies PasswordRecoverySuccessPresenter to Toothpick. It resolves both named routers, a
 * Description-named String, the auth-state and config interactors, and the PasswordRecoveryMapper
 * from the caller's scope, then passes them to a new presenter. Nothing is cached, so each call
 * builds another presenter.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword;

import gpm.tnt_premier.domain.usecase.AuthStateInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoverySuccessPresenter__Factory implements Factory<PasswordRecoverySuccessPresenter> {
  @Override
  public PasswordRecoverySuccessPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    RouterWrapper localRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    // Unlike the unnamed String lookups for the bind-accounts presenters, this one asks for the
    // String bound under the Description name. A scope that binds only an unnamed String does not
    // satisfy it.
    String description = targetScope.getInstance(java.lang.String.class, "gpm.tnt_premier.common.di.Description");
    AuthStateInteractor authStateInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthStateInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    PasswordRecoveryMapper passwordRecoveryMapper = targetScope.getInstance(gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper.class);
    PasswordRecoverySuccessPresenter target = new PasswordRecoverySuccessPresenter(authFlowRouter, localRouter, description, authStateInteractor, configInteractor, passwordRecoveryMapper);
    return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * False means the presenter is not tied to a scope annotation. getTargetScope's plain return of
   * the given scope therefore decides where every dependency above is resolved.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

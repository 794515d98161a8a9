/*
 * Supplies PasswordRecoveryPresenter to Toothpick. createInstance resolves nine collaborators from
 * the caller's scope, including both named routers, the validator, the interactors, the error
 * handler and the PasswordRecoveryMapper. It hands them to a new presenter in constructor order,
 * not lookup order. Neither flag asks for caching, so each call returns a new presenter.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword;

import gpm.tnt_premier.domain.entity.AuthValidator;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.AuthStateInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PasswordRecoveryPresenter__Factory implements Factory<PasswordRecoveryPresenter> {
  @Override
  public PasswordRecoveryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    AuthValidator authValidator = targetScope.getInstance(gpm.tnt_premier.domain.entity.AuthValidator.class);
    AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    // LocalRouter is the second named RouterWrapper. authFlowRouter and localRouter share a type,
    // so the constructor call below must keep each in its own position, or the presenter silently
    // receives the wrong router.
    RouterWrapper localRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    AuthStateInteractor authStateInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthStateInteractor.class);
    // Unless the scope binds the mapper some other way, PasswordRecoveryMapper__Factory builds it,
    // making its own ResourceManager lookup. That factory also reports no singleton flag, so this
    // presenter gets a mapper instance separate from other injections.
    PasswordRecoveryMapper passwordRecoveryMapper = targetScope.getInstance(gpm.tnt_premier.featureAuth.mappers.PasswordRecoveryMapper.class);
    PasswordRecoveryPresenter target = new PasswordRecoveryPresenter(authFlowRouter, authValidator, authInteractor, resourceManager, localRouter, configInteractor, errorHandler, authStateInteractor, passwordRecoveryMapper);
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

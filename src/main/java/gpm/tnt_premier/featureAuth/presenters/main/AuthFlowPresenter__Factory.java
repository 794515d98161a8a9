/*
 * Supplies AuthFlowPresenter to Toothpick. It resolves the AuthFlowRouter-named router, the
 * CredentialHolder and the AuthInteractor from the caller's scope and passes them to a new
 * presenter. No instance is cached between calls.
 */
package gpm.tnt_premier.featureAuth.presenters.main;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthFlowPresenter__Factory implements Factory<AuthFlowPresenter> {
  @Override
  public AuthFlowPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every presenter built in these factories asks for the RouterWrapper under this same name.
    // Whichever binding the scope holds under it is the router they all navigate with.
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    AuthFlowPresenter target = new AuthFlowPresenter(authFlowRouter, credentialHolder, authInteractor);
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

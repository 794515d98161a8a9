/*
 * Builds a SplashPresenter from seven scope bindings: navigation router, account manager, version
 * validator, device data, logout mediator, auth interactor and app state holder. createInstance
 * first settles the target scope, which is the one passed in, then fetches each dependency and
 * passes all of them positionally.
 */
package gpm.tnt_premier.tv.mvp;

import navigation.NavigationRouter;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.version.IsValidVersionInteractor;
import gpm.tnt_premier.domainRefactoring.mediators.auth.LogoutMediator;

import toothpick.Factory;
import toothpick.Scope;

import account.AccountManager;

import device.DeviceData;

import appstate.AppStateHolder;

public final class SplashPresenter__Factory implements Factory<SplashPresenter> {
  @Override
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NavigationRouter navigationRouter = targetScope.getInstance(NavigationRouter.class);
    // The AccountManager binding fills the constructor's second parameter under the local name
    // profileManager.
    AccountManager profileManager = targetScope.getInstance(AccountManager.class);
    IsValidVersionInteractor isValidVersionInteractor = targetScope.getInstance(IsValidVersionInteractor.class);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    LogoutMediator logoutMediator = targetScope.getInstance(LogoutMediator.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    AppStateHolder appStateHolder = targetScope.getInstance(AppStateHolder.class);
    // Arguments are passed by position, so their order here must track the constructor's signature
    // exactly.
    return new SplashPresenter(navigationRouter, profileManager, isValidVersionInteractor, deviceData, logoutMediator, authInteractor, appStateHolder);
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

/*
 * Creates a StartFlowReplaceDevicePresenter from the router, the auth interactor, the credential
 * holder and the replace-device parameters, all resolved in the requesting scope. A new presenter
 * is returned on each call, with no scope or singleton caching flagged.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.featureChangeDevice.change.models.ReplaceDeviceParams;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class StartFlowReplaceDevicePresenter__Factory implements Factory<StartFlowReplaceDevicePresenter> {
  @Override
  public StartFlowReplaceDevicePresenter createInstance(Scope scope) {
    Scope parentScope = getTargetScope(scope);
    RouterWrapper router = parentScope.getInstance(RouterWrapper.class);
    AuthInteractor authInteractor = parentScope.getInstance(AuthInteractor.class);
    CredentialHolder credentialHolder = parentScope.getInstance(CredentialHolder.class);
    // ReplaceDeviceParams is read from the scope like the other dependencies, so whichever object
    // that scope binds for the type is what this presenter works with.
    ReplaceDeviceParams replaceDeviceParams = parentScope.getInstance(ReplaceDeviceParams.class);
    return new StartFlowReplaceDevicePresenter(router, authInteractor, credentialHolder, replaceDeviceParams);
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

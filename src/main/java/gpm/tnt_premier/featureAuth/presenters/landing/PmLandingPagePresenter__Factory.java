/*
 * Supplies PmLandingPagePresenter to Toothpick. It resolves seven collaborators from the caller's
 * scope: config, the AuthFlowRouter-named router, resources, auth, schedulers, error handling and
 * device data. It then constructs a new presenter from them. getTargetScope returns the scope
 * unchanged, and both annotation flags are false, so Toothpick keeps no instance and each
 * injection gets its own presenter.
 */
package gpm.tnt_premier.featureAuth.presenters.landing;

import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.systemdata.device.DeviceData;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PmLandingPagePresenter__Factory implements Factory<PmLandingPagePresenter> {
  @Override
  public PmLandingPagePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // Only the AuthFlowRouter-named RouterWrapper is resolved here; this presenter receives no
    // LocalRouter.
    RouterWrapper authFlowRouter = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    ErrorHandler errorHandler = targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class);
    // Among the presenters built in these factories, only this one takes SchedulersProvider and
    // DeviceData. Their bindings must therefore be reachable from the scope the landing page is
    // injected from.
    DeviceData deviceData = targetScope.getInstance(gpm.tnt_premier.systemdata.device.DeviceData.class);
    PmLandingPagePresenter target = new PmLandingPagePresenter(configInteractor, authFlowRouter, resourceManager, authInteractor, schedulersProvider, errorHandler, deviceData);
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

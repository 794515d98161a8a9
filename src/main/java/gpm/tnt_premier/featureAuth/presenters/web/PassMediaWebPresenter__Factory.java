/*
 * Builds a PassMediaWebPresenter for Toothpick by resolving its seven constructor dependencies
 * from the given scope and passing them in by position. Both annotation checks answer false and
 * the target scope is the caller's own, so every request gives a fresh presenter resolved against
 * the scope that asked for it.
 */
package gpm.tnt_premier.featureAuth.presenters.web;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.PrimitiveWrapper;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.systemdata.device.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class PassMediaWebPresenter__Factory implements Factory<PassMediaWebPresenter> {
  @Override
  public PassMediaWebPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    String arg0 = targetScope.getInstance(String.class);
    // The router is looked up under a named binding, so the module must bind RouterWrapper under
    // exactly this name.
    RouterWrapper arg1 = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.AuthFlowRouter");
    AuthInteractor arg2 = targetScope.getInstance(AuthInteractor.class);
    ErrorHandler arg3 = targetScope.getInstance(ErrorHandler.class);
    CredentialHolder arg4 = targetScope.getInstance(CredentialHolder.class);
    DeviceData arg5 = targetScope.getInstance(DeviceData.class);
    PrimitiveWrapper arg6 = targetScope.getInstance(PrimitiveWrapper.class);
    return new PassMediaWebPresenter(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}

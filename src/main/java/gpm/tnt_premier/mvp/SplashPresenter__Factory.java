/*
 * Toothpick factory that builds SplashPresenter by constructor injection, taking ten dependencies
 * from the scope and passing them in a fixed order. It creates a new presenter on each call and
 * reports no scope or singleton annotation, so Toothpick does not tie the result to a particular
 * scope.
 */
package gpm.tnt_premier.mvp;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FreemiumInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.domain.usecase.VersionInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.navigation.RouterWrapper;
import one.premier.systemdata.DeviceData;
import gpm.tnt_premier.systemdata.playServices.PlayServicesAvailability;

import toothpick.Factory;
import toothpick.Scope;

public final class SplashPresenter__Factory implements Factory<SplashPresenter> {
  @Override
  public SplashPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Java evaluates the arguments left to right, so each dependency is resolved from the target
    // scope in constructor parameter order.
    return new SplashPresenter(targetScope.getInstance(RouterWrapper.class), targetScope.getInstance(ConfigInteractor.class), targetScope.getInstance(AuthInteractor.class), targetScope.getInstance(SettingsInteractor.class), targetScope.getInstance(ErrorHandler.class), targetScope.getInstance(VersionInteractor.class), targetScope.getInstance(DeviceData.class), targetScope.getInstance(PlayServicesAvailability.class), targetScope.getInstance(FreemiumInteractor.class), targetScope.getInstance(CredentialHolder.class));
  }

  /**
   * With no scope annotation, the presenter is built in whatever scope asks for it.
   */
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

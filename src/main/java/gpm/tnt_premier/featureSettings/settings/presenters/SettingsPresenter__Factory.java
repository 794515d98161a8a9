/*
 * Builds a SettingsPresenter for Toothpick. It resolves the router, auth interactor, config
 * interactor, settings interactor and resource manager from the given scope and passes them to the
 * constructor. No scope annotation or singleton flag is reported, and lookups go to the caller's
 * own scope, so a fresh presenter is made on every createInstance call.
 */
package gpm.tnt_premier.featureSettings.settings.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsPresenter__Factory implements Factory<SettingsPresenter> {
  @Override
  public SettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    SettingsInteractor settingsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    // The five arguments must stay in the constructor's parameter order. Swapping any two of them
    // would break compilation or bind the wrong dependency.
    SettingsPresenter settingsPresenter = new SettingsPresenter(routerWrapper, authInteractor, configInteractor, settingsInteractor, resourceManager);
    return settingsPresenter;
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
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope means every dependency above is resolved wherever this factory
    // is invoked.
    return scope;
  }
}

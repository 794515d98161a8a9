/*
 * Builds a DownloadsQualitySettingsPresenter for Toothpick from a router, an auth interactor, a
 * settings interactor and a resource manager. All four are looked up in the requesting scope and
 * passed to the constructor in that order.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsQualitySettingsPresenter__Factory implements Factory<DownloadsQualitySettingsPresenter> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsQualitySettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    // SettingsInteractor is resolved from the scope just as it is for DownloadsSettingsPresenter,
    // so whether both presenters share one instance depends on how the scope binds it.
    gpm.tnt_premier.domain.usecase.SettingsInteractor settingsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new DownloadsQualitySettingsPresenter(routerWrapper
       , authInteractor
       , settingsInteractor
       , resourceManager
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}

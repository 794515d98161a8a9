/*
 * Builds a DownloadsSettingsPresenter for Toothpick from five dependencies resolved in the
 * caller's scope: a router, an auth interactor, a settings interactor, a resource manager and a
 * DownloadHelper. The first four match the quality settings presenter's dependencies in type and
 * order.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsSettingsPresenter__Factory implements Factory<DownloadsSettingsPresenter> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    gpm.tnt_premier.domain.usecase.SettingsInteractor settingsInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.SettingsInteractor.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    // The DownloadHelper from the umaDownloader package is the one dependency this presenter takes
    // beyond those of the quality settings presenter.
    gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper downloadHelper = targetScope.getInstance(gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper.class);
    return new DownloadsSettingsPresenter(routerWrapper
       , authInteractor
       , settingsInteractor
       , resourceManager
       , downloadHelper
    );
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both scope flags are false, so the injector is not told to keep this presenter as a
    // singleton in any scope.
    return false;
  }

}

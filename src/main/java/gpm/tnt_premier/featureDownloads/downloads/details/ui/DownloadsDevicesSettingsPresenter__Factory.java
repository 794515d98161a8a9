/*
 * Builds a DownloadsDevicesSettingsPresenter for Toothpick from a router, an auth interactor, a
 * download interactor and a resource manager. All four are resolved in the caller's scope and
 * passed to the constructor in that order.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsDevicesSettingsPresenter__Factory implements Factory<DownloadsDevicesSettingsPresenter> {

  @SuppressWarnings("unchecked")
  @Override public DownloadsDevicesSettingsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.navigation.RouterWrapper routerWrapper = targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    // DownloadInteractor, singular, is a different type from the DownloadsInteractor taken by the
    // downloads delegate, so the two bindings are separate.
    gpm.tnt_premier.domain.usecase.DownloadInteractor downloadInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.DownloadInteractor.class);
    gpm.premier.component.ui.resources.ResourceManager resourceManager = targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class);
    return new DownloadsDevicesSettingsPresenter(routerWrapper
       , authInteractor
       , downloadInteractor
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

/*
 * Builds a DownloadListRecyclerPresenter by constructor injection. It resolves five dependencies
 * from the scope and passes them in one constructor call, so the presenter needs no member
 * injector. Every lookup goes to the scope returned by getTargetScope, which is the caller's own
 * scope.
 */
package gpm.tnt_premier.featureDownloads.list.presenter;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.featureDownloads.umaDownloader.DownloadHelper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadListRecyclerPresenter__Factory implements Factory<DownloadListRecyclerPresenter> {

  @Override
  public DownloadListRecyclerPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in the same order as the constructor's parameters. An exception from any of
    // them ends creation before the constructor runs.
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    DownloadHelper downloadHelper = targetScope.getInstance(DownloadHelper.class);
    // WifiStatusHelper has no import, so it is the class of that name in this same package.
    WifiStatusHelper wifiStatusHelper = targetScope.getInstance(WifiStatusHelper.class);
    SettingsInteractor settingsInteractor = targetScope.getInstance(SettingsInteractor.class);
    return new DownloadListRecyclerPresenter(credentialHolder, routerWrapper, downloadHelper, wifiStatusHelper, settingsInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // No singleton annotation is reported, so nothing here caches the presenter. Each
    // createInstance call builds a new one from fresh lookups.
    return false;
  }

}

/*
 * Builds a DebugMenuPresenter for Toothpick. It resolves each of the presenter's five constructor
 * dependencies from the given scope and passes them in constructor order.
 */
package gpm.tnt_premier.featureDebugMenu.presenters;

import gpm.tnt_premier.domain.entity.DebugSettingsHolder;
import gpm.tnt_premier.domain.usecase.SettingsInteractor;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider;
import gpm.tnt_premier.features.downloads.businesslayer.providers.DownloaderProvider;
import gpm.tnt_premier.systemdata.device.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugMenuPresenter__Factory implements Factory<DebugMenuPresenter> {
  @Override
  public DebugMenuPresenter createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so every dependency is looked up in the caller's
    // scope, and from there through Toothpick's usual lookup into parent scopes.
    Scope targetScope = getTargetScope(scope);
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    DownloaderProvider downloaderProvider = targetScope.getInstance(DownloaderProvider.class);
    IAppConfigProvider appConfigProvider = targetScope.getInstance(IAppConfigProvider.class);
    SettingsInteractor settingsInteractor = targetScope.getInstance(SettingsInteractor.class);
    return new DebugMenuPresenter(debugSettingsHolder, deviceData, downloaderProvider, appConfigProvider, settingsInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Both flags are false, so Toothpick ties this class to no scope and keeps no singleton, and
    // each createInstance call builds a new presenter.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

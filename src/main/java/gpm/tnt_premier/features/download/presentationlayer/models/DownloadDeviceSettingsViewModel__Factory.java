/*
 * Builds DownloadDeviceSettingsViewModel objects for the Toothpick scope that requests them.
 * createInstance calls the no-arg constructor, then passes the new object and the scope to the
 * paired member injector, which sets its fields before the object is returned.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadDeviceSettingsViewModel__Factory implements Factory<gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel> {
  /**
   * One injector serves every createInstance call on this factory. It is what sets deviceProvider
   * and authInteractor on each new view model.
   */
  public MemberInjector<gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel> memberInjector = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel__MemberInjector();

  @Override public gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel downloadDeviceSettingsViewModel = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadDeviceSettingsViewModel();
    // Injection has to come after construction and before the return, so the caller never receives
    // a view model with unset dependency fields.
    memberInjector.inject(downloadDeviceSettingsViewModel, targetScope);
    return downloadDeviceSettingsViewModel;
  }

  /**
   * Returns the caller's scope unchanged, so dependencies are resolved in the same scope that
   * asked for the view model.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats the class as unscoped and keeps no instance of it as
   * a scope singleton.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

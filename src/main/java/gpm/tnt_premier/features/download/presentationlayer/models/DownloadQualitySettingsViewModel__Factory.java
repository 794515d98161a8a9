/*
 * Builds DownloadQualitySettingsViewModel objects for the Toothpick scope that requests them.
 * createInstance runs the no-arg constructor, then hands the object and the scope to the paired
 * member injector, which fills its fields before the object is returned.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadQualitySettingsViewModel__Factory implements Factory<gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel> {
  /**
   * One injector instance serves every createInstance call on this factory. It sets
   * qualityProvider and authInteractor on each new view model.
   */
  public MemberInjector<gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel> memberInjector = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel__MemberInjector();

  @Override public gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel downloadQualitySettingsViewModel = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadQualitySettingsViewModel();
    // This runs after the constructor and before the return, so callers only ever get a view model
    // whose dependency fields are already set.
    memberInjector.inject(downloadQualitySettingsViewModel, targetScope);
    return downloadQualitySettingsViewModel;
  }

  /**
   * Returns the given scope unchanged, so the injector resolves dependencies in the requesting
   * scope itself.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both annotation flags are false, so Toothpick handles the class as unscoped and keeps no
   * singleton instance of it in any scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Builds DownloadSettingsViewModel objects for the Toothpick scope that requests them.
 * createInstance constructs the object with its no-arg constructor, then the paired member
 * injector fills its fields from that scope before the object is returned.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class DownloadSettingsViewModel__Factory implements Factory<gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel> {
  /**
   * One injector serves every createInstance call. It assigns downloadSettingsProvider and
   * authInteractor on each new view model.
   */
  public MemberInjector<gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel> memberInjector = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel__MemberInjector();

  @Override public gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel downloadSettingsViewModel = new gpm.tnt_premier.features.download.presentationlayer.models.DownloadSettingsViewModel();
    // Injecting before the return means no caller sees the view model with its dependency fields
    // still unset.
    memberInjector.inject(downloadSettingsViewModel, targetScope);
    return downloadSettingsViewModel;
  }

  /**
   * Returns the requesting scope unchanged, so lookups happen in the same scope that asked for the
   * instance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick treats the class as unscoped rather than caching one
   * instance per scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

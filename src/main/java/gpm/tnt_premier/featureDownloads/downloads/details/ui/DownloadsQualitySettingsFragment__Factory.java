/*
 * Creates a DownloadsQualitySettingsFragment through its no-argument constructor, then injects its
 * fields with DownloadsQualitySettingsFragment__MemberInjector, using the scope it was given
 * unchanged.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsQualitySettingsFragment__Factory implements Factory<DownloadsQualitySettingsFragment> {
  public MemberInjector<DownloadsQualitySettingsFragment> memberInjector = new gpm.tnt_premier.featureDownloads.downloads.details.ui.DownloadsQualitySettingsFragment__MemberInjector();

  @Override
  public DownloadsQualitySettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadsQualitySettingsFragment downloadsQualitySettingsFragment = new DownloadsQualitySettingsFragment();
    // The fragment's presenter field stays unset until this call returns, so the object must not
    // be handed out before this line.
    memberInjector.inject(downloadsQualitySettingsFragment, targetScope);
    return downloadsQualitySettingsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // No scope annotation is reported, so the fragment is not pinned to a particular scope, and
    // getTargetScope simply returns the caller's scope.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}

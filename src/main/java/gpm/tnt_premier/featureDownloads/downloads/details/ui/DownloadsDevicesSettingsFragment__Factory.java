/*
 * Creates a DownloadsDevicesSettingsFragment for Toothpick by calling its no-argument constructor.
 * It then injects its fields, including those declared on its base fragment class, through the
 * member injector held in a field.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsDevicesSettingsFragment__Factory implements Factory<DownloadsDevicesSettingsFragment> {
  public MemberInjector<DownloadsDevicesSettingsFragment> memberInjector = new DownloadsDevicesSettingsFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public DownloadsDevicesSettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadsDevicesSettingsFragment downloadsDevicesSettingsFragment = new DownloadsDevicesSettingsFragment();
    // Injection uses the target scope, which is the caller's scope, so the presenter set on the
    // fragment is resolved there.
    memberInjector.inject(downloadsDevicesSettingsFragment, targetScope);
    return downloadsDevicesSettingsFragment;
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

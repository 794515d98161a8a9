/*
 * Creates a DownloadsSettingsFragment for Toothpick with its no-argument constructor. It fills the
 * fragment's fields through a member injector before handing it back.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsSettingsFragment__Factory implements Factory<DownloadsSettingsFragment> {
  public MemberInjector<DownloadsSettingsFragment> memberInjector = new DownloadsSettingsFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public DownloadsSettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadsSettingsFragment downloadsSettingsFragment = new DownloadsSettingsFragment();
    // Injection runs against the target scope, which is just the caller's scope, so that scope
    // must be able to supply a DownloadsSettingsPresenter.
    memberInjector.inject(downloadsSettingsFragment, targetScope);
    return downloadsSettingsFragment;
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

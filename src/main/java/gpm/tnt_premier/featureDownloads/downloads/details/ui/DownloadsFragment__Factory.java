/*
 * Creates a DownloadsFragment for Toothpick. It constructs the fragment with no arguments, injects
 * its fields from the caller's scope through a DownloadsFragment member injector, and returns it.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsFragment__Factory implements Factory<DownloadsFragment> {
  public MemberInjector<DownloadsFragment> memberInjector = new DownloadsFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public DownloadsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DownloadsFragment downloadsFragment = new DownloadsFragment();
    // The fragment is returned only after injection, so callers receive it with its presenter
    // already set.
    memberInjector.inject(downloadsFragment, targetScope);
    return downloadsFragment;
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

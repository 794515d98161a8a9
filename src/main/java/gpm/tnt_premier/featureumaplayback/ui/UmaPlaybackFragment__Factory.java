/*
 * Builds UmaPlaybackFragment instances for Toothpick by calling the no-argument constructor and
 * then passing the object, with the caller's scope, to UmaPlaybackFragment__MemberInjector to fill
 * its fields.
 */
package gpm.tnt_premier.featureUmaPlayback.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class UmaPlaybackFragment__Factory implements Factory<UmaPlaybackFragment> {

  public MemberInjector<UmaPlaybackFragment> memberInjector = new gpm.tnt_premier.featureUmaPlayback.ui.UmaPlaybackFragment__MemberInjector();

  @Override
  public UmaPlaybackFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UmaPlaybackFragment umaPlaybackFragment = new UmaPlaybackFragment();
    memberInjector.inject(umaPlaybackFragment, targetScope);
    return umaPlaybackFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

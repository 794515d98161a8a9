/*
 * Lets Toothpick build PreparePlaybackDialogFragment in two steps: the no-argument constructor
 * runs first, then PreparePlaybackDialogFragment__MemberInjector fills its injected fields from
 * the target scope.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PreparePlaybackDialogFragment__Factory implements Factory<PreparePlaybackDialogFragment> {
  public MemberInjector<PreparePlaybackDialogFragment> memberInjector = new PreparePlaybackDialogFragment__MemberInjector();

  @Override
  public PreparePlaybackDialogFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PreparePlaybackDialogFragment preparePlaybackDialogFragment = new PreparePlaybackDialogFragment();
    // Injection happens after construction, so the presenter field is still unset inside the
    // constructor and is only available once createInstance returns.
    memberInjector.inject(preparePlaybackDialogFragment, targetScope);
    return preparePlaybackDialogFragment;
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
    return false;
  }
}

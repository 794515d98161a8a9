/*
 * Creates an AllVideoFragment with its no-argument constructor and then fills its injectable
 * fields through AllVideoFragment__MemberInjector, in the same scope the caller passed in.
 */
package gpm.tnt_premier.featureAllVideo.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllVideoFragment__Factory implements Factory<AllVideoFragment> {
  public MemberInjector<AllVideoFragment> memberInjector = new AllVideoFragment__MemberInjector();

  @Override public AllVideoFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AllVideoFragment allVideoFragment = new AllVideoFragment();
    // If this step is skipped, the fragment's presenter field stays unset.
    memberInjector.inject(allVideoFragment, targetScope);
    return allVideoFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Creates RootActivity for Toothpick by calling its no-argument constructor and then running
 * RootActivity__MemberInjector against the passed-in scope, which also injects the BaseActivity
 * fields. Both annotation flags report false.
 */
package gpm.tnt_premier.featureRoot.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RootActivity__Factory implements Factory<RootActivity> {
  public MemberInjector<RootActivity> memberInjector = new RootActivity__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RootActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureRoot.ui.RootActivity rootActivity = new gpm.tnt_premier.featureRoot.ui.RootActivity();
    // Until this call returns, presenter and imageLoader are unset.
    memberInjector.inject(rootActivity, targetScope);
    return rootActivity;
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

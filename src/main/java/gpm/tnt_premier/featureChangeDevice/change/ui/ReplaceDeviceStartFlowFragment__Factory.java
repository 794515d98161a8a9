/*
 * Builds ReplaceDeviceStartFlowFragment instances for Toothpick: createInstance calls the
 * no-argument constructor, then has ReplaceDeviceStartFlowFragment__MemberInjector fill its fields
 * from the scope passed in. getTargetScope returns that same scope and both annotation checks
 * report false, so each createInstance call constructs a new fragment and injects it from the
 * caller's scope.
 */
package gpm.tnt_premier.featureChangeDevice.change.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReplaceDeviceStartFlowFragment__Factory implements Factory<ReplaceDeviceStartFlowFragment> {
  public MemberInjector<ReplaceDeviceStartFlowFragment> memberInjector =
      new ReplaceDeviceStartFlowFragment__MemberInjector();

  @Override
  public ReplaceDeviceStartFlowFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReplaceDeviceStartFlowFragment replaceDeviceStartFlowFragment = new ReplaceDeviceStartFlowFragment();
    memberInjector.inject(replaceDeviceStartFlowFragment, targetScope);
    return replaceDeviceStartFlowFragment;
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

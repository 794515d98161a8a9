/*
 * Creates a DebugMenuFragment with its no-argument constructor, then has the member injector fill
 * its injected fields from the same scope before returning it.
 */
package gpm.tnt_premier.featureDebugMenu.ui;

import toothpick.Factory;
import toothpick.Scope;

public final class DebugMenuFragment__Factory implements Factory<DebugMenuFragment> {
  private DebugMenuFragment__MemberInjector memberInjector = new gpm.tnt_premier.featureDebugMenu.ui.DebugMenuFragment__MemberInjector();

  @Override
  public DebugMenuFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DebugMenuFragment debugMenuFragment = new DebugMenuFragment();
    // The presenter field stays unset until this call, so the fragment's constructor cannot rely
    // on it.
    memberInjector.inject(debugMenuFragment, targetScope);
    return debugMenuFragment;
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

/*
 * Creates a HelpFragment with its no-argument constructor, then fills its injected fields through
 * HelpFragment__MemberInjector using the same scope.
 */
package gpm.tnt_premier.featureSettings.help.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HelpFragment__Factory implements Factory<HelpFragment> {
  public MemberInjector<HelpFragment> memberInjector = new HelpFragment__MemberInjector();

  @Override
  public HelpFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HelpFragment helpFragment = new HelpFragment();
    // Injection runs after construction, so the fragment's injected fields stay unset until this
    // call returns.
    memberInjector.inject(helpFragment, targetScope);
    return helpFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Supplies NicknameSetupFragment objects to Toothpick. createInstance creates the fragment,
 * injects its fields through the NicknameSetupFragment__MemberInjector held in memberInjector, and
 * returns it.
 */
package gpm.tnt_premier.featureComments.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class NicknameSetupFragment__Factory implements Factory<NicknameSetupFragment> {

  public MemberInjector<NicknameSetupFragment> memberInjector = new NicknameSetupFragment__MemberInjector();

  @Override public NicknameSetupFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NicknameSetupFragment nicknameSetupFragment = new NicknameSetupFragment();
    memberInjector.inject(nicknameSetupFragment, targetScope);
    return nicknameSetupFragment;
  }

  /**
   * Returns the passed scope as it is, so the fragment and its injected fields all resolve in the
   * scope that asked for them.
   */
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

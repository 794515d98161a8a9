/*
 * Lets Toothpick build PasswordRecoveryFragment: a fresh instance from the no-argument
 * constructor, then member injection from the requesting scope, with nothing cached between calls.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoveryFragment__Factory implements Factory<PasswordRecoveryFragment> {
  public MemberInjector<PasswordRecoveryFragment> memberInjector = new PasswordRecoveryFragment__MemberInjector();

  @Override
  public PasswordRecoveryFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordRecoveryFragment passwordRecoveryFragment = new PasswordRecoveryFragment();
    memberInjector.inject(passwordRecoveryFragment, targetScope);
    return passwordRecoveryFragment;
  }
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Answering false means Toothpick keeps no single shared instance, so two lookups give two
    // fragments.
    return false;
  }
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}

/*
 * Creates PasswordRecoverySuccessFragment for Toothpick: it constructs the fragment with no
 * arguments and hands it to the member injector with the caller's scope before returning it.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoverySuccessFragment__Factory implements Factory<PasswordRecoverySuccessFragment> {
  public MemberInjector<PasswordRecoverySuccessFragment> memberInjector = new PasswordRecoverySuccessFragment__MemberInjector();

  @Override
  public PasswordRecoverySuccessFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PasswordRecoverySuccessFragment passwordRecoverySuccessFragment = new PasswordRecoverySuccessFragment();
    memberInjector.inject(passwordRecoverySuccessFragment, targetScope);
    return passwordRecoverySuccessFragment;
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
  public Scope getTargetScope(Scope rootScope) {
    // Returning rootScope unchanged keeps resolution in the caller's scope, rather than moving to
    // a parent or annotated scope.
    return rootScope;
  }
}

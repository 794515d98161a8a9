/*
 * Creates PmBindAccountsFragment for Toothpick: it calls the no-argument constructor and runs the
 * member injector on the new fragment with the caller's scope.
 */
package gpm.tnt_premier.featureAuth.ui.pmBindAccount;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PmBindAccountsFragment__Factory implements Factory<PmBindAccountsFragment> {
  public MemberInjector<PmBindAccountsFragment> memberInjector = new PmBindAccountsFragment__MemberInjector();

  @Override
  public PmBindAccountsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    PmBindAccountsFragment pmBindAccountsFragment = new PmBindAccountsFragment();
    memberInjector.inject(pmBindAccountsFragment, targetScope);
    return pmBindAccountsFragment;
  }
  @Override
  public boolean hasScopeAnnotation() {
    // Together with the singleton check below, false here means a new fragment on every request,
    // not one cached per scope.
    return false;
  }
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}

/*
 * Creates HvsBindAccountsFragment instances for Toothpick: it builds the fragment with its
 * no-argument constructor, then has the member injector fill its fields from the same scope.
 */
package gpm.tnt_premier.featureAuth.ui.hvsBindAccounts;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class HvsBindAccountsFragment__Factory implements Factory<HvsBindAccountsFragment> {
  public MemberInjector<HvsBindAccountsFragment> memberInjector = new HvsBindAccountsFragment__MemberInjector();

  @Override
  public HvsBindAccountsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    HvsBindAccountsFragment hvsBindAccountsFragment = new HvsBindAccountsFragment();
    // Injection happens before the fragment is returned, so the returned fragment already has its
    // injected fields.
    memberInjector.inject(hvsBindAccountsFragment, targetScope);
    return hvsBindAccountsFragment;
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
    return rootScope;
  }
}

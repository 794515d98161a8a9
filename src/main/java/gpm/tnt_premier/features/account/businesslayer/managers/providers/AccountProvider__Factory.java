/*
 * Lets Toothpick build AccountProvider through its no-argument constructor; nothing is read from
 * the scope, and getTargetScope just returns the scope it receives.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountProvider__Factory implements Factory<AccountProvider> {
  @Override
  public AccountProvider createInstance(Scope scope) {
    // A fresh provider on each call.
    AccountProvider accountProvider = new AccountProvider();
    return accountProvider;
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

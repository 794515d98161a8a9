/*
 * Toothpick factory for AccountManager. It reports a scope annotation, picks the root scope as its
 * target, and creates the manager with its no-argument constructor.
 */
package gpm.tnt_premier.features.account.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * The scope annotation ties this type to the root scope.
 */
public final class AccountManager__Factory implements Factory<AccountManager> {
  public AccountManager__Factory() {
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * Walks up from the requesting scope, so a request from any nested child scope still targets the
   * top of the scope tree.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public AccountManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountManager target = new AccountManager();
    return target;
  }
}

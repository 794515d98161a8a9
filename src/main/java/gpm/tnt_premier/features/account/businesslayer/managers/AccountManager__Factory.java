package gpm.tnt_premier.features.account.businesslayer.managers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * The scope annotation ties this type to the root scope, so its members always resolve from root
 * bindings and never from a child scope.
 */
public final class AccountManager__Factory implements Factory<AccountManager> {
  public MemberInjector<AccountManager> memberInjector = new AccountManager__MemberInjector();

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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public AccountManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AccountManager target = new AccountManager();
    // Fields are filled after construction, so they are unset inside the constructor.
    memberInjector.inject(target, targetScope);
    return target;
  }
}

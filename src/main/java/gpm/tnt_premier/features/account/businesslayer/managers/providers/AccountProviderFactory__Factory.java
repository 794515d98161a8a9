/*
 * Toothpick factory that creates AccountProviderFactory with its no-argument constructor. With no
 * scope annotation, getTargetScope hands back the requesting scope unchanged, so the instance
 * belongs to whichever scope asked.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class AccountProviderFactory__Factory implements Factory<AccountProviderFactory> {
  public AccountProviderFactory__Factory() {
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

  @Override
  public AccountProviderFactory createInstance(Scope scope) {
    AccountProviderFactory target = new AccountProviderFactory();return target;
  }
}

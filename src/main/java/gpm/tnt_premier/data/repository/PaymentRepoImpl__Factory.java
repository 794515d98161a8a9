/*
 * Lets Toothpick build PaymentRepoImpl, handing it the profile online accessor resolved through
 * the scope that asked.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentRepoImpl__Factory implements Factory<PaymentRepoImpl> {
  @Override
  public PaymentRepoImpl createInstance(Scope scope) {
    // The accessor is looked up by its interface class, so whatever implementation the scope binds
    // is what the repository receives.
    return new PaymentRepoImpl(getTargetScope(scope).getInstance(IUmaProfileOnlineAccessor.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}

/*
 * Builds PaymentRepoImpl for the Toothpick injector. It resolves an IUmaProfileOnlineAccessor from
 * the requesting scope and passes it to the constructor. The repository is reported as neither
 * scoped nor a singleton.
 */
package one.premier.handheld.datalayer.repository;

import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentRepoImpl__Factory implements Factory<one.premier.handheld.datalayer.repository.PaymentRepoImpl> {
  @Override
  public one.premier.handheld.datalayer.repository.PaymentRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The accessor must already be bound in this scope or one of its parents for resolution to
    // succeed.
    IUmaProfileOnlineAccessor iUmaProfileOnlineAccessor = targetScope.getInstance(IUmaProfileOnlineAccessor.class);
    return new one.premier.handheld.datalayer.repository.PaymentRepoImpl(iUmaProfileOnlineAccessor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

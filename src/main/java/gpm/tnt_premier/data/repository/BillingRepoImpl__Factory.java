package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.data.api.billing.BillingApi;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new BillingRepoImpl per request over the billing API of the requesting scope.
 */
public final class BillingRepoImpl__Factory implements Factory<BillingRepoImpl> {
  @Override
  public BillingRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BillingApi billingApi = targetScope.getInstance(BillingApi.class);
    return new BillingRepoImpl(billingApi);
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

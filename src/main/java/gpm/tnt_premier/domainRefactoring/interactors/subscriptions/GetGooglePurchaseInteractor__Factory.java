/*
 * Supplies Toothpick with GetGooglePurchaseInteractor objects, each built from a
 * GooglePurchaseGateway resolved in the scope that asks for it.
 */
package gpm.tnt_premier.domainRefactoring.interactors.subscriptions;

import toothpick.Factory;
import toothpick.Scope;

import billing.GooglePurchaseGateway;

public final class GetGooglePurchaseInteractor__Factory implements Factory<GetGooglePurchaseInteractor> {
  @Override
  public GetGooglePurchaseInteractor createInstance(Scope scope) {
    // If the scope cannot supply the gateway, getInstance fails and the constructor is never
    // reached.
    GooglePurchaseGateway googlePurchaseGateway = getTargetScope(scope).getInstance(GooglePurchaseGateway.class);
    return new GetGooglePurchaseInteractor(googlePurchaseGateway);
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

/*
 * Produces a SubscriptionProvider from an AuthInteractor and a SubscriptionsInteractor fetched
 * from the supplied scope and handed to the constructor in that order.
 */
package gpm.tnt_premier.features.download.businesslayer.providers;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SubscriptionProvider__Factory implements Factory<SubscriptionProvider> {
  @Override
  public SubscriptionProvider createInstance(Scope scope) {
    // The target scope is the given scope itself, so both interactors come from the scope that
    // made the request.
    Scope targetScope = getTargetScope(scope);
    final AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    final SubscriptionsInteractor subscriptionsInteractor = targetScope.getInstance(SubscriptionsInteractor.class);
    return new SubscriptionProvider(
       authInteractor
      , subscriptionsInteractor
      );
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // This factory declares no per-scope singleton.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Creates a FreemiumInteractor for Toothpick by resolving a CredentialHolder, a ConfigInteractor,
 * a GpmOcSubscriptionsRepo and a SchedulersProvider from the requesting scope. A new interactor is
 * returned on each call.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class FreemiumInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.FreemiumInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.FreemiumInteractor createInstance(Scope scope) {
    // Every lookup below uses this one scope, so all four dependencies are drawn from the same
    // scope and its parents.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // If nothing binds ConfigInteractor, this lookup runs that class's own factory, which pulls
    // four more dependencies.
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo ocSubscriptionsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    // Arguments follow the constructor's order: credentials, configuration, the subscriptions
    // repository, then the schedulers provider.
    return new gpm.tnt_premier.domain.usecase.FreemiumInteractor(credentialHolder, configInteractor, ocSubscriptionsRepo, schedulersProvider);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means no singleton is kept, so each injection receives its own instance.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}

/*
 * Builds AnalyticsPlayerMediator objects, each holding a SendAnalyticsPlayerInteractor taken from
 * the requesting scope.
 */
package gpm.tnt_premier.domainRefactoring.mediators.analytics;

import gpm.tnt_premier.domainRefactoring.interactors.analytics.SendAnalyticsPlayerInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AnalyticsPlayerMediator__Factory implements Factory<AnalyticsPlayerMediator> {
  @Override
  public AnalyticsPlayerMediator createInstance(Scope scope) {
    // The lookup runs on every createInstance call; whether separate mediators share one
    // interactor depends on how the scope provides it.
    SendAnalyticsPlayerInteractor sendAnalyticsPlayerInteractor = getTargetScope(scope).getInstance(SendAnalyticsPlayerInteractor.class);
    return new AnalyticsPlayerMediator(sendAnalyticsPlayerInteractor);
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

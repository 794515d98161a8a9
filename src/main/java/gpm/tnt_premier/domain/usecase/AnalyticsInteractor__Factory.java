/*
 * Supplies Toothpick with a new AnalyticsInteractor on each request, wrapping the GpmAnalyticsRepo
 * that the current scope or one of its parents resolves.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class AnalyticsInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.AnalyticsInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.AnalyticsInteractor createInstance(Scope scope) {
    // The repository is resolved in the requesting scope, because getTargetScope returns that
    // scope unchanged.
    gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo gpmAnalyticsRepo = getTargetScope(scope).getInstance(gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo.class);
    return new gpm.tnt_premier.domain.usecase.AnalyticsInteractor(gpmAnalyticsRepo);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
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

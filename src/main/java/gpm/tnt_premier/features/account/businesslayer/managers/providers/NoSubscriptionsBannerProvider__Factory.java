/*
 * Toothpick factory for NoSubscriptionsBannerProvider. It reports a scope annotation, targets the
 * root of any requesting scope, and builds the provider with its no-argument constructor,
 * resolving no dependencies.
 */
package gpm.tnt_premier.features.account.businesslayer.managers.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class NoSubscriptionsBannerProvider__Factory implements Factory<NoSubscriptionsBannerProvider> {
  public NoSubscriptionsBannerProvider__Factory() {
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
  public NoSubscriptionsBannerProvider createInstance(Scope scope) {
    NoSubscriptionsBannerProvider target = new NoSubscriptionsBannerProvider();return target;
  }
}

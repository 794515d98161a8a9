/*
 * Toothpick factory that builds NoSubscriptionsDialogManager with its no-argument constructor and
 * reports a scope annotation.
 */
package gpm.tnt_premier.features.account.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Like AccountManager, this resolves against the root scope.
 */
public final class NoSubscriptionsDialogManager__Factory implements Factory<NoSubscriptionsDialogManager> {
  public NoSubscriptionsDialogManager__Factory() {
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
    // Returns the root of whichever scope asks, not that scope itself, so requests from nested
    // scopes all target the same top-level scope.
    return scope.getRootScope();
  }

  @Override
  public NoSubscriptionsDialogManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NoSubscriptionsDialogManager target = new NoSubscriptionsDialogManager();
    return target;
  }
}

package gpm.tnt_premier.features.account.businesslayer.managers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Like AccountManager, this resolves against the root scope. Both read
 * NoSubscriptionsBannerProvider, which is also root-targeted, so they look it up from the same
 * scope.
 */
public final class NoSubscriptionsDialogManager__Factory implements Factory<NoSubscriptionsDialogManager> {
  public MemberInjector<NoSubscriptionsDialogManager> memberInjector = new NoSubscriptionsDialogManager__MemberInjector();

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
    return scope.getRootScope();
  }

  @Override
  public NoSubscriptionsDialogManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NoSubscriptionsDialogManager target = new NoSubscriptionsDialogManager();
    // Members are injected from the root scope rather than the caller's scope.
    memberInjector.inject(target, targetScope);
    return target;
  }
}

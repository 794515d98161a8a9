/*
 * Creates a SingleSubscriptionFragment for toothpick by calling its no-argument constructor and
 * then filling its injectable fields through the SingleSubscriptionFragment__MemberInjector that
 * the factory holds.
 */
package gpm.tnt_premier.featureSingleSubscription.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingleSubscriptionFragment__Factory implements Factory<gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment> {
  /**
   * A single injector instance is created with the factory and reused for every fragment it
   * builds.
   */
  public MemberInjector<gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment> memberInjector =
      new gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override public gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment singleSubscriptionFragment = new gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment();
    // Field injection runs after construction and before the fragment is returned, so callers
    // receive it with its presenter and billing flow already set.
    memberInjector.inject(singleSubscriptionFragment, targetScope);
    return singleSubscriptionFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

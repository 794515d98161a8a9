/*
 * Supplies toothpick with a new SubscriptionDescriptionsMapper built by its no-argument
 * constructor, with no dependencies taken from the scope.
 */
package gpm.tnt_premier.featureSingleSubscription.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionDescriptionsMapper__Factory implements Factory<gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper> {
  @SuppressWarnings("unchecked")
  @Override public gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper createInstance(Scope scope) {
    // The scope is never read here, so the mapper needs no bindings, and the factory holds no
    // instance of its own, so each createInstance call returns a separate object.
    gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper singleSubscriptionDescriptionMapper = new gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper();
    return singleSubscriptionDescriptionMapper;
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

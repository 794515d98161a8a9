/*
 * Toothpick factory that builds a BillingManager through its no-argument constructor, injecting
 * nothing; it resolves in whatever scope asks and holds no instance itself, so each createInstance
 * call constructs a new object.
 */
package one.premier.features.billing.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class BillingManager__Factory implements Factory<BillingManager> {
  public BillingManager createInstance(Scope scope) {
    return new one.premier.features.billing.businesslayer.managers.BillingManager();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}

/*
 * Creates a GoogleBillingManager for Toothpick with its no-argument constructor and no member
 * injection; both annotation checks return false, and the requesting scope is used unchanged as
 * the target.
 */
package one.premier.features.billing.google.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleBillingManager__Factory implements Factory<GoogleBillingManager> {
  @Override
  public GoogleBillingManager createInstance(Scope scope) {
    return new GoogleBillingManager();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

/*
 * Toothpick factory that constructs a GoogleBillingRouter with its no-argument constructor,
 * working in the scope it is called with.
 */
package one.premier.features.billing.google.presentationlayer.routers;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleBillingRouter__Factory implements Factory<GoogleBillingRouter> {
  public GoogleBillingRouter createInstance(Scope scope) {
    return new one.premier.features.billing.google.presentationlayer.routers.GoogleBillingRouter();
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

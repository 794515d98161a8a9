/*
 * Toothpick factory that constructs a GoogleBillingProvider with no arguments and performs no
 * field injection afterwards.
 */
package one.premier.features.billing.google.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleBillingProvider__Factory implements Factory<GoogleBillingProvider> {
  public GoogleBillingProvider createInstance(Scope scope) {
    return new one.premier.features.billing.google.businesslayer.providers.GoogleBillingProvider();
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

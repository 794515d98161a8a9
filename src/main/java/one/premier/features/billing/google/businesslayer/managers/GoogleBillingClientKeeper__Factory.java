/*
 * Toothpick factory for GoogleBillingClientKeeper that constructs it with no arguments and no
 * injected fields, in the requesting scope.
 */
package one.premier.features.billing.google.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class GoogleBillingClientKeeper__Factory implements Factory<GoogleBillingClientKeeper> {
  public GoogleBillingClientKeeper createInstance(Scope scope) {
    return new one.premier.features.billing.google.businesslayer.managers.GoogleBillingClientKeeper();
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

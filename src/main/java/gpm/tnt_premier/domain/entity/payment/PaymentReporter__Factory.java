/*
 * Builds PaymentReporter for Toothpick with no dependencies; its class carries a scope annotation.
 */
package gpm.tnt_premier.domain.entity.payment;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentReporter__Factory implements Factory<PaymentReporter> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Whatever scope makes the request, the target is that scope's root, so the instance is tied
    // to the top of the scope tree.
    return scope.getRootScope();
  }

  @Override
  public PaymentReporter createInstance(Scope scope) {
    return new PaymentReporter();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}

/*
 * Builds a PaymentSubscriptionInteractor for the Toothpick injector from a PaymentRepo taken from
 * the scope that asks for it. The class reports neither a scope nor a provides-singleton
 * annotation.
 */
package one.premier.features.handheld.domain.usecase;

import one.premier.features.handheld.domain.repository.PaymentRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PaymentSubscriptionInteractor__Factory implements Factory<PaymentSubscriptionInteractor> {

  @Override 
  public Scope getTargetScope(Scope registry) {
    // The requesting scope is used as is, so the PaymentRepo lookup sees that scope's bindings
    // and, through Toothpick, those of its parents.
    return registry;
  }

  @Override 
  public PaymentSubscriptionInteractor createInstance(Scope registry) {
    Scope scope = getTargetScope(registry);
    PaymentRepo localPaymentRepo = scope.getInstance(PaymentRepo.class);
    return new PaymentSubscriptionInteractor(
        localPaymentRepo
    );
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}

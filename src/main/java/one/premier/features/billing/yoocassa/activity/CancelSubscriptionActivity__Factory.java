/*
 * Builds CancelSubscriptionActivity instances for Toothpick. createInstance constructs the
 * activity with its no-argument constructor, then passes it to the member injector so its fields
 * are filled from the scope.
 */
package one.premier.features.billing.yoocassa.activity;

import toothpick.Factory;
import toothpick.Scope;

public final class CancelSubscriptionActivity__Factory implements Factory<one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity> {



  @SuppressWarnings("unchecked")
  private one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity__MemberInjector memberInjector = new one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity__MemberInjector();

  @Override
  public one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    @SuppressWarnings("unchecked")
    one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity cancelSubscriptionActivity = new one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity();
    // Injection runs only after construction, so the injected fields are still unset while the
    // constructor runs.
    memberInjector.inject(cancelSubscriptionActivity, targetScope);
    return cancelSubscriptionActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope annotation is declared, so the scope passed in is used unchanged.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // false: the factory keeps no instance of its own, and each call builds a new activity.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}

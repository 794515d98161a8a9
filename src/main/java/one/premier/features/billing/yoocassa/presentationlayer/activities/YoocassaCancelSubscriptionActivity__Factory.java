/*
 * Builds a YoocassaCancelSubscriptionActivity for Toothpick in two steps. The no-argument
 * constructor runs first, then the paired member injector fills the activity's injected fields
 * from the requesting scope. The activity is returned only after injection.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class YoocassaCancelSubscriptionActivity__Factory implements Factory<one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity> {
  /**
   * One injector is created per factory instance and reused for every activity that factory
   * builds. It holds no per-target state between calls.
   */
  private MemberInjector<one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity> memberInjector = new one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity__MemberInjector();

  @Override public one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity yoocassaCancelSubscriptionActivity = new one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity();
    // This must follow construction, because the injector writes into fields of an already
    // existing object.
    memberInjector.inject(yoocassaCancelSubscriptionActivity, targetScope);
    return yoocassaCancelSubscriptionActivity;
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

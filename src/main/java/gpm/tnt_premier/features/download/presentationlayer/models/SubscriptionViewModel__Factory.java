/*
 * Builds SubscriptionViewModel objects for the Toothpick scope that requests them. The no-arg
 * constructor creates the object, and the paired member injector then fills its subscription
 * provider from that scope before createInstance returns it.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class SubscriptionViewModel__Factory implements Factory<gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel> {
  /**
   * One injector serves every createInstance call on this factory. It sets subscriptionProvider on
   * each new view model.
   */
  public MemberInjector<gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel> memberInjector = new gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel__MemberInjector();

  @Override public gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel subscriptionViewModel = new gpm.tnt_premier.features.download.presentationlayer.models.SubscriptionViewModel();
    // Injection follows construction and precedes the return, so callers receive the view model
    // with its provider already assigned.
    memberInjector.inject(subscriptionViewModel, targetScope);
    return subscriptionViewModel;
  }

  /**
   * Returns the caller's scope unchanged, so the provider is looked up in the requesting scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false, so Toothpick handles the class as unscoped and caches no instance of it.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

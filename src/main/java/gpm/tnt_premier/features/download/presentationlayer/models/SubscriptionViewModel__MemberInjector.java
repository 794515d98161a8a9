/*
 * Sets the one dependency of a new SubscriptionViewModel, a SubscriptionProvider fetched from the
 * given scope. The factory calls this immediately after construction, before the view model is
 * returned.
 */
package gpm.tnt_premier.features.download.presentationlayer.models;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class SubscriptionViewModel__MemberInjector implements MemberInjector<SubscriptionViewModel> {
  @Override public void inject(SubscriptionViewModel target, Scope scope) {
    target.subscriptionProvider = scope.getInstance(gpm.tnt_premier.features.download.businesslayer.providers.SubscriptionProvider.class);
  }
}

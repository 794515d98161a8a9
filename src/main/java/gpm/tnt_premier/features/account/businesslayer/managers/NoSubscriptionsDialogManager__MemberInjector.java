/*
 * Sets the two injected fields of NoSubscriptionsDialogManager, the credential storage and the
 * no-subscriptions banner provider. Each is resolved by type from the given scope, and nothing
 * else is touched.
 */
package gpm.tnt_premier.features.account.businesslayer.managers;

import gpm.tnt_premier.auth.ICredentialStorage;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NoSubscriptionsDialogManager__MemberInjector implements MemberInjector<NoSubscriptionsDialogManager> {
  @Override
  public void inject(NoSubscriptionsDialogManager target, Scope scope) {
    target.credentialStorage = scope.getInstance(ICredentialStorage.class);
    target.noSubscriptionsBannerProvider = scope.getInstance(NoSubscriptionsBannerProvider.class);
  }
}

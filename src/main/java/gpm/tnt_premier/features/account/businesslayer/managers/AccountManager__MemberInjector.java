/*
 * Fills eight AccountManager fields, from the account provider to the network metadata, resolving
 * each one by type from the given scope. The assignments don't read one another, so their order
 * doesn't matter here. The target instance must already exist.
 */
package gpm.tnt_premier.features.account.businesslayer.managers;

import gpm.tnt_premier.auth.ICredentialStorage;
import gpm.tnt_premier.auth.UrlsIdsHolder;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.NoSubscriptionsBannerProvider;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.PopupPromoProvider;
import gpm.tnt_premier.features.account.businesslayer.managers.providers.ProfileConfigProvider;
import gpm.tnt_premier.legacy.ILegacyConfigInteractor;
import gpm.tnt_premier.server.datalayer.INetworkMetadata;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountManager__MemberInjector implements MemberInjector<AccountManager> {
  @Override
  public void inject(AccountManager target, Scope scope) {
    // Every lookup uses the unnamed binding for its type, so supplying a different implementation
    // means binding it in the given scope or one of its parents.
    target.accountProvider = scope.getInstance(AbstractAccountProvider.class);
    target.popupPromoProvider = scope.getInstance(PopupPromoProvider.class);
    target.noSubscriptionsBannerProvider = scope.getInstance(NoSubscriptionsBannerProvider.class);
    target.credentialStorage = scope.getInstance(ICredentialStorage.class);
    target.urlsIdsHolder = scope.getInstance(UrlsIdsHolder.class);
    target.configInteractor = scope.getInstance(ILegacyConfigInteractor.class);
    target.profileConfigProvider = scope.getInstance(ProfileConfigProvider.class);
    target.networkMetadata = scope.getInstance(INetworkMetadata.class);
  }
}

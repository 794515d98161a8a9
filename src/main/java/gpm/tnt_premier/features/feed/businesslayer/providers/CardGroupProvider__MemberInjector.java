/*
 * Gives a new CardGroupProvider its three dependencies from the given scope: an online accessor, a
 * legacy card-group interactor and network metadata. The factory calls this right after
 * construction, so all three are set before the provider is returned.
 */
package gpm.tnt_premier.features.feed.businesslayer.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class CardGroupProvider__MemberInjector implements MemberInjector<CardGroupProvider> {
  @Override public void inject(CardGroupProvider target, Scope scope) {
    target.api = scope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor.class);
    target.legacyImplementation = scope.getInstance(gpm.tnt_premier.legacy.ILegacyCardGroupInteractor.class);
    target.metadata = scope.getInstance(gpm.tnt_premier.server.datalayer.INetworkMetadata.class);
  }
}

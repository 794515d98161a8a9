/*
 * Fills a FeedManager's cardGroupProvider, feedProvider and accountManager fields, each fetched
 * from the given scope in that order. FeedManager__Factory does not call this, so these fields are
 * only set when inject is invoked on a FeedManager by other means.
 */
package gpm.tnt_premier.features.feed.businesslayer.managers;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class FeedManager__MemberInjector implements MemberInjector<FeedManager> {
  @Override public void inject(FeedManager target, Scope scope) {
    target.cardGroupProvider = scope.getInstance(gpm.tnt_premier.features.feed.businesslayer.providers.CardGroupProvider.class);
    target.feedProvider = scope.getInstance(gpm.tnt_premier.features.feed.businesslayer.providers.FeedProvider.class);
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}

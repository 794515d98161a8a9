/*
 * Assigns a FeedProvider's api, cache and metadata fields, each fetched from the given scope in
 * that order. The api and metadata fields use the same binding types that
 * CardGroupProvider__MemberInjector asks for. FeedProvider__Factory never calls inject, so the
 * fields are only filled when it is invoked elsewhere.
 */
package gpm.tnt_premier.features.feed.businesslayer.providers;

import toothpick.MemberInjector;
import toothpick.Scope;

// This code is generated. Do not modify!
@SuppressWarnings("unchecked")
public final class FeedProvider__MemberInjector implements MemberInjector<FeedProvider> {
  @Override public void inject(FeedProvider target, Scope scope) {
    target.api = scope.getInstance(gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor.class);
    target.cache = scope.getInstance(gpm.tnt_premier.features.feed.datalayer.accessors.IFeedOfflineAccessor.class);
    target.metadata = scope.getInstance(gpm.tnt_premier.server.datalayer.INetworkMetadata.class);
  }
}

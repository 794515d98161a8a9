/*
 * Sets three fields of a BookmarkProvider from the given scope: the API accessor, the network
 * metadata and the credential holder.
 */
package gpm.tnt_premier.features.video.businesslayer.providers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.server.datalayer.INetworkMetadata;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkProvider__MemberInjector implements MemberInjector<BookmarkProvider> {
  @Override
  public void inject(BookmarkProvider target, Scope scope) {
    target.api = scope.getInstance(IUmaOnlineAccessor.class);
    target.metadata = scope.getInstance(INetworkMetadata.class);
    // CredentialHolder is requested by its concrete class, while the other two are requested by
    // interface.
    target.credentialHolder = scope.getInstance(CredentialHolder.class);
  }
}

/*
 * Sets the API accessor, network metadata and play interactor fields of a VideoProvider from the
 * given scope; the accessor and metadata types are the same ones BookmarkProvider's injector
 * requests.
 */
package gpm.tnt_premier.features.video.businesslayer.providers;

import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.server.datalayer.INetworkMetadata;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideoProvider__MemberInjector implements MemberInjector<VideoProvider> {
  @Override
  public void inject(VideoProvider target, Scope scope) {
    target.api = scope.getInstance(IUmaOnlineAccessor.class);
    target.metadata = scope.getInstance(INetworkMetadata.class);
    target.playInteractor = scope.getInstance(IPlayInteractor.class);
  }
}

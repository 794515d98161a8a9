/*
 * Gives an existing VideosDataSource its VideoManager and API accessor, both looked up in the
 * given scope; this injector only sets fields and never constructs the object.
 */
package gpm.tnt_premier.features.video.presentationlayer.adapters;

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class VideosDataSource__MemberInjector implements MemberInjector<VideosDataSource> {
  @Override
  public void inject(VideosDataSource target, Scope scope) {
    target.videoManager = scope.getInstance(VideoManager.class);
    target.api = scope.getInstance(IUmaOnlineAccessor.class);
  }
}

/*
 * Fills the two fields of an existing VideosDataSource from a Toothpick scope, looking each one up
 * by its class; no instance is created here, so the target must already exist.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters;

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager;
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VideosDataSource__MemberInjector implements MemberInjector<VideosDataSource> {
  @Override public void inject(VideosDataSource target, Scope scope) {
    target.videoManager = scope.getInstance(VideoManager.class);
    target.api = scope.getInstance(IUmaOnlineAccessor.class);
  }
}

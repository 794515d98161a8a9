/*
 * Sets three fields of a PlayerViewModel from the given scope: VideoManager, the IAuthProxy stored
 * in the authInteractor field, and AccountManager. SeasonsViewModel's injector requests the same
 * VideoManager and AccountManager types.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager;
import gpm.tnt_premier.legacy.IAuthProxy;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class PlayerViewModel__MemberInjector implements MemberInjector<PlayerViewModel> {
  @Override
  public void inject(PlayerViewModel target, Scope scope) {
    target.videoManager = scope.getInstance(VideoManager.class);
    target.authInteractor = scope.getInstance(IAuthProxy.class);
    target.accountManager = scope.getInstance(AccountManager.class);
  }
}

/*
 * Sets a SeasonsViewModel's VideoManager and AccountManager from the given scope: the same pair
 * PlayerViewModel receives, but without the auth proxy.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SeasonsViewModel__MemberInjector implements MemberInjector<SeasonsViewModel> {
  @Override
  public void inject(SeasonsViewModel target, Scope scope) {
    // Each lookup resolves through the scope that the factory passes in.
    target.videoManager = scope.getInstance(VideoManager.class);
    target.accountManager = scope.getInstance(AccountManager.class);
  }
}

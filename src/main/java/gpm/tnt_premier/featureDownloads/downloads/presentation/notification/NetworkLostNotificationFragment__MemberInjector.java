/*
 * Populates a NetworkLostNotificationFragment from a scope. The fields inherited from the base
 * fragment are set first, then the fragment's own presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationFragment}. */
public final class NetworkLostNotificationFragment__MemberInjector implements MemberInjector<NetworkLostNotificationFragment> {
  /**
   * Handles the injected fields that the base fragment class declares.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(NetworkLostNotificationFragment target, Scope scope) {
    // Running the base injector first keeps the superclass fields ready before presenter is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkLostNotificationPresenter.class);
  }
}

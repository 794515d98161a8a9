/*
 * Sets the injected fields of a NetworkUnavailableNotificationFragment from one scope. Base-class
 * fields are handled first, then the fragment's own presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationFragment}. */
public final class NetworkUnavailableNotificationFragment__MemberInjector implements MemberInjector<NetworkUnavailableNotificationFragment> {
  /**
   * Delegate that covers the fields declared by the base fragment class.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(NetworkUnavailableNotificationFragment target, Scope scope) {
    // The superclass pass runs before presenter is assigned, so inherited dependencies are already
    // present.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NetworkUnavailableNotificationPresenter.class);
  }
}

/*
 * Injects a DeviceLimitNotificationFragment in two passes from one scope. The first pass sets the
 * fields declared by the base fragment, and the second sets this fragment's own presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationFragment}. */
public final class DeviceLimitNotificationFragment__MemberInjector implements MemberInjector<DeviceLimitNotificationFragment> {
  /**
   * Delegate that handles the fields declared on the base fragment class.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(DeviceLimitNotificationFragment target, Scope scope) {
    // Base-class fields are set before the subclass field, so the inherited state is already in
    // place when presenter is assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeviceLimitNotificationPresenter.class);
  }
}

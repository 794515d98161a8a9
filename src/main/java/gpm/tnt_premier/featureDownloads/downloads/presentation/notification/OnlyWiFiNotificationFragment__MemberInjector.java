/*
 * Populates an OnlyWiFiNotificationFragment from a scope. Base-class fields are injected first,
 * then the presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWiFiNotificationFragment}. */
public final class OnlyWiFiNotificationFragment__MemberInjector implements MemberInjector<OnlyWiFiNotificationFragment> {
  /**
   * Handles the fields that the base fragment class declares.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(OnlyWiFiNotificationFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The presenter type is spelled OnlyWifiNotificationPresenter, which differs in letter case
    // from the fragment's name. It is assigned after the superclass fields.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.OnlyWifiNotificationPresenter.class);
  }
}

/*
 * Injects a NotEnoughStorageNotificationFragment in order. The fields declared on the base
 * fragment are set first, followed by this fragment's presenter, all from the same scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationFragment}. */
public final class NotEnoughStorageNotificationFragment__MemberInjector implements MemberInjector<NotEnoughStorageNotificationFragment> {
  /**
   * Handles the injected fields of the base fragment class.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(NotEnoughStorageNotificationFragment target, Scope scope) {
    // The base-class fields must be filled before presenter, so inherited state is ready first.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.NotEnoughStorageNotificationPresenter.class);
  }
}

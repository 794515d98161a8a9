/*
 * Injects a SubscriptionRequiredNotificationFragment from one scope in two passes. The fields
 * declared by the base fragment are set first, then the fragment's own presenter, a
 * SubscriptionRequiredNotificationPresenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationFragment}. */
public final class SubscriptionRequiredNotificationFragment__MemberInjector implements MemberInjector<SubscriptionRequiredNotificationFragment> {
  /**
   * Delegate that handles the injected fields of the base fragment class.
   */
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(SubscriptionRequiredNotificationFragment target, Scope scope) {
    // The superclass pass runs first, so inherited dependencies are in place before presenter is
    // assigned.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.SubscriptionRequiredNotificationPresenter.class);
  }
}

/*
 * Fills the injected field of a StoragePeriodExpiredBottomDialogFragment. No superclass injector
 * is involved, so only the presenter field is set.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredBottomDialogFragment}. */
public final class StoragePeriodExpiredBottomDialogFragment__MemberInjector implements MemberInjector<StoragePeriodExpiredBottomDialogFragment> {
  @Override
  public void inject(StoragePeriodExpiredBottomDialogFragment target, Scope scope) {
    // Resolved from the scope the factory passes in as its target scope.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.StoragePeriodExpiredPresenter.class);
  }
}

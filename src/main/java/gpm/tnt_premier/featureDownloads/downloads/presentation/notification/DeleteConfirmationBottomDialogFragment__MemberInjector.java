/*
 * Fills the injected field of a DeleteConfirmationBottomDialogFragment from a Toothpick scope. No
 * superclass injector runs here, so the presenter is the only field set.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Injector for {@link gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationBottomDialogFragment}. */
public final class DeleteConfirmationBottomDialogFragment__MemberInjector implements MemberInjector<DeleteConfirmationBottomDialogFragment> {
  @Override
  public void inject(DeleteConfirmationBottomDialogFragment target, Scope scope) {
    // The presenter is resolved from the same scope the factory handed over as its target scope.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.presentation.notification.DeleteConfirmationPresenter.class);
  }
}

/*
 * Fills the dialog fragment's presenter field with the AddDownloadPresenter resolved from the
 * given scope; this is the only field it sets.
 */
package gpm.tnt_premier.featureDownloads.add.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AddDownloadDialogFragment__MemberInjector implements MemberInjector<AddDownloadDialogFragment> {

  @Override public void inject(AddDownloadDialogFragment target, Scope scope) {
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.add.presenters.AddDownloadPresenter.class);
  }

}

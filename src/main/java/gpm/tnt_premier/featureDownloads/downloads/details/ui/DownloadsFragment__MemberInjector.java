/*
 * Injects a DownloadsFragment, first with BaseFragment's fields and then with a
 * DownloadsDetailsPresenter as its presenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadsFragment__MemberInjector implements MemberInjector<DownloadsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(DownloadsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The fragment's presenter is the details presenter, not a class named after the fragment
    // itself.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.downloads.details.presenters.DownloadsDetailsPresenter.class);
  }

}

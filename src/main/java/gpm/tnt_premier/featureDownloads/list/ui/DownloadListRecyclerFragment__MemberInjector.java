/*
 * Injects a DownloadListRecyclerFragment. The parent injector fills BaseFragment's fields first,
 * then presenter is set to a DownloadListRecyclerPresenter looked up in the same scope.
 */
package gpm.tnt_premier.featureDownloads.list.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DownloadListRecyclerFragment__MemberInjector implements MemberInjector<DownloadListRecyclerFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(DownloadListRecyclerFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureDownloads.list.presenter.DownloadListRecyclerPresenter.class);
  }

}

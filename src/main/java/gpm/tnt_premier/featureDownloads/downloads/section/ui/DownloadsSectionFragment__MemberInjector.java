/*
 * Fills the injected fields of a DownloadsSectionFragment, starting with the fields declared in
 * BaseFragment through that class's member injector and then setting the presenter field from the
 * scope.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureDownloads.downloads.section.presenters.DownloadsSectionPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DownloadsSectionFragment__MemberInjector implements MemberInjector<DownloadsSectionFragment> {
  public MemberInjector superMemberInjector;

  public DownloadsSectionFragment__MemberInjector() {
    superMemberInjector = new BaseFragment__MemberInjector();
  }

  @Override
  public void inject(DownloadsSectionFragment target, Scope scope) {
    // The base injector runs first, so the BaseFragment fields are set before the subclass's own
    // presenter field.
    superMemberInjector.inject(target, scope);
    target.presenter = (DownloadsSectionPresenter)scope.getInstance(DownloadsSectionPresenter.class);
  }
}

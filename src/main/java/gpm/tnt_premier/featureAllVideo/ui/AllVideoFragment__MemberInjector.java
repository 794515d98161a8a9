/*
 * Injects an AllVideoFragment in two passes over the same scope: the BaseFragment injector handles
 * the inherited fields, then this class handles the fragment's own presenter.
 */
package gpm.tnt_premier.featureAllVideo.ui;

import gpm.tnt_premier.featureAllVideo.presenters.AllVideoPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllVideoFragment__MemberInjector implements MemberInjector<AllVideoFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(AllVideoFragment target, Scope scope) {
    // The superclass fields go first so the inherited part is complete before the subclass field
    // is filled.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AllVideoPresenter.class);
  }
}

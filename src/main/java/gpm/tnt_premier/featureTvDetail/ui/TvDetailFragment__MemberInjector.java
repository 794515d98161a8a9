/*
 * Fills TvDetailFragment's injected fields from a Toothpick scope, handing the inherited fields to
 * BaseFragment__MemberInjector before setting the presenter.
 */
package gpm.tnt_premier.featureTvDetail.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureTvDetail.presenters.TvDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("All")
public final class TvDetailFragment__MemberInjector implements MemberInjector<TvDetailFragment> {

  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(TvDetailFragment target, Scope scope) {
    // Base-class fields are set first, so they are already in place when the presenter is looked
    // up.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(TvDetailPresenter.class);
  }
}

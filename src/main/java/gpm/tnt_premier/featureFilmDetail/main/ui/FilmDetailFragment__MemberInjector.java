/*
 * Injects a FilmDetailFragment by first running BaseFragment__MemberInjector on it, so the base
 * class fields are set. It then assigns the presenter field with a FilmDetailPresenter looked up
 * in the same scope.
 */
package gpm.tnt_premier.featureFilmDetail.main.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureFilmDetail.main.presenters.FilmDetailPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmDetailFragment__MemberInjector
    implements MemberInjector<FilmDetailFragment>
{
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(FilmDetailFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
      target.presenter = scope.getInstance(FilmDetailPresenter.class);
  }

}

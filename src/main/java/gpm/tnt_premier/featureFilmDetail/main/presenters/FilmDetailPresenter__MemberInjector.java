/*
 * Sets FilmDetailPresenter's accountManager by direct field assignment from the scope. That field
 * therefore needs at least package access, and it is filled only after the constructor has run.
 */
package gpm.tnt_premier.featureFilmDetail.main.presenters;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FilmDetailPresenter__MemberInjector
    implements MemberInjector<FilmDetailPresenter>
{
  @Override
  public void inject(FilmDetailPresenter target, Scope scope) {
      target.accountManager = scope.getInstance(AccountManager.class);
  }

}

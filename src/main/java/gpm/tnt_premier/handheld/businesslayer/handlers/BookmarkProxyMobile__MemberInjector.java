/*
 * Fills the interactor field of a BookmarkProxyMobile by looking up a FavoritesInteractor in the
 * given Toothpick scope.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers;

import gpm.tnt_premier.domain.usecase.FavoritesInteractor;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookmarkProxyMobile__MemberInjector implements MemberInjector<BookmarkProxyMobile> {
  @Override
  public void inject(BookmarkProxyMobile target, Scope scope) {
    target.interactor = scope.getInstance(FavoritesInteractor.class);
  }
}

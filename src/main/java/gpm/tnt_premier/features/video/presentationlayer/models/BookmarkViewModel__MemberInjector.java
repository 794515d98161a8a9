/*
 * Sets the BookmarkManager and AccountManager fields of a BookmarkViewModel from the given scope.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkViewModel__MemberInjector implements MemberInjector<BookmarkViewModel> {
  @Override
  public void inject(BookmarkViewModel target, Scope scope) {
    // BookmarkManager's factory resolves against the root of whatever scope it is given, unlike
    // the view-model factories here.
    target.bookmarkManager = scope.getInstance(BookmarkManager.class);
    target.accountManager = scope.getInstance(AccountManager.class);
  }
}

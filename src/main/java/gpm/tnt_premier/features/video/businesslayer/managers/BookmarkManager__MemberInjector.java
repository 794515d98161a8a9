/*
 * Fills the provider field of an already constructed BookmarkManager with the BookmarkProvider
 * found in the given scope.
 */
package gpm.tnt_premier.features.video.businesslayer.managers;

import gpm.tnt_premier.features.video.businesslayer.providers.BookmarkProvider;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkManager__MemberInjector implements MemberInjector<BookmarkManager> {
  @Override
  public void inject(BookmarkManager target, Scope scope) {
    target.provider = scope.getInstance(BookmarkProvider.class);
  }
}

/*
 * Creates BookmarkProxyMobile instances for Toothpick: createInstance constructs the object, then
 * runs the member injector against the target scope so its fields are filled before the instance
 * is returned.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BookmarkProxyMobile__Factory implements Factory<BookmarkProxyMobile> {
  public MemberInjector<BookmarkProxyMobile> memberInjector = new BookmarkProxyMobile__MemberInjector();

  @Override
  public BookmarkProxyMobile createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BookmarkProxyMobile bookmarkProxyMobile = new BookmarkProxyMobile();
    memberInjector.inject(bookmarkProxyMobile, targetScope);
    return bookmarkProxyMobile;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is returned as it is, so dependencies resolve from whichever scope
    // asked for the instance.
    return scope;
  }
}

package gpm.tnt_premier.features.video.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkManager__Factory implements Factory<BookmarkManager> {
  @Override
  public BookmarkManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BookmarkManager target = new BookmarkManager();
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope rootScope) {
    // Always the root of the given scope, whichever child scope asked for the manager.
    return rootScope.getRootScope();
  }
}

/*
 * Creates a BookmarkProvider for Toothpick in two steps: the no-argument constructor, then the
 * member injector sets its fields from the scope.
 */
package gpm.tnt_premier.features.video.businesslayer.providers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkProvider__Factory implements Factory<BookmarkProvider> {
  /**
   * One injector per factory, reused for every object it creates.
   */
  public MemberInjector<BookmarkProvider> memberInjector =
      new BookmarkProvider__MemberInjector();

  @Override
  public BookmarkProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BookmarkProvider target = new BookmarkProvider();
    // Fields are set before the object is returned to the caller.
    memberInjector.inject(target, targetScope);
    return target;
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
  public Scope getTargetScope(Scope rootScope) {
    return rootScope;
  }
}

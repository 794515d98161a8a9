/*
 * Builds a BookmarkViewModel for Toothpick: it constructs the view model, then runs
 * BookmarkViewModel__MemberInjector to set its bookmark and account managers from the scope.
 */
package gpm.tnt_premier.features.video.presentationlayer.models;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class BookmarkViewModel__Factory implements Factory<BookmarkViewModel> {
  /**
   * Created once with the factory and reused by each createInstance call.
   */
  public MemberInjector<BookmarkViewModel> memberInjector =
      new BookmarkViewModel__MemberInjector();

  @Override
  public BookmarkViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BookmarkViewModel target = new BookmarkViewModel();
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
    // Returns the scope it was given, not that scope's root.
    return rootScope;
  }
}

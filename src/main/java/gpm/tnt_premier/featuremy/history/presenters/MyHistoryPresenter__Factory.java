/*
 * Creates a MyHistoryPresenter by resolving six collaborators from the scope and passing them by
 * position to the constructor: session store, bookmark interactor, bookmark change eventor,
 * history mapper, error handler and app resources. getTargetScope returns the scope it was given
 * unchanged, so every lookup runs where the request was made.
 */
package gpm.tnt_premier.featuremy.history.presenters;

import session.SessionStore;

import gpm.tnt_premier.domainRefactoring.eventors.BookmarksChangeEventor;
import gpm.tnt_premier.domainRefactoring.interactors.bookmark.BookmarkInteractor;
import gpm.tnt_premier.featurebase.errors.ErrorHandler;
import gpm.tnt_premier.featuremy.history.mappers.MyHistoryMapper;

import toothpick.Factory;
import toothpick.Scope;

import resources.AppResources;

public final class MyHistoryPresenter__Factory implements Factory<MyHistoryPresenter> {
  @Override
  public MyHistoryPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SessionStore sessionStore = targetScope.getInstance(SessionStore.class);
    BookmarkInteractor bookmarkInteractor = targetScope.getInstance(BookmarkInteractor.class);
    BookmarksChangeEventor bookmarksChangeEventor = targetScope.getInstance(BookmarksChangeEventor.class);
    MyHistoryMapper mapper = targetScope.getInstance(MyHistoryMapper.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    AppResources appResources = targetScope.getInstance(AppResources.class);
    // Every lookup finishes before this line runs, so the presenter is never built with only some
    // of its dependencies. The arguments must stay in the constructor's parameter order.
    return new MyHistoryPresenter(sessionStore, bookmarkInteractor, bookmarksChangeEventor, mapper, errorHandler, appResources);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Builds a HistoryUmaDetailPresenter for Toothpick. It pulls a RouterWrapper, a
 * HistoryViewsInteractor and a VideoMediaInteractor from the given scope and passes them to the
 * presenter's constructor in that order. The scope is used as given, and each createInstance call
 * returns a new presenter.
 */
package gpm.tnt_premier.featureHistory.details.presenters;

import gpm.tnt_premier.domain.usecase.HistoryViewsInteractor;
import gpm.tnt_premier.domain.usecase.VideoMediaInteractor;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class HistoryUmaDetailPresenter__Factory implements Factory<HistoryUmaDetailPresenter> {
  @Override
  @org.jetbrains.annotations.NotNull
  public HistoryUmaDetailPresenter createInstance(@org.jetbrains.annotations.NotNull Scope scope) {
    // getTargetScope returns its argument unchanged, so every dependency below is resolved from
    // the caller's own scope.
    scope = (Scope)getTargetScope(scope);
    RouterWrapper routerWrapper = (RouterWrapper)scope.getInstance(RouterWrapper.class);
    HistoryViewsInteractor historyViewsInteractor = (HistoryViewsInteractor)scope.getInstance(HistoryViewsInteractor.class);
    VideoMediaInteractor videoMediaInteractor = (VideoMediaInteractor)scope.getInstance(VideoMediaInteractor.class);
    HistoryUmaDetailPresenter historyUmaDetailPresenter = new HistoryUmaDetailPresenter(routerWrapper, historyViewsInteractor, videoMediaInteractor);
    return historyUmaDetailPresenter;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False means the presenter carries no scope annotation, so whichever scope requests it may
    // create it.
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // False means the presenter is not marked as a singleton in its scope.
    return false;
  }

  @Override
  @org.jetbrains.annotations.NotNull
  public Scope getTargetScope(@org.jetbrains.annotations.NotNull Scope scope) {
    return scope;
  }
}

/*
 * Builds a MyPremierPresenter for Toothpick by resolving each constructor argument from the given
 * scope and passing them in the constructor's order. Two RouterWrapper bindings are needed: the
 * unnamed one and the one named LocalRouter. Both must be reachable from the scope, or the lookup
 * fails before the presenter is created.
 */
package gpm.tnt_premier.featureProfile.favorites.presenters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Factory for instantiating class gpm.tnt_premier.featureProfile.favorites.presenters.MyPremierPresenter.
 */
public final class MyPremierPresenter__Factory implements Factory<MyPremierPresenter> {

  @Override
  public MyPremierPresenter createInstance(Scope targetScope) {
    Scope scope = getTargetScope(targetScope);
    gpm.tnt_premier.navigation.RouterWrapper router = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    // The title is a plain String, so it is found by its Title name; the name string must match
    // the binding exactly.
    java.lang.String title = scope.getInstance(java.lang.String.class, "gpm.tnt_premier.common.di.Title");
    gpm.tnt_premier.navigation.RouterWrapper localRouter = scope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    gpm.tnt_premier.domain.usecase.MyPremierInteractor myPremierInteractor = scope.getInstance(gpm.tnt_premier.domain.usecase.MyPremierInteractor.class);
    MyPremierPresenter myPremierPresenter = new MyPremierPresenter(
        router,
        authInteractor,
        title,
        localRouter,
        myPremierInteractor);
    return myPremierPresenter;
  }

  /**
   * Both flags return false, so no instance is cached in a scope and each request builds a new
   * presenter.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}

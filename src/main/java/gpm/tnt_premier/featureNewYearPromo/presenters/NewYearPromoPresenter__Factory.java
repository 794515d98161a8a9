/*
 * Builds a NewYearPromoPresenter from the given Toothpick scope by resolving its three constructor
 * arguments there and passing them in order: a RouterWrapper, a NewYearPromoInteractor and a
 * ResourceManager.
 */
package gpm.tnt_premier.featureNewYearPromo.presenters;

import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class NewYearPromoPresenter__Factory implements Factory<NewYearPromoPresenter> {
  @Override
  public NewYearPromoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The router is looked up by name, so an unnamed RouterWrapper binding will not satisfy this
    // call; the string must match the name the binding was registered under.
    RouterWrapper localRouter = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    NewYearPromoInteractor newYearPromoInteractor = targetScope.getInstance(NewYearPromoInteractor.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new NewYearPromoPresenter(localRouter, newYearPromoInteractor, resourceManager);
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

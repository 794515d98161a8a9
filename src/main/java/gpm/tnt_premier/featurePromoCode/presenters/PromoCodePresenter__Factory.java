/*
 * Creates a new PromoCodePresenter on each call and takes all six constructor arguments from the
 * caller's scope. getTargetScope returns that scope unchanged because no scope annotation is
 * declared.
 */
package gpm.tnt_premier.featurePromoCode.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class PromoCodePresenter__Factory implements Factory<PromoCodePresenter> {
  @Override
  public PromoCodePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two RouterWrapper arguments come from different bindings. The first is the unnamed one
    // and the second is the one named "gpm.tnt_premier.common.di.LocalRouter". Both have the same
    // type, so swapping them would still compile but give the presenter the wrong routers.
    PromoCodePresenter promoCodePresenter = new PromoCodePresenter(
        (gpm.tnt_premier.navigation.RouterWrapper) targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class),
        (gpm.tnt_premier.navigation.RouterWrapper) targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"),
        (gpm.tnt_premier.domain.usecase.PromoCodeInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.PromoCodeInteractor.class),
        (gpm.tnt_premier.domain.usecase.ConfigInteractor) targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class),
        (gpm.tnt_premier.featureBase.error.ErrorHandler) targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class),
        (gpm.premier.component.ui.resources.ResourceManager) targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class)
    );
    return promoCodePresenter;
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
    return scope;
  }
}

/*
 * Supplies PlayerController, the widest of these controllers, by resolving fifteen dependencies
 * from the requesting scope. These are the auth, play, payment, age confirmation, config, promo
 * and subscription interactors, two routers, the credential holder, the error handler, two
 * mappers, the schedulers provider and the resource manager. They go to the constructor in a fixed
 * order that must mirror its parameter list. The annotation flags are false, so each call builds a
 * new controller from the caller's own scope.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;
import gpm.tnt_premier.domain.usecase.AgeConfirmInteractor;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.NewYearPromoInteractor;
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor;
import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureBase.mappers.AgeConfirmMapper;
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoPlayerErrorMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class PlayerController__Factory implements Factory<PlayerController> {
  @Override
  public PlayerController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    IPlayInteractor playInteractor = targetScope.getInstance(IPlayInteractor.class);
    PaymentSubscriptionInteractor paymentSubscriptionInteractor = targetScope.getInstance(PaymentSubscriptionInteractor.class);
    AgeConfirmInteractor ageConfirmInteractor = targetScope.getInstance(AgeConfirmInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    // The binding named "gpm.tnt_premier.common.di.LocalRouter" is a second RouterWrapper. It goes
    // in as the eighth constructor argument, while the unnamed router resolved above goes in
    // sixth, with the credential holder between them.
    RouterWrapper routerLocal = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    AgeConfirmMapper ageConfirmMapper = targetScope.getInstance(AgeConfirmMapper.class);
    // VideoPlayerErrorMapper comes from the scope. Its own factory builds it from a
    // ResourceManager, which this controller also receives directly as its last argument.
    VideoPlayerErrorMapper videoPlayerErrorMapper = targetScope.getInstance(VideoPlayerErrorMapper.class);
    NewYearPromoInteractor newYearPromoInteractor = targetScope.getInstance(NewYearPromoInteractor.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    SubscriptionsInteractor subscriptionsInteractor = targetScope.getInstance(SubscriptionsInteractor.class);
    ResourceManager resManager = targetScope.getInstance(ResourceManager.class);
    // router and routerLocal share a type, so swapping them in this call would still compile. Any
    // change to the constructor's parameter order has to be checked against these positions by
    // hand.
    return new PlayerController(authInteractor, playInteractor, paymentSubscriptionInteractor, ageConfirmInteractor, configInteractor, router, credentialHolder, routerLocal, errorHandler, ageConfirmMapper, videoPlayerErrorMapper, newYearPromoInteractor, schedulersProvider, subscriptionsInteractor, resManager);
  }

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

/*
 * Lets Toothpick construct a MySubscriptionsPresenter. createInstance resolves nine dependencies
 * from the scope it is handed and passes them to the constructor in a fixed positional order. The
 * factory declares no scope and no singleton, so each request builds a new presenter against
 * whichever scope asked.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor;
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureMyPurchases.subsciptions.mappers.MySubscriptionsMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class MySubscriptionsPresenter__Factory implements Factory<MySubscriptionsPresenter> {
  @Override
  public MySubscriptionsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    // This second RouterWrapper comes from the binding under the name qualifier, which is separate
    // from the unnamed one above. Both have the same type, so swapping router and localRouter in
    // the constructor call would still compile but send navigation through the wrong router.
    RouterWrapper localRouter = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    SubscriptionsInteractor subscriptionsInteractor = targetScope.getInstance(SubscriptionsInteractor.class);
    // The mapper is resolved through its own factory, so a ResourceManager must also be bound in
    // this scope.
    MySubscriptionsMapper mySubscriptionsMapper = targetScope.getInstance(MySubscriptionsMapper.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    PaymentSubscriptionInteractor paymentSubscriptionInteractor = targetScope.getInstance(PaymentSubscriptionInteractor.class);
    return new MySubscriptionsPresenter(configInteractor, router, localRouter, errorHandler, resourceManager, subscriptionsInteractor, mySubscriptionsMapper, authInteractor, paymentSubscriptionInteractor);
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

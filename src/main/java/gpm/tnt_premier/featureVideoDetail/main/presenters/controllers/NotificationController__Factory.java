/*
 * Constructs a NotificationController from five dependencies resolved from the scope: the content
 * notification and config interactors, the error handler, the unnamed router and a
 * NotificationMapper. Lookups go to the very scope passed in, because getTargetScope returns it
 * unchanged. The false annotation flags mean a new controller per request.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.ContentNotificationInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureBase.mappers.NotificationMapper;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationController__Factory implements Factory<NotificationController> {
  @Override
  public NotificationController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContentNotificationInteractor contentNotificationInteractor = targetScope.getInstance(ContentNotificationInteractor.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    RouterWrapper router = targetScope.getInstance(RouterWrapper.class);
    NotificationMapper mapper = targetScope.getInstance(NotificationMapper.class);
    // The five arguments all have different types, so a wrong order here fails to compile rather
    // than silently passing the wrong object. A new constructor dependency needs a matching lookup
    // above.
    return new NotificationController(contentNotificationInteractor, configInteractor, errorHandler, router, mapper);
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

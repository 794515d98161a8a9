/*
 * Assembles a VideoDetailPresenter for Toothpick by taking nineteen collaborators from the
 * requesting scope and passing them by position to its constructor. They include the detail
 * mapper, several interactors, two routers and the controllers that the sibling factories in this
 * package know how to build. Both annotation flags are false and getTargetScope returns the scope
 * it is given, so each call builds a new presenter from the caller's own scope.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.ConfigInteractor;
import gpm.tnt_premier.domain.usecase.FilmsInteractor;
import gpm.tnt_premier.legacy.IPlayInteractor;
import gpm.tnt_premier.domain.usecase.PremierProfileInteractor;
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoDetailMapper;
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailParams;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.CommentsController;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.CompletionController;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.MetricaController;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.NotificationController;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.PlayerController;
import gpm.tnt_premier.featureVideoDetail.main.presenters.controllers.ShareController;
import gpm.tnt_premier.featurelikes.presenters.LikesController;
import gpm.tnt_premier.navigation.RouterWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class VideoDetailPresenter__Factory implements Factory<VideoDetailPresenter> {
  @Override
  public VideoDetailPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // VideoDetailParams is taken from the scope rather than passed in, so the presenter sees
    // whatever the scope has bound for that type.
    VideoDetailParams params = targetScope.getInstance(VideoDetailParams.class);
    VideoDetailMapper mapper = targetScope.getInstance(VideoDetailMapper.class);
    // Two RouterWrapper objects are resolved here: the unnamed binding and the one named
    // "gpm.tnt_premier.common.di.LocalRouter". They share a type, so the compiler would not catch
    // a swap. They must go into the constructor third and fourth, in that order.
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    RouterWrapper routerLocal = targetScope.getInstance(RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter");
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    FilmsInteractor filmsInteractor = targetScope.getInstance(FilmsInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    MetricaController metricaController = targetScope.getInstance(MetricaController.class);
    ConfigInteractor configInteractor = targetScope.getInstance(ConfigInteractor.class);
    ShareController shareController = targetScope.getInstance(ShareController.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    SubscriptionsInteractor subscriptionsInteractor = targetScope.getInstance(SubscriptionsInteractor.class);
    PlayerController playerController = targetScope.getInstance(PlayerController.class);
    CompletionController completionController = targetScope.getInstance(CompletionController.class);
    CommentsController commentsController = targetScope.getInstance(CommentsController.class);
    NotificationController notificationController = targetScope.getInstance(NotificationController.class);
    LikesController likeController = targetScope.getInstance(LikesController.class);
    PremierProfileInteractor premierProfileInteractor = targetScope.getInstance(PremierProfileInteractor.class);
    IPlayInteractor playInteractor = targetScope.getInstance(IPlayInteractor.class);
    // The argument order must match the VideoDetailPresenter constructor exactly, so adding or
    // reordering a parameter there means changing the lookups above and this call together.
    // AuthInteractor, ConfigInteractor, IPlayInteractor and others are requested here and again by
    // the controller factories. Whether the presenter and its controllers share one object depends
    // on how the scope binds those types.
    return new VideoDetailPresenter(params, mapper, routerWrapper, routerLocal, errorHandler, filmsInteractor, authInteractor, metricaController, configInteractor, shareController, credentialHolder, subscriptionsInteractor, playerController, completionController, commentsController, notificationController, likeController, premierProfileInteractor, playInteractor);
  }

  /**
   * False tells Toothpick that the presenter is not declared as a singleton provided in its scope.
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

/*
 * Assembles a CommentsAllPresenter for Toothpick from eight dependencies, each resolved from the
 * requesting scope: screen parameters, the comments and auth interactors, the link and view-data
 * mappers, a resource manager, an error handler and a router wrapper. Each call resolves them
 * again and constructs a new presenter. The flag methods report no scope or singleton annotation.
 */
package gpm.tnt_premier.featureComments.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.CommentsInteractor;
import gpm.tnt_premier.featureBase.error.ErrorHandler;
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper;
import gpm.tnt_premier.featureComments.mappers.CommentsViewDataMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.comments.CommentsParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsAllPresenter__Factory implements Factory<CommentsAllPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsAllPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CommentsParams commentsParams = targetScope.getInstance(CommentsParams.class);
    CommentsInteractor commentsInteractor = targetScope.getInstance(CommentsInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    CommentsLinkDataMapper commentsLinkDataMapper = targetScope.getInstance(CommentsLinkDataMapper.class);
    // When the view-data mapper comes from its factory, it in turn resolves a CommentTimeMapper,
    // which resolves a ResourceManager, all from this same scope.
    CommentsViewDataMapper commentsViewDataMapper = targetScope.getInstance(CommentsViewDataMapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    // The error handler is the one dependency that this presenter takes and that the preview
    // presenter factory does not request.
    ErrorHandler errorHandler = targetScope.getInstance(ErrorHandler.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    return new CommentsAllPresenter(commentsParams, commentsInteractor, authInteractor, commentsLinkDataMapper, commentsViewDataMapper, resourceManager, errorHandler, routerWrapper);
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

/*
 * Assembles a CommentsPreviewPresenter for Toothpick from seven dependencies resolved in the
 * requesting scope: screen parameters, the link and view-data mappers, the comments and auth
 * interactors, a resource manager and a router wrapper. The set matches the full comments
 * presenter factory except that no error handler is requested, so a scope without an ErrorHandler
 * can still build this presenter.
 */
package gpm.tnt_premier.featureComments.presenters;

import gpm.tnt_premier.domain.usecase.AuthInteractor;
import gpm.tnt_premier.domain.usecase.CommentsInteractor;
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper;
import gpm.tnt_premier.featureComments.mappers.CommentsViewDataMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.comments.CommentsParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsPreviewPresenter__Factory implements Factory<CommentsPreviewPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsPreviewPresenter createInstance(Scope scope) {
    // The target scope is the caller's own scope, so all seven lookups see the same bindings.
    Scope targetScope = getTargetScope(scope);
    CommentsParams commentsParams = targetScope.getInstance(CommentsParams.class);
    CommentsLinkDataMapper commentsLinkDataMapper = targetScope.getInstance(CommentsLinkDataMapper.class);
    CommentsInteractor commentsInteractor = targetScope.getInstance(CommentsInteractor.class);
    AuthInteractor authInteractor = targetScope.getInstance(AuthInteractor.class);
    // If this mapper is built by its factory, that also pulls a CommentTimeMapper and a
    // ResourceManager from this scope.
    CommentsViewDataMapper commentsViewDataMapper = targetScope.getInstance(CommentsViewDataMapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    // Each call returns a new presenter.
    return new CommentsPreviewPresenter(commentsParams, commentsLinkDataMapper, commentsInteractor, authInteractor, commentsViewDataMapper, resourceManager, routerWrapper);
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

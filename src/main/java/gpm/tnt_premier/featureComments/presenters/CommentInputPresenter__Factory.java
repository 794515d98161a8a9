/*
 * Assembles a CommentInputPresenter for Toothpick. It resolves five dependencies one after another
 * from the requesting scope: the screen's CommentsParams, a link mapper, the comments interactor,
 * a router wrapper and a resource manager. It then passes them to the constructor in that order.
 */
package gpm.tnt_premier.featureComments.presenters;

import gpm.tnt_premier.domain.usecase.CommentsInteractor;
import gpm.tnt_premier.featureComments.mappers.CommentsLinkDataMapper;
import gpm.tnt_premier.navigation.RouterWrapper;
import gpm.tnt_premier.navigation.models.comments.CommentsParams;
import gpm.premier.component.ui.resources.ResourceManager;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentInputPresenter__Factory implements Factory<CommentInputPresenter> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentInputPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // CommentsParams is looked up like every other dependency, so the scope that creates this
    // presenter must be able to provide it; if any lookup throws, no presenter is built.
    CommentsParams commentsParams = targetScope.getInstance(CommentsParams.class);
    CommentsLinkDataMapper commentsLinkDataMapper = targetScope.getInstance(CommentsLinkDataMapper.class);
    CommentsInteractor commentsInteractor = targetScope.getInstance(CommentsInteractor.class);
    RouterWrapper routerWrapper = targetScope.getInstance(RouterWrapper.class);
    ResourceManager resourceManager = targetScope.getInstance(ResourceManager.class);
    return new CommentInputPresenter(commentsParams, commentsLinkDataMapper, commentsInteractor, routerWrapper, resourceManager);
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

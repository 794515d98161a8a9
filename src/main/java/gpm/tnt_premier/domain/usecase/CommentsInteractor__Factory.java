/*
 * Supplies CommentsInteractor instances to Toothpick. createInstance resolves a CommentsRepo, a
 * ConfigInteractor and a CommentLinkMapper from the requesting scope and feeds them to the
 * constructor in the same order. With no scope annotation reported, the lookup scope is simply the
 * one passed in.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsInteractor__Factory implements Factory<CommentsInteractor> {
  @Override
  public CommentsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.comments.CommentsRepo commentsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.comments.CommentsRepo.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper commentLinkMapper = targetScope.getInstance(gpm.tnt_premier.domain.entity.comments.mapper.CommentLinkMapper.class);
    // All three dependencies are obtained before construction, so a lookup failure means no
    // interactor is built.
    CommentsInteractor commentsInteractor = new gpm.tnt_premier.domain.usecase.CommentsInteractor(commentsRepo, configInteractor, commentLinkMapper);
    return commentsInteractor;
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

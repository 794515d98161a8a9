/*
 * Builds a CommentsViewDataMapper for Toothpick around a CommentTimeMapper obtained from the
 * requesting scope.
 */
package gpm.tnt_premier.featureComments.mappers;

import toothpick.Factory;
import toothpick.Scope;

public final class CommentsViewDataMapper__Factory implements Factory<CommentsViewDataMapper> {
  @Override
  @SuppressWarnings("unchecked")
  public CommentsViewDataMapper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // When CommentTimeMapper comes from its own factory, this lookup chains into that factory,
    // which also needs a ResourceManager from this same scope.
    CommentTimeMapper commentTimeMapper = targetScope.getInstance(CommentTimeMapper.class);
    return new CommentsViewDataMapper(commentTimeMapper);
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

/*
 * Creates CommentsPreviewFragment instances for Toothpick. The fragment is built with its
 * no-argument constructor and then passed to CommentsPreviewFragment__MemberInjector. The injector
 * receives the scope from getTargetScope, which here is the caller's scope unchanged.
 */
package gpm.tnt_premier.featureComments.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentsPreviewFragment__Factory implements Factory<CommentsPreviewFragment> {

  public MemberInjector<CommentsPreviewFragment> memberInjector = new CommentsPreviewFragment__MemberInjector();

  @Override public CommentsPreviewFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CommentsPreviewFragment commentsPreviewFragment = new CommentsPreviewFragment();
    memberInjector.inject(commentsPreviewFragment, targetScope);
    return commentsPreviewFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Both flags are false because the class has no scope or singleton annotation, so nothing ties
   * the instance to one particular scope.
   */
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

/*
 * Builds a CommentInputActivity for Toothpick. createInstance resolves the target scope, calls the
 * no-argument constructor, and hands the new activity to the member injector. The injector fills
 * its fields from that same scope before the activity is returned.
 */
package gpm.tnt_premier.featureComments.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentInputActivity__Factory implements Factory<CommentInputActivity> {

  public MemberInjector<CommentInputActivity> memberInjector = new CommentInputActivity__MemberInjector();

  @Override public CommentInputActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CommentInputActivity commentInputActivity = new CommentInputActivity();
    memberInjector.inject(commentInputActivity, targetScope);
    return commentInputActivity;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}

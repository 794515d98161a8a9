/*
 * Fills an existing CommentInputActivity's fields from a Toothpick scope. It first runs the
 * BaseActivity injector for the inherited fields, then sets presenter to the scope's
 * CommentInputPresenter instance.
 */
package gpm.tnt_premier.featureComments.ui;

import gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentInputActivity__MemberInjector implements MemberInjector<CommentInputActivity> {
  public MemberInjector superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(CommentInputActivity target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureComments.presenters.CommentInputPresenter.class);
  }
}

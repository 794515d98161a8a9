/*
 * Sets a CommentsPreviewFragment's dependencies from a Toothpick scope. The inherited BaseFragment
 * fields go in first through the parent injector. Then presenter is set as a
 * CommentsPreviewPresenter and decorator as a CommentsPreviewDecorator.
 */
package gpm.tnt_premier.featureComments.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentsPreviewFragment__MemberInjector implements MemberInjector<CommentsPreviewFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CommentsPreviewFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureComments.presenters.CommentsPreviewPresenter.class);
    target.decorator = scope.getInstance(gpm.tnt_premier.featureComments.ui.decoration.CommentsPreviewDecorator.class);
  }
}

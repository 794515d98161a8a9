/*
 * Injects a CommentsAllFragment in two steps. The BaseFragment injector sets the inherited fields
 * first. Then presenter and decorator are each looked up in the given scope by class and assigned,
 * so each of the two fields gets its own separate lookup.
 */
package gpm.tnt_premier.featureComments.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class CommentsAllFragment__MemberInjector implements MemberInjector<CommentsAllFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(CommentsAllFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureComments.presenters.CommentsAllPresenter.class);
    target.decorator = scope.getInstance(gpm.tnt_premier.featureComments.ui.decoration.CommentsAllDecorator.class);
  }
}
